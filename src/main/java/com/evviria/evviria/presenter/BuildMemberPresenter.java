/*
 * Submits a member-registration body and reports the result to a BuildMemberView. The constructor
 * keeps the view and builds one MemberRequest. buildMember forwards the caller's body with an
 * anonymous Callback that sends the successful body to onMemberResult and every other outcome to
 * showMessage.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.request.MemberRequest;
import com.evviria.evviria.view.contract.BuildMemberView;

import okhttp3.RequestBody;

/**
 * 注册成为会员
 */

public class BuildMemberPresenter extends BasePresenter<BuildMemberView> {

    private BuildMemberView view;

    /**
     * Built in the constructor and shared by every buildMember call.
     */
    private MemberRequest model;

    public BuildMemberPresenter(BuildMemberView view) {
        this.view = view;
        model = new MemberRequest();
    }

    /**
     * A false response.isSuccessful() and a Throwable both log under "BuildMemPresenter" and show the same
     * message. onMemberResult gets response.body() unchecked.
     */
    public void buildMember(RequestBody xBody) {

        model.fetchMember(new Callback<MemberEntity>() {
            @Override
            public void onResponse(Call<MemberEntity> call, Response<MemberEntity> response) {
                if (response.isSuccessful()){

                    MemberEntity entity = response.body();
                    view.onMemberResult(entity);
                }else {
                    // The log text holds neither the HTTP status code nor the error body. It only
                    // records which callback branch ran.
                    Log.e("BuildMemPresenter", "onResponse: ");
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MemberEntity> call, Throwable t) {

                // The Throwable t is not written to the log, so the cause of the failure is not
                // recorded here.
                Log.e("BuildMemPresenter", "onFailure: ");
                view.showMessage("获取数据失败");
            }
        }, xBody);
    }
}
