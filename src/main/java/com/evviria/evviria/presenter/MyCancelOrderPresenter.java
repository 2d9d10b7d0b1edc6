package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCancelOrderBeans;
import com.evviria.evviria.request.CancelOrderRequest;
import com.evviria.evviria.view.contract.CancelOrderListener;

import okhttp3.x;

/**
 * Passes cancelled-order data from CancelOrderRequest to the view given at construction. Each
 * presenter instance creates its own request object.
 */
public class MyCancelOrderPresenter extends BasePresenter<CancelOrderListener> {

    private CancelOrderListener view;
    private CancelOrderRequest api;

    public MyCancelOrderPresenter(CancelOrderListener view) {
        this.view = view;
        this.api = new CancelOrderRequest();
    }

    public void requestCancelOrders(x params) {
        api.fetchCancelOrder(new a.d<MyCancelOrderBeans>() {
            @Override
            public void a(b_2<MyCancelOrderBeans> call, a.l<MyCancelOrderBeans> response) {
                // The view is called only when response.a() is true, and it then gets the body
                // without a null check.
                if (response.a()) {
                    MyCancelOrderBeans statusCode = response.b();
                    view.onCancelOrders(statusCode);
                }
            }

            @Override
            public void a(b_2<MyCancelOrderBeans> call, Throwable t) {

            }
        }, params);
    }
}
