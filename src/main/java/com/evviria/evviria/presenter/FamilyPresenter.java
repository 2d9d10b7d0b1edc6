package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryFamilyBeans;
import com.evviria.evviria.request.FamilyRequest;
import com.evviria.evviria.view.contract.NetworkView;

import okhttp3.x;

/**
 * Fetches family data through FamilyRequest for a NetworkView.
 */
public class FamilyPresenter  extends BasePresenter<NetworkView> {

    private NetworkView view;
    private FamilyRequest model;

    public FamilyPresenter(NetworkView view) {
        this.view = view;
        this.model = new FamilyRequest();
    }

    /**
     * showFamily runs only when response.a() is true. The body is passed on without a null check.
     */
    public void loadFamily(x requestBody) {
        model.fetchFamily(new a.d<QueryFamilyBeans>() {
            @Override
            public void a(b_2<QueryFamilyBeans> call, a.l<QueryFamilyBeans> response) {
                if(response.a()){
                    QueryFamilyBeans bean=response.b();
                    view.showFamily(bean);
                }
            }

            @Override
            public void a(b_2<QueryFamilyBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
