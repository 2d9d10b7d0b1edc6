package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.StoresMessageBeans;
import com.evviria.evviria.request.StoresMessageRequest;
import com.evviria.evviria.view.contract.CourseTeamCallback;
import com.evviria.evviria.view.contract.StoresView;

import okhttp3.x;

/**
 * 查询商店信息
 */
public class StoresMessagePresenter extends BasePresenter<CourseTeamCallback> {

    private StoresView view;//view的接口
    private StoresMessageRequest model;

    /**
     * The constructor takes a StoresView, and callbacks report to that field.
     */
    public StoresMessagePresenter(StoresView view) {
        this.view = view;
        model = new StoresMessageRequest();
    }

    /**
     * xBody is forwarded unchanged to fetchStoresMessage. onStoresMessage runs only when
     * response.a() is true, with response.b() passed unchecked.
     */
    public void queryStoresMessage(x xBody) {

        model.fetchStoresMessage(new d<StoresMessageBeans>() {
            @Override
            public void a(b_2<StoresMessageBeans> call, l<StoresMessageBeans> response) {
                if (response.a()) {

                    StoresMessageBeans beans = response.b();  //获得的实体类

                    view.onStoresMessage(beans);
                }
            }

            @Override
            public void a(b_2<StoresMessageBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
