/*
 * Runs the registration flow against one RegisterRequest in three calls: a verification request,
 * the registration itself and a protocol query, each reported to a RegisterView. All three share
 * one shape. The caller's body goes to a fetch method with an anonymous Callback, a successful
 * body is handed on and failures go to onError. The onError text tells the failure kinds apart:
 * "服务数据异常" for a non-successful HTTP response, and "服务无响应" when onFailure runs with a Throwable.
 * No state is kept between calls.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ProtocolEntity;
import com.evviria.evviria.bean.RegisterEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.request.RegisterRequest;
import com.evviria.evviria.view.contract.RegisterView;

import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private RegisterView view;

    /**
     * Built once in the constructor and shared by all three methods.
     */
    private RegisterRequest model;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
        model = new RegisterRequest();

    }

    /**
     * Each method hands xbody on unchanged and, when response.isSuccessful() is true, passes
     * response.body() to the view unchecked; a failed request goes to onError.
     */
    public void verify(RequestBody xbody){
        model.fetchVerify(new Callback<VerifyEntity>() {
            @Override
            public void onResponse(Call<VerifyEntity> call, Response<VerifyEntity> response) {
                if (response.isSuccessful()){
                    VerifyEntity entity = response.body();
                    view.onVerifyResult(entity);
                } else {
                    // A response arrived, but with a code outside Retrofit's successful range. Its
                    // error body is not read.
                    view.onError("服务数据异常");
                }
            }

            @Override
            public void onFailure(Call<VerifyEntity> call, Throwable t) {
                // Reached when no usable response came back, so the text differs from the
                // HTTP-error branch above.
                view.onError("服务无响应");
            }
        },xbody);
    }

    /**
     * Sends the registration body through fetchRegister. The RegisterEntity body reaches
     * onRegisterResult with no check of its contents, and failures use the same two onError texts
     * as verify.
     */
    public void register(RequestBody xbody){
        model.fetchRegister(new Callback<RegisterEntity>() {
            @Override
            public void onResponse(Call<RegisterEntity> call, Response<RegisterEntity> response) {
                if (response.isSuccessful()){
                    RegisterEntity entity = response.body();
                    view.onRegisterResult(entity);
                } else {
                    view.onError("服务数据异常");
                }
            }

            @Override
            public void onFailure(Call<RegisterEntity> call, Throwable t) {
                view.onError("服务无响应");
            }
        },xbody);
    }

    /**
     * queryProtocol applies no check to the body's contents before showProtocol.
     */
    public void queryProtocol(RequestBody xbody){
        // Protocol text is fetched through the same RegisterRequest as registration itself.
        model.fetchProtocol(new Callback<ProtocolEntity>() {
            @Override
            public void onResponse(Call<ProtocolEntity> call, Response<ProtocolEntity> response) {
                if (response.isSuccessful()){
                    ProtocolEntity entity = response.body();
                    view.showProtocol(entity);
                } else {
                    view.onError("服务数据异常");
                }
            }

            @Override
            public void onFailure(Call<ProtocolEntity> call, Throwable t) {
                view.onError("服务无响应");
            }
        },xbody);
    }
}
