/*
 * Creates an order through CreateIndentRequest.fetchCreateIndent and returns the server's answer
 * to a CreateIndentCallback. The view and a private request object are held from construction.
 * requestCreateIndent is the only entry point.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCreateIndentBeans;
import com.evviria.evviria.request.CreateIndentRequest;
import com.evviria.evviria.view.contract.CreateIndentCallback;

import okhttp3.RequestBody;

/**
 * 创建订单的请求
 */
public class CreateIndentPresenter extends BasePresenter<CreateIndentCallback> {

    private CreateIndentCallback view;
    private CreateIndentRequest api;

    public CreateIndentPresenter(CreateIndentCallback view) {
        this.view = view;
        this.api = new CreateIndentRequest();
    }

    /**
     * Submits order creation with the given params. onIndentCreated is the only view call, and it
     * fires only when response.isSuccessful() is true.
     */
    public void requestCreateIndent(RequestBody params) {
        api.fetchCreateIndent(new retrofit2.Callback<MyCreateIndentBeans>() {
            @Override
            public void onResponse(Call<MyCreateIndentBeans> call, retrofit2.Response<MyCreateIndentBeans> response) {
                if (response.isSuccessful()) {
                    // Whether the order was actually created is left to the view to read from this
                    // body. The presenter reads no status field from it.
                    MyCreateIndentBeans statusCode = response.body();
                    view.onIndentCreated(statusCode);
                }
            }

            @Override
            public void onFailure(Call<MyCreateIndentBeans> call, Throwable t) {

            }
        }, params);
    }
}
