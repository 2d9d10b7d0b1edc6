package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.ChargeView;

import okhttp3.x;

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
     * onPayOrders, or onError with a fixed message.
     */
    public void requestPayOrders(x params) {
        api.fetchMyPayOrder(new a.d<MyPayOrderBeans>() {
            @Override
            public void a(b_2<MyPayOrderBeans> call, a.l<MyPayOrderBeans> response) {
                if (response.a()) {
                    MyPayOrderBeans statusCode = response.b();
                    view.onPayOrders(statusCode);
                } else {
                    view.onError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MyPayOrderBeans> call, Throwable t) {
                view.onError("获取数据失败");
            }
        }, params);
    }
}
