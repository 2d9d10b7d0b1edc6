package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.request.PasswordRequest;
import com.evviria.evviria.view.contract.PasswordCallback;

import okhttp3.x;

/** * 查询密码的presenter */
public class QueryPasswordPresenter extends BasePresenter<PasswordCallback> {

    /**
     * Callbacks report to the view kept in this field.
     */
    private PasswordCallback view;//view的接口
    private PasswordRequest model;

    public QueryPasswordPresenter(PasswordCallback view) {
        this.view = view;
        model = new PasswordRequest();
    }

    /**
     * xBody goes unchanged to fetchPassword. The view hears back only when response.a() is true,
     * and then gets response.b() unchecked.
     */
    public void queryPassword(x xBody) {

        model.fetchPassword(new d<QueryPasswordBeans>() {
            @Override
            public void a(b_2<QueryPasswordBeans> call, l<QueryPasswordBeans> response) {
                if (response.a()) {

                    QueryPasswordBeans beans = response.b();  //获得的实体类

                    view.onPassword(beans);
                }
            }

            @Override
            public void a(b_2<QueryPasswordBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
