package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MySmallKnownBeans;
import com.evviria.evviria.request.SmallKnownRequest;
import com.evviria.evviria.view.contract.KnownView;

import okhttp3.x;

/**
 * Gets the small-known data through its own SmallKnownRequest and passes it to a KnownView.
 */
public class MySmallKnownPresenter  extends BasePresenter<KnownView> {

    private KnownView view;
    private SmallKnownRequest model;

    public MySmallKnownPresenter(KnownView view) {
        this.view = view;
        this.model = new SmallKnownRequest();
    }

    /**
     * The view is called only when response.a() is true, and it gets the body without a null
     * check.
     */
    public void loadMySmallKnown(x requestBody) {
        model.fetchSmallKnown(new a.d<MySmallKnownBeans>() {
            @Override
            public void a(b_2<MySmallKnownBeans> call, a.l<MySmallKnownBeans> response) {
                if(response.a()){
                    MySmallKnownBeans bean=response.b();
                    view.showSmallKnown(bean);
                }
            }

            @Override
            public void a(b_2<MySmallKnownBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
