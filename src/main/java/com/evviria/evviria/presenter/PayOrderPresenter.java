package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.request.MyPayOrderRequest;
import com.evviria.evviria.view.contract.PayOrderCallback;

import okhttp3.x;

/**
 * Pays an order through MyPayOrderRequest and reports to a PayOrderCallback.
 */
public class PayOrderPresenter  extends BasePresenter<PayOrderCallback> {

    private PayOrderCallback view;
    private MyPayOrderRequest model;

    public PayOrderPresenter(PayOrderCallback view) {
        this.view = view;
        this.model = new MyPayOrderRequest();
    }

    /**
     * The body goes to showPayOrder as is, with no status check. A false response.a() and the
     * failure callback show the same text, so the view sees one error for both.
     */
    public void loadPayOrder(x requestBody) {
        model.fetchMyPayOrder(new a.d<MyPayOrderBeans>() {
            @Override
            public void a(b_2<MyPayOrderBeans> call,
                          a.l<MyPayOrderBeans> response) {

                if (response.a()) {
                    MyPayOrderBeans entity = response.b();
                    view.showPayOrder(entity);
                } else {
                    Log.e("PayOrderPresenter", "onResponse: ");
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MyPayOrderBeans> call, Throwable t) {
                Log.e("PayOrderPresenter", "onFailure: ");
                view.showError("获取数据失败");

            }
        },requestBody);
    }

}
