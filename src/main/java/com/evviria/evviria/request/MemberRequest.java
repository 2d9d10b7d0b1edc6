/*
 * Searches family members by phone, name or gender via queryMember; MembersRequest.fetchMember has
 * the same signature but calls searchMember instead.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class MemberRequest {
    /**
     * 2:用于根据手机号,或用户姓名，或性别查询家庭成员
     */
    public void fetchMember(final Callback<MemberEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryMember(body).enqueue(callBack);
    }
}
