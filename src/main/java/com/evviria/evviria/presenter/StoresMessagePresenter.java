/*
 * Loads store information through a StoresMessageRequest and delivers it to a StoresView. The
 * constructor keeps the view and builds the request. queryStoresMessage sends the body with a
 * callback that reports only successful responses.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.StoresMessageBeans;
import com.evviria.evviria.request.StoresMessageRequest;
import com.evviria.evviria.view.contract.CourseTeamCallback;
import com.evviria.evviria.view.contract.StoresView;

import okhttp3.RequestBody;

/**
 * 查询商店信息
 */
public class StoresMessagePresenter extends BasePresenter<CourseTeamCallback> {

    /**
     * The constructor takes a StoresView, and every result reaches it here through onStoresLoaded.
     */
    private StoresView view;//view的接口
    private StoresMessageRequest model;

    public StoresMessagePresenter(StoresView view) {
        this.view = view;
        model = new StoresMessageRequest();
    }

    /**
     * xBody is forwarded unchanged to fetchStoresMessage. onStoresLoaded runs only when
     * response.isSuccessful() is true, with response.body() passed unchecked.
     */
    public void queryStoresMessage(RequestBody xBody) {

        model.fetchStoresMessage(new Callback<StoresMessageBeans>() {
            @Override
            public void onResponse(Call<StoresMessageBeans> call, Response<StoresMessageBeans> response) {
                if (response.isSuccessful()) {

                    StoresMessageBeans beans = response.body();  //获得的实体类

                    view.onStoresLoaded(beans);
                }
            }

            // Nothing is done on failure, so neither a Throwable nor a non-successful response
            // reaches the view.
            @Override
            public void onFailure(Call<StoresMessageBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
