package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.PayPwdView;

import okhttp3.x;

/**
 * loadPassword and verifyPassword share one MyCenterRequest and run the same checks. They differ
 * only in the request call and in the view method used on success.
 */
public class PayPasswordPresenter extends BasePresenter<PayPwdView> {
    private MyCenterRequest model = new MyCenterRequest();
    private PayPwdView  view;

    public PayPasswordPresenter(PayPwdView view) {
        this.view = view;
    }

    /**
     * Reaches showPasswordLoaded only when the body is non-null, has a return object and its
     * status equals Constants.AppConfig.width800.
     */
    public void loadPassword(x requestBody) {
        model.fetchPasswordFirst(new a.d<QueryPasswordBeans>() {
            @Override
            public void a(b_2<QueryPasswordBeans> call,
                          a.l<QueryPasswordBeans> response) {

                if (response.a()) {
                    QueryPasswordBeans entity = response.b();
                    if(entity != null){
                        // A null getReturnObj() ends the callback with no view call, even when the
                        // status would match.
                        if(entity.getReturnObj() != null){
                            String msg =entity.getReturnObj().getMsg();
                            // the server's success status code
                            if(entity.getStatusCode() == Constants.AppConfig.width800){
                                view.showPasswordLoaded(entity);
                            }else{
                                Log.e("payPresenter", "onResponse: entity"+entity.toString() );
                                // The text shown is the server's own message, not a fixed one.
                                view.showError(msg);
                            }
                        }
                    }else{
                        Log.e("payPresenter", "onResponse: entity null");
                        view.showError("获取数据失败");
                    }
                } else {
                    Log.e("payPresenter", "onResponse: ");
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<QueryPasswordBeans> call, Throwable t) {
                Log.e("payPresenter", "onFailure: ");
                view.showError("获取数据失败");

            }
        },requestBody);
    }

    /**
     * Mirrors loadPassword step for step, but uses fetchPasswordSecond and showPasswordVerified.
     * Keep the checks in both methods in step when changing either.
     */
    public void verifyPassword(x requestBody) {
        model.fetchPasswordSecond(new a.d<QueryPasswordBeans>() {
            @Override
            public void a(b_2<QueryPasswordBeans> call,
                          a.l<QueryPasswordBeans> response) {

                if (response.a()) {
                    QueryPasswordBeans entity = response.b();
                    if(entity != null){
                        if(entity.getReturnObj() != null){
                            String msg =entity.getReturnObj().getMsg();
                            if(entity.getStatusCode() == Constants.AppConfig.width800){
                                view.showPasswordVerified(entity);
                            }else{
                                Log.e("payPresenter", "onResponse: entity"+entity.toString() );
                                view.showError(msg);
                            }
                        }
                    }else{
                        Log.e("payPresenter", "onResponse: entity null");
                        view.showError("获取数据失败");
                    }
                } else {
                    Log.e("payPresenter", "onResponse: ");
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<QueryPasswordBeans> call, Throwable t) {
                Log.e("payPresenter", "onFailure: ");
                view.showError("获取数据失败");

            }
        },requestBody);
    }


}
