package com.evviria.evviria.request;

import com.evviria.evviria.bean.AddressEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class AddressRequest {
    /**
     * 8:用于查询邮寄在详细地址等信息
     */
    public void fetchAddress(final d<AddressEntity> callBack, x body) {
        // Reads via getAddress. The three updates below are separate calls.
        ApiClient.getInstance().getService().getAddress(body).a(callBack);
    }

    //更新家长
    public void fetchResetFirst(final d<ResetEntity> callBack, x body) {
        // First, Second and Third map to updateParent, updateFamilyMember and updateBranch.
        // MyCenterRequest reuses these method names for different calls.
        ApiClient.getInstance().getService().updateParent(body).a(callBack);
    }

    //更新对应家庭成员
    public void fetchResetSecond(final d<ResetEntity> callBack, x body) {
        ApiClient.getInstance().getService().updateFamilyMember(body).a(callBack);
    }

    //更新分会
    public void fetchResetThird(final d<ResetEntity> callBack, x body) {
        ApiClient.getInstance().getService().updateBranch(body).a(callBack);
    }
}
