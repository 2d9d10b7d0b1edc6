package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.request.ProfileCustomerRequest;
import com.evviria.evviria.view.contract.NicknameView;

import okhttp3.RequestBody;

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
     * The two error paths show different texts. One is for a false response.isSuccessful() and the other for
     * the failure callback, so the view can tell an unusable reply from no reply.
     */
    public void loadProfile(RequestBody requestBody) {
        model.fetchProfile(new retrofit2.Callback<ProfileEntity>() {
            @Override
            public void onResponse(Call<ProfileEntity> call,
                          retrofit2.Response<ProfileEntity> response) {

                if (response.isSuccessful()) {
                    ProfileEntity entity = response.body();
                    view.onProfileResult(entity);
                } else {
                    Log.e("nickname", "presenter-error");
                    view.showToast("服务数据异常");
                }
            }

            @Override
            public void onFailure(Call<ProfileEntity> call, Throwable t) {
                Log.e("nickname-fail", "presenter-error");
                view.showToast("服务无响应");
            }
        },requestBody);
    }


}
