package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyQueryHomeBeans;
import com.evviria.evviria.request.HomeRequest;
import com.evviria.evviria.view.contract.ActivityView;
import com.evviria.evviria.view.contract.AppRaiseView;

import okhttp3.x;

/**
 * Loads the home data through HomeRequest and hands it to the ActivityView given here.
 */
public class MyHomePresenter  extends BasePresenter<AppRaiseView> {

    private ActivityView view;
    private HomeRequest model;
    public MyHomePresenter(ActivityView view) {
        this.view = view;
        this.model = new HomeRequest();
    }

    /**
     * showHome is reached only when response.a() is true. On the other paths the view gets no
     * call.
     */
    public void loadHome(x requestBody) {
        model.fetchHome(new a.d<MyQueryHomeBeans>() {
            @Override
            public void a(b_2<MyQueryHomeBeans> call, a.l<MyQueryHomeBeans> response) {
                if(response.a()){
                    MyQueryHomeBeans bean=response.b();
                    view.showHome(bean);
                }
            }

            @Override
            public void a(b_2<MyQueryHomeBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
