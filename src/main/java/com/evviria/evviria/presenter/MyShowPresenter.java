package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyShowBeans;
import com.evviria.evviria.request.ShowRequest;
import com.evviria.evviria.view.contract.MyShowView;

import okhttp3.x;

/**
 *我的演奏
 */
public class MyShowPresenter extends BasePresenter<MyShowView> {

    private MyShowView view;//view的接口
    private ShowRequest model;

    /**
     * Each presenter builds its own ShowRequest, and results go to the view passed here.
     */
    public MyShowPresenter(MyShowView view) {
        this.view = view;
        model = new ShowRequest();
    }

    /**
     * onMyShow is reached only when response.a() is true and gets response.b() as is. xBody goes
     * on unchanged.
     */
    public void queryMyShow(x xBody) {

        model.fetchShow(new d<MyShowBeans>() {
            @Override
            public void a(b_2<MyShowBeans> call, l<MyShowBeans> response) {
                if (response.a()) {

                    MyShowBeans beans = response.b();  //获得的实体类

                    view.onMyShow(beans);
                }
            }

            @Override
            public void a(b_2<MyShowBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
