/*
 * Loads the user's collection through a JoinCollectRequest and reports the outcome to an
 * ApiCallback view. loadMyCollect passes the request body and a Retrofit callback to the request
 * object, and a successful response's body goes to view.onCollectResult.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.JoinMyCollectBeans;
import com.evviria.evviria.request.JoinCollectRequest;
import com.evviria.evviria.view.contract.ApiCallback;

import okhttp3.RequestBody;

public class MyCollectPresenter extends BasePresenter<ApiCallback> {
    /**
     * Built in the constructor and shared by every loadMyCollect call on this presenter.
     */
    private JoinCollectRequest model;
    private ApiCallback view;

    public MyCollectPresenter(ApiCallback view) {
        this.view = view;
        model = new JoinCollectRequest();
    }

    public void loadMyCollect(RequestBody params){
        model.fetchJoinCollect(new Callback<JoinMyCollectBeans>() {
            @Override
            public void onResponse(Call<JoinMyCollectBeans> call, Response<JoinMyCollectBeans> response) {
                // The view hears only the case where response.isSuccessful() holds. Nothing is sent
                // otherwise.
                if (response.isSuccessful()) {
                    // On a successful but empty reply such as a 204, body() is null and is passed
                    // to the view as is.
                    JoinMyCollectBeans results = response.body();

                    //业务处理
                    view.onCollectResult(results);

                }
            }

            @Override
            public void onFailure(Call<JoinMyCollectBeans> call, Throwable t) {
            }
        },params);


    }
}
