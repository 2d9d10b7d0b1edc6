/*
 * Sends login parameters through a UserRequest model and reports to a LoginView. A non-null
 * UserEntity goes to onLoginResult, and every failure becomes a showToast message. No status code
 * is checked here, so the view must read the entity's status code itself to decide whether the
 * login was accepted.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.request.UserRequest;
import com.evviria.evviria.view.contract.LoginView;

import okhttp3.RequestBody;

/**
 * 用户登录
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    private LoginView view;
    private UserRequest model;

    public LoginPresenter(LoginView view) {
        this.view = view;
        model = new UserRequest();
    }

    public void loadLogin(RequestBody params) {
        model.fetchUser(new Callback<UserEntity>() {
            @Override
            public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
                // When response.isSuccessful() is false or the body is empty, showToast gets
                // "服务数据异常" (bad service data). The Throwable callback below sends "服务无响应"
                // (no response), so the view can tell the two apart.
                if (response.isSuccessful()) {
                    UserEntity entity = response.body();
                    // A 2xx reply with no body, such as a 204, gives null here. Returning early
                    // keeps null away from onLoginResult and from the getStatusCode call in the
                    // log line below.
                    if (entity == null) {
                        view.showToast("服务数据异常");
                        return;
                    }
                    view.onLoginResult(entity);
                    // This runs after the view call, so the log records the status code and entity
                    // that the view has just received.
                    Log.i("-user_selected-",entity.getStatusCode()+" "+entity.toString());
                }else {
                    Log.e("-login-","presenter-error");
                    view.showToast("服务数据异常");
                }
            }

            @Override
            public void onFailure(Call<UserEntity> call, Throwable t) {
                Log.e("login-fail","presenter-error");
                view.showToast("服务无响应");
            }
        }, params);
    }
}
