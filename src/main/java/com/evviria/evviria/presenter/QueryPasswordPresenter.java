/*
 * Looks up a password record through a PasswordRequest and hands the result to a PasswordCallback.
 * The constructor stores the callback and builds the request. queryPassword sends the body with an
 * anonymous Callback that reports only success.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.request.PasswordRequest;
import com.evviria.evviria.view.contract.PasswordCallback;

import okhttp3.RequestBody;

/** * 查询密码的presenter */
public class QueryPasswordPresenter extends BasePresenter<PasswordCallback> {

    private PasswordCallback view;//view的接口
    /**
     * One instance per presenter, shared by every queryPassword call.
     */
    private PasswordRequest model;

    public QueryPasswordPresenter(PasswordCallback view) {
        this.view = view;
        model = new PasswordRequest();
    }

    /**
     * xBody goes unchanged to fetchPassword. The view hears back only when response.isSuccessful() is true,
     * and then gets response.body() unchecked.
     */
    public void queryPassword(RequestBody xBody) {

        model.fetchPassword(new Callback<QueryPasswordBeans>() {
            @Override
            public void onResponse(Call<QueryPasswordBeans> call, Response<QueryPasswordBeans> response) {
                if (response.isSuccessful()) {

                    QueryPasswordBeans beans = response.body();  //获得的实体类

                    view.onPasswordQueried(beans);
                }
            }

            // Nothing happens on a transport failure. Since the success check above has no else
            // branch either, the callback hears nothing unless the HTTP call succeeds.
            @Override
            public void onFailure(Call<QueryPasswordBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
