package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.JoinMyCollectBeans;
import com.evviria.evviria.request.JoinCollectRequest;
import com.evviria.evviria.view.contract.ApiCallback;

import okhttp3.x;

/**
 * Sends join-collect results to the ApiCallback given at construction. Each presenter builds its
 * own request object once.
 */
public class MyCollectPresenter extends BasePresenter<ApiCallback> {
    private JoinCollectRequest model;
    private ApiCallback view;

    public MyCollectPresenter(ApiCallback view) {
        this.view = view;
        model = new JoinCollectRequest();
    }

    public void loadMyCollect(x params){
        model.fetchJoinCollect(new d<JoinMyCollectBeans>() {
            @Override
            public void a(b_2<JoinMyCollectBeans> call, l<JoinMyCollectBeans> response) {
                // The view hears only the case where response.a() holds. Nothing is sent
                // otherwise.
                if (response.a()) {
                    JoinMyCollectBeans results = response.b();

                    //业务处理
                    view.onJoinMyCollect(results);

                }
            }

            @Override
            public void a(b_2<JoinMyCollectBeans> call, Throwable t) {
            }
        },params);


    }
}
