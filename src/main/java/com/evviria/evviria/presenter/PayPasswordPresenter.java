/*
 * Checks and resets the payment password through MyCenterRequest and reports to a PayPwdView.
 * loadPassword uses fetchPasswordFirst, and verifyPassword uses fetchPasswordSecond. Each sends
 * the caller's body and applies four checks in order: a 2xx reply, a non-null body, a non-null
 * return object, and a status equal to Constants.StatusCode.SUCCESS. Passing all four reaches a
 * success method. Failing any one ends in onPayPwdError, and only a status mismatch passes the
 * server's message instead of the fixed text.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.PayPwdView;

import okhttp3.RequestBody;

public class PayPasswordPresenter extends BasePresenter<PayPwdView> {
    /**
     * One MyCenterRequest per presenter, shared by both password calls.
     */
    private MyCenterRequest model = new MyCenterRequest();
    /**
     * Set once in the constructor. Both methods report here, and they share one error method,
     * onPayPwdError.
     */
    private PayPwdView  view;

    public PayPasswordPresenter(PayPwdView view) {
        this.view = view;
    }

    /**
     * Reaches onPayPwdSuccess only when the body is non-null, has a return object and its
     * status equals Constants.StatusCode.SUCCESS.
     */
    public void loadPassword(RequestBody requestBody) {
        model.fetchPasswordFirst(new retrofit2.Callback<QueryPasswordBeans>() {
            @Override
            public void onResponse(Call<QueryPasswordBeans> call,
                          retrofit2.Response<QueryPasswordBeans> response) {

                if (response.isSuccessful()) {
                    QueryPasswordBeans entity = response.body();
                    if(entity != null){
                        // A null getReturnObj() is reported as an error, even when the
                        // status would match.
                        if(entity.getReturnObj() != null){
                            // Read before the status check so the mismatch branch can pass it on.
                            // It goes unused when the status matches.
                            String msg =entity.getReturnObj().getMsg();
                            // the server's success status code
                            if(entity.getStatusCode() == Constants.StatusCode.SUCCESS){
                                // Receives the whole entity, not only its return object.
                                view.onPayPwdSuccess(entity);
                            }else{
                                // Logs the full entity via toString, so the log shows what the
                                // server sent along with the mismatching status.
                                Log.e("payPresenter", "onResponse: entity"+entity.toString() );
                                // For example, a 2xx reply with a return object and a non-SUCCESS
                                // status ends here with that object's message.
                                view.onPayPwdError(msg);
                            }
                        }else{
                            view.onPayPwdError("获取数据失败");
                        }
                    }else{
                        // A 2xx reply with no body ends here. The log line records that the entity
                        // was null.
                        Log.e("payPresenter", "onResponse: entity null");
                        view.onPayPwdError("获取数据失败");
                    }
                } else {
                    Log.e("payPresenter", "onResponse: ");
                    // Same fixed text as the null-body and missing-return-object cases, so the
                    // view cannot tell these apart.
                    view.onPayPwdError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<QueryPasswordBeans> call, Throwable t) {
                Log.e("payPresenter", "onFailure: ");
                // A network failure also ends in the fixed text. The Throwable is not logged.
                view.onPayPwdError("获取数据失败");

            }
        },requestBody);
    }

    /**
     * Mirrors loadPassword step for step, but uses fetchPasswordSecond and onPayPwdResetSuccess.
     * Keep the checks in both methods in step when changing either.
     */
    public void verifyPassword(RequestBody requestBody) {
        // Sends through fetchPasswordSecond on the same model that loadPassword uses.
        model.fetchPasswordSecond(new retrofit2.Callback<QueryPasswordBeans>() {
            @Override
            public void onResponse(Call<QueryPasswordBeans> call,
                          retrofit2.Response<QueryPasswordBeans> response) {

                if (response.isSuccessful()) {
                    QueryPasswordBeans entity = response.body();
                    if(entity != null){
                        // Same rule as in loadPassword: a missing return object is an error, even
                        // if the status would match.
                        if(entity.getReturnObj() != null){
                            String msg =entity.getReturnObj().getMsg();
                            if(entity.getStatusCode() == Constants.StatusCode.SUCCESS){
                                // The only outcome that differs from loadPassword: success lands
                                // in onPayPwdResetSuccess.
                                view.onPayPwdResetSuccess(entity);
                            }else{
                                Log.e("payPresenter", "onResponse: entity"+entity.toString() );
                                // Passes the server's message for a non-SUCCESS status, as
                                // loadPassword does.
                                view.onPayPwdError(msg);
                            }
                        }else{
                            view.onPayPwdError("获取数据失败");
                        }
                    }else{
                        Log.e("payPresenter", "onResponse: entity null");
                        view.onPayPwdError("获取数据失败");
                    }
                } else {
                    Log.e("payPresenter", "onResponse: ");
                    view.onPayPwdError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<QueryPasswordBeans> call, Throwable t) {
                Log.e("payPresenter", "onFailure: ");
                // Errors from both methods arrive through this one view method, so a view that
                // starts both cannot tell which call failed.
                view.onPayPwdError("获取数据失败");

            }
        },requestBody);
    }


}
