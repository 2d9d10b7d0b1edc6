/*
 * Loads home data through HomeRequest and sends it to an ActivityView. loadHome passes the
 * caller's body and a callback to fetchHome. Only a 2xx reply is forwarded, to onQueryHome. Error
 * statuses and network failures end with no log entry.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyQueryHomeBeans;
import com.evviria.evviria.request.HomeRequest;
import com.evviria.evviria.view.contract.ActivityView;
import com.evviria.evviria.view.contract.AppRaiseView;

import okhttp3.RequestBody;

public class MyHomePresenter  extends BasePresenter<AppRaiseView> {

    /**
     * Typed as ActivityView, the type the constructor takes. onQueryHome is called on this field.
     */
    private ActivityView view;
    private HomeRequest model;
    public MyHomePresenter(ActivityView view) {
        this.view = view;
        // Built per presenter, so loadHome can run right after construction.
        this.model = new HomeRequest();
    }

    /**
     * onQueryHome is reached only when response.isSuccessful() is true. On the other paths the view gets no
     * call.
     */
    public void loadHome(RequestBody requestBody) {
        model.fetchHome(new retrofit2.Callback<MyQueryHomeBeans>() {
            @Override
            public void onResponse(Call<MyQueryHomeBeans> call, retrofit2.Response<MyQueryHomeBeans> response) {
                if(response.isSuccessful()){
                    MyQueryHomeBeans bean=response.body();
                    view.onQueryHome(bean);
                }
            }

            // Empty, so a failed call is neither logged nor shown.
            @Override
            public void onFailure(Call<MyQueryHomeBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
