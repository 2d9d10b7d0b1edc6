/*
 * Looks up one family member's details by id through getMemberDetail; replies use the same
 * MemberEntity type as the member search calls.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class MemberDetailRequest {
    //根据id查询对应的家庭成员详情
    public void fetchMemberDetail(final Callback<MemberEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getMemberDetail(body).enqueue(callBack);
    }
}
