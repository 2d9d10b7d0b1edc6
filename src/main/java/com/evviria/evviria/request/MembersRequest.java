package com.evviria.evviria.request;

import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

/**
 * 1:用于家庭成员
 */

public class MembersRequest {

    /**
     * 1:用于查询一个用户所有家庭成员
     */
    public void fetchMembers(final d<MembersEntity> callBack, x body) {
        // Same queryMembers call as MyCenterRequest.fetchMembers.
        ApiClient.getInstance().getService().queryMembers(body).a(callBack);
    }

    /**
     * 2:用于根据手机号,或用户姓名，或性别查询家庭成员
     */
    public void fetchMember(final d<MemberEntity> callBack, x body) {
        // Calls searchMember, while MemberRequest.fetchMember, with the same doc comment, calls
        // queryMember.
        ApiClient.getInstance().getService().searchMember(body).a(callBack);
    }
}
