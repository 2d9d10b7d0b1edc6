package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyOrderDetailsBeans;
import com.evviria.evviria.request.OrderDetailsRequest;
import com.evviria.evviria.view.contract.OrderDetailView;

import okhttp3.x;

/**
 * Fetches one order's details through OrderDetailsRequest for an OrderDetailView.
 */
public class MyOrderDetailsPresenter  extends BasePresenter<OrderDetailView> {

    private OrderDetailView view;
    private OrderDetailsRequest model;

    public MyOrderDetailsPresenter(OrderDetailView view) {
        this.view = view;
        this.model = new OrderDetailsRequest();
    }

    /**
     * showOrderDetails runs only when response.a() is true. The body is handed over without a null
     * check.
     */
    public void loadOrderDetails(x requestBody) {
        model.fetchOrderDetails(new a.d<MyOrderDetailsBeans>() {
            @Override
            public void a(b_2<MyOrderDetailsBeans> call, a.l<MyOrderDetailsBeans> response) {
                if(response.a()){
                    MyOrderDetailsBeans bean=response.b();
                    view.showOrderDetails(bean);
                }
            }

            @Override
            public void a(b_2<MyOrderDetailsBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
