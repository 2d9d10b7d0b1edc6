package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.request.ProfileCustomerRequest;
import com.evviria.evviria.view.contract.NicknameView;

import okhttp3.x;

/**
 * Loads the profile for a NicknameView.
 */
public class ProfilePresenter extends BasePresenter<NicknameView> {
    private ProfileCustomerRequest model = new ProfileCustomerRequest();
    private NicknameView view;

    public ProfilePresenter(NicknameView view) {
        this.view = view;
    }

    /**
     * The two error paths show different texts. One is for a false response.a() and the other for
     * the failure callback, so the view can tell an unusable reply from no reply.
     */
    public void loadProfile(x requestBody) {
        model.fetchProfile(new a.d<ProfileEntity>() {
            @Override
            public void a(b_2<ProfileEntity> call,
                          a.l<ProfileEntity> response) {

                if (response.a()) {
                    ProfileEntity entity = response.b();
                    view.showProfile(entity);
                } else {
                    Log.e("nickname", "presenter-error");
                    view.showError("服务数据异常");
                }
            }

            @Override
            public void a(b_2<ProfileEntity> call, Throwable t) {
                Log.e("nickname-fail", "presenter-error");
                view.showError("服务无响应");
            }
        },requestBody);
    }


}
