package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CallServiceView;

import okhttp3.x;

/**
 * One instance serves both calls, on the same MyCenterRequest and CallServiceView.
 */
public class ServicePresenter  extends BasePresenter<CallServiceView> {
    private MyCenterRequest model = new MyCenterRequest();
    private CallServiceView view;

    public ServicePresenter(CallServiceView view) {
        this.view = view;
    }

    /**
     * When response.a() is true, the body goes to showCallService with no null or status check.
     * Otherwise the fixed failure text is shown.
     */
    public void loadCallService(x requestBody) {
        model.fetchCallService(new a.d<CallServiceEntity>() {
            @Override
            public void a(b_2<CallServiceEntity> call,
                          a.l<CallServiceEntity> response) {

                if (response.a()) {
                    CallServiceEntity entity = response.b();
                    view.showCallService(entity);
                } else {
                    Log.e("myPresenter", "onResponse: ");
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<CallServiceEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: ");
                view.showError("获取数据失败");
            }
        },requestBody);
    }

    /**
     * Has the same shape as loadCallService but runs the customer query. Both loads share one
     * showError, so the view cannot tell which call failed.
     */
    public void loadCustomers(x requestBody) {
        model.fetchCustomer(new a.d<QueryCustomerBeans>() {
            @Override
            public void a(b_2<QueryCustomerBeans> call,
                          a.l<QueryCustomerBeans> response) {

                if (response.a()) {
                    QueryCustomerBeans entity = response.b();
                      view.showCustomer(entity);
                } else {
                    Log.e("myPresenter", "onResponse: ");
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<QueryCustomerBeans> call, Throwable t) {
                Log.e("myPresenter", "onFailure: ");
                view.showError("获取数据失败");
            }
        },requestBody);
    }


}
