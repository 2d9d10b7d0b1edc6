package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.request.CustomerRequest;
import com.evviria.evviria.view.contract.BalanceView;

import okhttp3.x;

/**
 * Loads the customer record through CustomerRequest for a BalanceView.
 */
public class CustomerPresenter extends BasePresenter<BalanceView> {

    private BalanceView view;
    private CustomerRequest model;

    public CustomerPresenter(BalanceView view) {
        this.view = view;
        this.model = new CustomerRequest();
    }

    /**
     * The balance view is updated only when response.a() is true. On the other paths it is not
     * called.
     */
    public void loadCustomer(x requestBody) {
        model.fetchCustomer(new a.d<QueryCustomerBeans>() {
            @Override
            public void a(b_2<QueryCustomerBeans> call, a.l<QueryCustomerBeans> response) {
                if(response.a()){
                    QueryCustomerBeans bean=response.b();
                    view.showCustomer(bean);
                }
            }

            @Override
            public void a(b_2<QueryCustomerBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
