package com.evviria.evviria.request;

import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class MemberDetailRequest {
    //根据id查询对应的家庭成员详情
    public void fetchMemberDetail(final d<MemberEntity> callBack, x body) {
        // Returns the same MemberEntity type as MemberRequest.fetchMember but calls
        // getMemberDetail.
        ApiClient.getInstance().getService().getMemberDetail(body).a(callBack);
    }
}
