/*
 * Requests payment-order data through MyPayOrderRequest and reports it to a PayOrderCallback.
 * loadPayOrder passes the caller's body and a callback to fetchMyPayOrder. A 2xx reply goes
 * straight to onPayOrderLoaded. Each other outcome logs under the "PayOrderPresenter" tag and then
 * calls showMessage.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.request.MyPayOrderRequest;
import com.evviria.evviria.view.contract.PayOrderCallback;

import okhttp3.RequestBody;

public class PayOrderPresenter  extends BasePresenter<PayOrderCallback> {

    private PayOrderCallback view;
    private MyPayOrderRequest model;

    public PayOrderPresenter(PayOrderCallback view) {
        this.view = view;
        // Created in the constructor, so loadPayOrder can run as soon as the presenter exists.
        this.model = new MyPayOrderRequest();
    }

    /**
     * The body goes to onPayOrderLoaded as is, with no status check. A false response.isSuccessful() and the
     * failure callback show the same text, so the view sees one error for both.
     */
    public void loadPayOrder(RequestBody requestBody) {
        model.fetchMyPayOrder(new retrofit2.Callback<MyPayOrderBeans>() {
            @Override
            public void onResponse(Call<MyPayOrderBeans> call,
                          retrofit2.Response<MyPayOrderBeans> response) {

                if (response.isSuccessful()) {
                    MyPayOrderBeans entity = response.body();
                    view.onPayOrderLoaded(entity);
                } else {
                    // The log line holds only the tag and callback name. The HTTP status code and
                    // error body are not recorded.
                    Log.e("PayOrderPresenter", "onResponse: ");
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MyPayOrderBeans> call, Throwable t) {
                // The Throwable is neither logged nor passed on. The view gets only the fixed
                // text.
                Log.e("PayOrderPresenter", "onFailure: ");
                view.showMessage("获取数据失败");

            }
        },requestBody);
    }

}
