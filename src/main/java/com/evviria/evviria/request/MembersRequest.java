/*
 * Pairs a query for all of a user's family members with a filtered member search. Both methods
 * enqueue a fresh call and return before the reply arrives.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

/**
 * 1:用于家庭成员
 */

public class MembersRequest {

    /**
     * 1:用于查询一个用户所有家庭成员
     */
    public void fetchMembers(final Callback<MembersEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryMembers(body).enqueue(callBack);
    }

    /**
     * 2:用于根据手机号,或用户姓名，或性别查询家庭成员
     */
    public void fetchMember(final Callback<MemberEntity> callBack, RequestBody body) {
        // Calls searchMember, not the queryMember endpoint used by MemberRequest.
        ApiClient.getInstance().getService().searchMember(body).enqueue(callBack);
    }
}
