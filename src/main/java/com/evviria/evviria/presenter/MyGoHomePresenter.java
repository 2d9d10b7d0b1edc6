package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyGoHomeBeans;
import com.evviria.evviria.request.GoHomeRequest;
import com.evviria.evviria.view.contract.GoHomeView;

import okhttp3.x;

/**
 * Loads the go-home data through GoHomeRequest for a GoHomeView.
 */
public class MyGoHomePresenter  extends BasePresenter<GoHomeView> {

    private GoHomeView view;
    private GoHomeRequest model;

    public MyGoHomePresenter(GoHomeView view) {
        this.view = view;
        this.model = new GoHomeRequest();
    }

    /**
     * The view hears only of a response where response.a() is true. The body is passed on as is.
     */
    public void loadGoHome(x requestBody) {
        model.fetchGoHome(new a.d<MyGoHomeBeans>() {
            @Override
            public void a(b_2<MyGoHomeBeans> call, a.l<MyGoHomeBeans> response) {
                if(response.a()){
                    MyGoHomeBeans bean=response.b();
                    view.showGoHome(bean);
                }
            }

            @Override
            public void a(b_2<MyGoHomeBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
