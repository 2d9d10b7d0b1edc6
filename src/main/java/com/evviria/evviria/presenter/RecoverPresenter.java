/*
 * Drives account recovery against one AccountRequest through four steps: a verify step, a reset
 * step, a password query and a user query, each reported to a RecoverPswView. Every method passes
 * the caller's body unchanged to its fetch method with an anonymous Callback. verify and reset
 * forward the response body as is, while queryPassword and queryUser inspect it before calling the
 * view. No state is kept between calls, so the order of the steps is up to the caller. Failures
 * end in showMessage with a fixed text ("获取数据出错", or "获取数据失败" in queryPassword), except when
 * queryPassword receives a non-SUCCESS status and shows the server's own message.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.config.Constants.StatusCode;
import com.evviria.evviria.request.AccountRequest;
import com.evviria.evviria.view.contract.RecoverPswView;

import okhttp3.RequestBody;

/**
 * 重置密码
 */

public class RecoverPresenter extends BasePresenter<RecoverPswView> {

    private RecoverPswView view;

    /**
     * Created in the constructor; all four methods go through this one request object.
     */
    private AccountRequest model;

    public RecoverPresenter(RecoverPswView view) {
        this.view = view;
        model = new AccountRequest();

    }

    /**
     * verify and reset share one pattern. A true response.isSuccessful() sends response.body() to the view. A
     * false one or a Throwable both end in the same "获取数据出错" message, so the user sees one outcome
     * for both.
     */
    public void verify(RequestBody xBody) {
        model.fetchVerify(new Callback<VerifyEntity>() {
            @Override
            public void onResponse(Call<VerifyEntity> call, Response<VerifyEntity> response) {
                if (response.isSuccessful()) {
                    VerifyEntity entity = response.body();

                    view.onVerifyResult(entity);
                } else {
                    view.showMessage("获取数据出错");
                    // Both kinds of failure log at level i under the same tag. Only the text
                    // "error" or "failure" tells them apart.
                    Log.i("-recoverPresenter-", "error");
                }
            }

            @Override
            public void onFailure(Call<VerifyEntity> call, Throwable t) {
                Log.i("-recoverPresenter-", "failure");
                view.showMessage("获取数据出错");
            }
        }, xBody);

    }

    /**
     * Sends the reset body through fetchReset and reports through onResetStatus.
     */
    public void reset(RequestBody xBody) {
        model.fetchReset(new Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call, Response<ResetEntity> response) {
                if (response.isSuccessful()) {
                    ResetEntity entity = response.body();

                    view.onResetStatus(entity);
                } else {
                    view.showMessage("获取数据出错");
                    Log.i("-recoverPresenter-", "error");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.i("-recoverPresenter-", "failure");
                view.showMessage("获取数据出错");
            }
        }, xBody);

    }

    /**
     * queryPassword checks more than the other methods. The body must be non-null, carry a
     * returnObj, and have a status code equal to StatusCode.SUCCESS before onResetPwdSuccess runs.
     */
    public void queryPassword(RequestBody xBody) {

        model.fetchPassword(new Callback<QueryPasswordBeans>() {
            @Override
            public void onResponse(Call<QueryPasswordBeans> call, Response<QueryPasswordBeans> response) {
                if (response.isSuccessful()) {
                    QueryPasswordBeans beans = response.body();  //获得的实体类
                    if (beans != null) {
                        String msg;
                        if (beans.getReturnObj() != null) {
                            // msg is read before the status check so it can be shown when the
                            // status is not SUCCESS. For example, a body whose statusCode differs
                            // from StatusCode.SUCCESS and whose returnObj carries a server text
                            // makes that text, not a fixed one, the message the user sees.
                            msg = beans.getReturnObj().getMsg();
                            if (beans.getStatusCode() == StatusCode.SUCCESS.intValue()) {
                                view.onResetPwdSuccess(beans);
                            } else {
                                Log.e("recoverPresenter", "onResponse: entity" + beans.toString());
                                view.showMessage(msg);
                            }
                        } else {
                            // A body without a returnObj counts as a failure. Unlike the other
                            // failure branches here, it is not logged.
                            view.showMessage("获取数据失败");
                        }
                    } else {
                        Log.e("recoverPresenter", "onResponse: entity null");
                        view.showMessage("获取数据失败");
                    }

                } else {
                    Log.e("recoverPresenter", "onResponse: ");
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<QueryPasswordBeans> call, Throwable t) {
                Log.e("recoverPresenter", "onFailure: ");
                view.showMessage("获取数据失败");
            }
        }, xBody);
    }

    /**
     * Asks fetchUser for the account. A null body is caught here and turned into "获取数据出错" instead
     * of reaching onUserResult.
     */
    public void queryUser(RequestBody xBody){

        model.fetchUser(new Callback<UserEntity>() {
            @Override
            public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
                if (response.isSuccessful()){

                    UserEntity entity = response.body();
                    if (entity == null) {
                        view.showMessage("获取数据出错");
                        // The early return keeps the Log.d below from calling methods on a null
                        // entity.
                        return;
                    }
                    view.onUserResult(entity);
                    // This is logged after the view call, so if onUserResult throws, the log line
                    // is skipped.
                    Log.d("-recoverPresenter-", entity.getStatusCode()+" " +entity.toString());
                }else {
                    view.showMessage("获取数据出错");
                    Log.i("-recoverPresenter-", "error");
                }
            }

            @Override
            public void onFailure(Call<UserEntity> call, Throwable t) {
                // queryUser is the only method in this class that logs a transport failure at
                // level e; verify and reset use level i.
                Log.e("-recoverPresenter-", "failure");
                view.showMessage("获取数据出错");
            }
        },xBody);

    }
}
