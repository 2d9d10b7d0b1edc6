package com.evviria.evviria.request;

import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class MemberRequest {
    /**
     * 2:用于根据手机号,或用户姓名，或性别查询家庭成员
     */
    public void fetchMember(final d<MemberEntity> callBack, x body) {
        // Calls queryMember. MembersRequest.fetchMember carries the same doc comment but calls
        // searchMember.
        ApiClient.getInstance().getService().queryMember(body).a(callBack);
    }
}
