/*
 * Wraps four asynchronous calls: one address lookup and three updates (parent, family member,
 * branch) whose replies all share the ResetEntity type. Each method enqueues a new call and
 * returns immediately, and results come back only through the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.AddressEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class AddressRequest {
    /**
     * 8:用于查询邮寄在详细地址等信息
     */
    public void fetchAddress(final Callback<AddressEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getAddress(body).enqueue(callBack);
    }

    //更新家长
    public void fetchResetFirst(final Callback<ResetEntity> callBack, RequestBody body) {
        // Uses updateParent; MyCenterRequest's method of the same name targets updateHelperParent
        // instead.
        ApiClient.getInstance().getService().updateParent(body).enqueue(callBack);
    }

    //更新对应家庭成员
    public void fetchResetSecond(final Callback<ResetEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().updateFamilyMember(body).enqueue(callBack);
    }

    //更新分会
    public void fetchResetThird(final Callback<ResetEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().updateBranch(body).enqueue(callBack);
    }
}
