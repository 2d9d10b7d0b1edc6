/*
 * Loads go-home data through GoHomeRequest for a GoHomeView. loadGoHome passes the caller's body
 * and a callback to fetchGoHome. A 2xx reply's body goes to onGoodsLoaded. Error statuses and
 * transport failures are dropped without logging.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyGoHomeBeans;
import com.evviria.evviria.request.GoHomeRequest;
import com.evviria.evviria.view.contract.GoHomeView;

import okhttp3.RequestBody;

public class MyGoHomePresenter  extends BasePresenter<GoHomeView> {

    private GoHomeView view;
    private GoHomeRequest model;

    public MyGoHomePresenter(GoHomeView view) {
        this.view = view;
        // The request object is made in the constructor, so loadGoHome works as soon as the
        // presenter exists.
        this.model = new GoHomeRequest();
    }

    /**
     * The view hears only of a response where response.isSuccessful() is true. The body is passed on as is.
     */
    public void loadGoHome(RequestBody requestBody) {
        model.fetchGoHome(new retrofit2.Callback<MyGoHomeBeans>() {
            @Override
            public void onResponse(Call<MyGoHomeBeans> call, retrofit2.Response<MyGoHomeBeans> response) {
                if(response.isSuccessful()){
                    MyGoHomeBeans bean=response.body();
                    view.onGoodsLoaded(bean);
                }
            }

            // Empty, so when the call fails the view hears nothing and no log entry is written.
            @Override
            public void onFailure(Call<MyGoHomeBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
