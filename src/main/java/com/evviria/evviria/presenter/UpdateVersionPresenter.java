package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyUpdateVersionsBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.request.UpdateVersionRequest;
import com.evviria.evviria.view.contract.MainView;

import okhttp3.x;

/**
 * 用户更新版本
 */
public class UpdateVersionPresenter extends BasePresenter<MainView> {
    /**
     * Both queries report to this MainView, through onUpdateVersion and onCustomer.
     */
    private MainView view;//view的接口
    private UpdateVersionRequest model;

    public UpdateVersionPresenter(MainView view) {
        this.view = view;
        model = new UpdateVersionRequest();
    }

    /**
     * onUpdateVersion runs only when response.a() is true, with response.b() passed unchecked.
     */
    public void queryUpdateVersion(x xBody) {

        model.fetchUpdateVersions(new d<MyUpdateVersionsBeans>() {
            @Override
            public void a(b_2<MyUpdateVersionsBeans> call, l<MyUpdateVersionsBeans> response) {
                if (response.a()) {

                    MyUpdateVersionsBeans beans = response.b();  //获得的实体类

                    view.onUpdateVersion(beans);
                }
            }

            @Override
            public void a(b_2<MyUpdateVersionsBeans> call, Throwable t) {

            }
        }, xBody);
    }

    /**
     * queryCustomer logs a false response.a() and a Throwable under "UpdateVersionPresenter", and
     * no message goes to the view. onCustomer gets response.b() unchecked.
     */
    public void queryCustomer(x xBody){

        model.fetchCustomer(new d<QueryCustomerBeans>() {
            @Override
            public void a(b_2<QueryCustomerBeans> call, l<QueryCustomerBeans> response) {
                if (response.a()){

                    QueryCustomerBeans beans = response.b();  //获得的实体类

                    view.onCustomer(beans);
                }else {
                    Log.e("UpdateVersionPresenter", "onResponse");
                }
            }

            @Override
            public void a(b_2<QueryCustomerBeans> call, Throwable t) {
                Log.e("UpdateVersionPresenter", "onFailure");
            }
        },xBody);


    }

}
