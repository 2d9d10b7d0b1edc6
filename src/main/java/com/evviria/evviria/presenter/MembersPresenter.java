/*
 * Loads a member list and a single member's details through one MembersRequest for a
 * MembersCallback. requestMembers uses fetchMembers and reports to onMembers, while
 * requestMemberDetail uses fetchMember and reports to onMemberDetail. Both methods send non-2xx
 * replies and failed calls to the same onMembersError with the same fixed text.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.request.MembersRequest;
import com.evviria.evviria.view.contract.MembersCallback;

import okhttp3.RequestBody;

public class MembersPresenter extends BasePresenter<MembersCallback> {

    /**
     * One instance serves both request methods and is created in the constructor.
     */
    private MembersRequest api;
    private MembersCallback view;

    public MembersPresenter(MembersCallback view) {
        this.view = view;
        this.api = new MembersRequest();
    }

    public void requestMembers(RequestBody params) {
        api.fetchMembers(new retrofit2.Callback<MembersEntity>() {
            @Override
            public void onResponse(Call<MembersEntity> call, retrofit2.Response<MembersEntity> response) {
                if (response.isSuccessful()) {
                    MembersEntity statusCode = response.body();
                    view.onMembers(statusCode);
                } else {
                    view.onMembersError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MembersEntity> call, Throwable t) {
                view.onMembersError("获取数据失败");
            }
        }, params);
    }

    public void requestMemberDetail(RequestBody params) {
        api.fetchMember(new retrofit2.Callback<MemberEntity>() {
            @Override
            public void onResponse(Call<MemberEntity> call, retrofit2.Response<MemberEntity> response) {
                if (response.isSuccessful()) {
                    MemberEntity statusCode = response.body();
                    view.onMemberDetail(statusCode);
                } else {
                    // This shares onMembersError and its text with requestMembers. If both
                    // requests are outstanding at once, the view cannot tell from the error which
                    // one failed.
                    view.onMembersError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MemberEntity> call, Throwable t) {
                view.onMembersError("获取数据失败");
            }
        }, params);
    }
}
