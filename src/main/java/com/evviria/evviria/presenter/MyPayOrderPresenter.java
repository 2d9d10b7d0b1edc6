/*
 * Fetches pending-payment orders through MyCenterRequest.fetchMyPayOrder for a ChargeView.
 * requestPayOrders hands a 2xx body to handleChargeOrder. A non-2xx reply and a failed call both
 * end in showToast with the same fixed text.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.ChargeView;

import okhttp3.RequestBody;

/**
 * 获取待付款订单信息的请求
 */

public class MyPayOrderPresenter extends BasePresenter<ChargeView> {

    private ChargeView view;
    private MyCenterRequest api;

    public MyPayOrderPresenter(ChargeView view) {
        this.view = view;
        this.api = new MyCenterRequest();
    }

    /**
     * Fetches pending-payment orders. Every callback branch ends in exactly one view call:
     * handleChargeOrder, or showToast with a fixed message.
     */
    public void requestPayOrders(RequestBody params) {
        api.fetchMyPayOrder(new retrofit2.Callback<MyPayOrderBeans>() {
            @Override
            public void onResponse(Call<MyPayOrderBeans> call, retrofit2.Response<MyPayOrderBeans> response) {
                if (response.isSuccessful()) {
                    MyPayOrderBeans statusCode = response.body();
                    // The body goes on without a null or status-field check. Retrofit returns null
                    // here for a 2xx reply with no content, so handleChargeOrder can receive null.
                    view.handleChargeOrder(statusCode);
                } else {
                    view.showToast("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MyPayOrderBeans> call, Throwable t) {
                view.showToast("获取数据失败");
            }
        }, params);
    }
}
