package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCreateIndentBeans;
import com.evviria.evviria.request.CreateIndentRequest;
import com.evviria.evviria.view.contract.CreateIndentCallback;

import okhttp3.x;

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
     * fires only when response.a() is true.
     */
    public void requestCreateIndent(x params) {
        api.fetchCreateIndent(new a.d<MyCreateIndentBeans>() {
            @Override
            public void a(b_2<MyCreateIndentBeans> call, a.l<MyCreateIndentBeans> response) {
                if (response.a()) {
                    // The created-order body is passed to the view without a null check.
                    MyCreateIndentBeans statusCode = response.b();
                    view.onIndentCreated(statusCode);
                }
            }

            @Override
            public void a(b_2<MyCreateIndentBeans> call, Throwable t) {

            }
        }, params);
    }
}
