/*
 * Requests the about-us content and passes the outcome to an AboutUsView. The constructor stores
 * the view and creates one AboutUsRequest. queryAboutUs hands the caller's body to that request
 * along with an anonymous Callback, which reports to showAboutUs or showMessage.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.AboutUsEntity;
import com.evviria.evviria.request.AboutUsRequest;
import com.evviria.evviria.view.contract.AboutUsView;

import okhttp3.RequestBody;

/**
 * 关于我们
 */

public class AboutUsPresenter extends BasePresenter<AboutUsView> {

    /**
     * Every result from the callback goes to this view, which is set once in the constructor.
     */
    private AboutUsView view;

    /**
     * Created once per presenter, so every queryAboutUs call goes through the same request object.
     */
    private AboutUsRequest model;

    public AboutUsPresenter(AboutUsView view) {
        this.view = view;
        model = new AboutUsRequest();
    }

    /**
     * Both a false response.isSuccessful() and a Throwable reach the view as the same showMessage text, and
     * neither is logged.
     */
    public void queryAboutUs(RequestBody xBody){

        model.fetchAboutUs(new Callback<AboutUsEntity>() {
            @Override
            public void onResponse(Call<AboutUsEntity> call, Response<AboutUsEntity> response) {
                if (response.isSuccessful()){
                    AboutUsEntity entity = response.body();
                    // The body is passed on without a null check, so showAboutUs may receive null.
                    view.showAboutUs(entity);
                }else {
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<AboutUsEntity> call, Throwable t) {
                view.showMessage("获取数据失败");
            }
        },xBody);
    }
}
