/*
 * Sends an order-cancel request through CancelOrderRequest.fetchCancelOrder and returns the reply
 * to a CancelOrderListener. requestCancelOrders passes the caller's RequestBody unchanged, and the
 * callback's only view call is onCancelOrderResult.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCancelOrderBeans;
import com.evviria.evviria.request.CancelOrderRequest;
import com.evviria.evviria.view.contract.CancelOrderListener;

import okhttp3.RequestBody;

public class MyCancelOrderPresenter extends BasePresenter<CancelOrderListener> {

    /**
     * Set once in the constructor and used only inside the callback of requestCancelOrders.
     */
    private CancelOrderListener view;
    private CancelOrderRequest api;

    public MyCancelOrderPresenter(CancelOrderListener view) {
        this.view = view;
        this.api = new CancelOrderRequest();
    }

    /**
     * The presenter builds no request content. The caller supplies the full body in params, which
     * goes to fetchCancelOrder as the second argument, after the callback.
     */
    public void requestCancelOrders(RequestBody params) {
        api.fetchCancelOrder(new retrofit2.Callback<MyCancelOrderBeans>() {
            @Override
            public void onResponse(Call<MyCancelOrderBeans> call, retrofit2.Response<MyCancelOrderBeans> response) {
                // The view is called only when response.isSuccessful() is true, and it then gets the body
                // without a null check.
                if (response.isSuccessful()) {
                    MyCancelOrderBeans statusCode = response.body();
                    view.onCancelOrderResult(statusCode);
                }
            }

            @Override
            public void onFailure(Call<MyCancelOrderBeans> call, Throwable t) {

            }
        }, params);
    }
}
