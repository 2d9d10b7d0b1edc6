package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyOrderListBeans;
import com.evviria.evviria.request.OrderListRequest;
import com.evviria.evviria.view.contract.OrderListView;

import okhttp3.x;

/**
 * Fetches the order list through OrderListRequest for an OrderListView.
 */
public class MyOrderListPresenter  extends BasePresenter<OrderListView> {

    private OrderListView view;
    private OrderListRequest model;

    public MyOrderListPresenter(OrderListView view) {
        this.view = view;
        this.model = new OrderListRequest();
    }

    /**
     * showOrderList is reached only when response.a() is true. On the other paths the view is not
     * called.
     */
    public void loadOrderList(x requestBody) {
        model.fetchOrderList(new a.d<MyOrderListBeans>() {
            @Override
            public void a(b_2<MyOrderListBeans> call, a.l<MyOrderListBeans> response) {
                if(response.a()){
                    MyOrderListBeans bean=response.b();
                    view.showOrderList(bean);
                }
            }

            @Override
            public void a(b_2<MyOrderListBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
