package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyNowToPayBeans;
import com.evviria.evviria.request.NowToPayRequest;
import com.evviria.evviria.view.contract.PayView;

import okhttp3.x;

/**
 * Loads the now-to-pay data through NowToPayRequest for a PayView.
 */
public class MyNowToPayPresenter  extends BasePresenter<PayView> {

    private PayView view;
    private NowToPayRequest model;

    public MyNowToPayPresenter(PayView view) {
        this.view = view;
        this.model = new NowToPayRequest();
    }

    /**
     * showNowToPay is called only when response.a() is true. The body reaches it unchecked.
     */
    public void loadNowToPay(x requestBody) {
        model.fetchNowToPay(new a.d<MyNowToPayBeans>() {
            @Override
            public void a(b_2<MyNowToPayBeans> call, a.l<MyNowToPayBeans> response) {
                if(response.a()){
                    MyNowToPayBeans bean=response.b();
                    view.showNowToPay(bean);
                }
            }

            @Override
            public void a(b_2<MyNowToPayBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
