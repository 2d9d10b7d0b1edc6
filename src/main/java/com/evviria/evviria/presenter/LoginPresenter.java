package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.request.UserRequest;
import com.evviria.evviria.view.contract.LoginView;

import okhttp3.x;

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

    /**
     * Sends the login request with the given params and reports back through the view.
     */
    public void loadLogin(x params) {
        model.fetchUser(new d<UserEntity>() {
            @Override
            public void a(b_2<UserEntity> call, l<UserEntity> response) {
                // When response.a() is false, showError gets "服务数据异常" (bad service data). The
                // Throwable callback below sends "服务无响应" (no response), so the view can tell the
                // two apart.
                if (response.a()) {
                    UserEntity entity = response.b();
                    // The view is updated before the log line is written.
                    view.showUser(entity);
                    Log.i("-user_selected-",entity.getStatusCode()+" "+entity.toString());
                }else {
                    Log.e("-login-","presenter-error");
                    view.showError("服务数据异常");
                }
            }

            @Override
            public void a(b_2<UserEntity> call, Throwable t) {
                Log.e("login-fail","presenter-error");
                view.showError("服务无响应");
            }
        }, params);
    }
}
