/*
 * Fetches one member's details through MemberDetailRequest and passes them to a MemberCallback.
 * The constructor stores the view and creates the request object. requestMember then sends the
 * caller's RequestBody with a callback that forwards a 2xx body to onMember.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.request.MemberDetailRequest;
import com.evviria.evviria.view.contract.MemberCallback;

import okhttp3.RequestBody;

/**
 * 获取Member 详情
 */
public class MemberPresenter extends BasePresenter<MemberCallback> {

    private MemberDetailRequest api;
    private MemberCallback view;

    public MemberPresenter(MemberCallback view) {
        this.view = view;
        this.api = new MemberDetailRequest();
    }

    /**
     * Fetches one member's details. onMember is the only view call, and it is made only when
     * response.isSuccessful() is true.
     */
    public void requestMember(RequestBody params) {
        api.fetchMemberDetail(new retrofit2.Callback<MemberEntity>() {
            @Override
            public void onResponse(Call<MemberEntity> call, retrofit2.Response<MemberEntity> response) {
                if (response.isSuccessful()) {
                    // The body is forwarded without a null check or a status-field check, so the
                    // view decides what an empty or unsuccessful body means.
                    MemberEntity statusCode = response.body();
                    view.onMember(statusCode);
                }
            }

            @Override
            public void onFailure(Call<MemberEntity> call, Throwable t) {

            }
        }, params);
    }
}
