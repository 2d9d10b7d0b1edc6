/*
 * Fetches AppRaiseBeans through an AppRaiseRequest model and forwards a successful result to the
 * AppRaiseView given at construction. The constructor builds the model once, and every
 * loadAppRaise call reuses it with a fresh anonymous callback that holds nothing but the view. The
 * param body is passed to fetchAppRaise unchanged.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.AppRaiseBeans;
import com.evviria.evviria.request.AppRaiseRequest;
import com.evviria.evviria.view.contract.AppRaiseView;

import okhttp3.RequestBody;

public class AppRaisePresenter extends BasePresenter<AppRaiseView>{
    private AppRaiseView view;
    private AppRaiseRequest model;
    public AppRaisePresenter(AppRaiseView view) {
        this.view = view;
        model = new AppRaiseRequest();
    }
    /**
     * The view is called only when response.isSuccessful() is true. The other branch and the Throwable
     * callback leave the view as it is.
     */
    public void loadAppRaise(RequestBody param){
        model.fetchAppRaise(new Callback<AppRaiseBeans>() {
            @Override
            public void onResponse(Call<AppRaiseBeans> call, Response<AppRaiseBeans> response) {
                // Retrofit treats only HTTP codes 200 to 299 as successful, so a 404 or 500 reply
                // is dropped just like a network error.
                if (response.isSuccessful()){
                    AppRaiseBeans entity = response.body();
                    view.onQuerySuccess(entity);
                }
            }

            @Override
            public void onFailure(Call<AppRaiseBeans> call, Throwable t) {

            }
        }, param);
    }
}
