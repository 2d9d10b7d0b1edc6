package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.config.AppConfig;
import com.evviria.evviria.request.AccountRequest;
import com.evviria.evviria.view.contract.RecoverPswView;

import okhttp3.x;

/**
 * 重置密码
 */

public class RecoverPresenter extends BasePresenter<RecoverPswView> {

    /**
     * Every method here reports back through this view, either with a typed result or with a text
     * message through showMessage.
     */
    private RecoverPswView view;

    private AccountRequest model;

    public RecoverPresenter(RecoverPswView view) {
        this.view = view;
        model = new AccountRequest();

    }

    /**
     * verify and reset share one pattern. A true response.a() sends response.b() to the view. A
     * false one or a Throwable both end in the same "获取数据出错" message, so the user sees one outcome
     * for both.
     */
    public void verify(x xBody) {
        model.fetchVerify(new d<VerifyEntity>() {
            @Override
            public void a(b_2<VerifyEntity> call, l<VerifyEntity> response) {
                if (response.a()) {
                    VerifyEntity entity = response.b();

                    view.onVerify(entity);
                } else {
                    view.showMessage("获取数据出错");
                    Log.i("-recoverPresenter-", "error");
                }
            }

            @Override
            public void a(b_2<VerifyEntity> call, Throwable t) {
                Log.i("-recoverPresenter-", "failure");
                view.showMessage("获取数据出错");
            }
        }, xBody);

    }

    public void reset(x xBody) {
        model.fetchReset(new d<ResetEntity>() {
            @Override
            public void a(b_2<ResetEntity> call, l<ResetEntity> response) {
                if (response.a()) {
                    ResetEntity entity = response.b();

                    view.onReset(entity);
                } else {
                    view.showMessage("获取数据出错");
                    Log.i("-recoverPresenter-", "error");
                }
            }

            @Override
            public void a(b_2<ResetEntity> call, Throwable t) {
                Log.i("-recoverPresenter-", "failure");
                view.showMessage("获取数据出错");
            }
        }, xBody);

    }

    /**
     * queryPassword checks more than the other methods. The body must be non-null, carry a
     * returnObj, and have a status code equal to AppConfig.width800 before onPassword runs.
     */
    public void queryPassword(x xBody) {

        model.fetchPassword(new d<QueryPasswordBeans>() {
            @Override
            public void a(b_2<QueryPasswordBeans> call, l<QueryPasswordBeans> response) {
                if (response.a()) {
                    QueryPasswordBeans beans = response.b();  //获得的实体类
                    if (beans != null) {
                        String msg;
                        // msg is read before the status check so that a rejected status can show
                        // the server's own message.
                        if (beans.getReturnObj() != null) {
                            msg = beans.getReturnObj().getMsg();
                            // intValue() makes this a numeric comparison rather than a reference
                            // one.
                            if (beans.getStatusCode() == AppConfig.width800.intValue()) {
                                view.onPassword(beans);
                            } else {
                                Log.e("recoverPresenter", "onResponse: entity" + beans.toString());
                                view.showMessage(msg);
                            }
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
            public void a(b_2<QueryPasswordBeans> call, Throwable t) {
                Log.e("recoverPresenter", "onFailure: ");
                view.showMessage("获取数据失败");
            }
        }, xBody);
    }

    /**
     * queryUser reports failures with the same text as verify and reset, which differs from the
     * "获取数据失败" text queryPassword uses.
     */
    public void queryUser(x xBody){

        model.fetchUser(new d<UserEntity>() {
            @Override
            public void a(b_2<UserEntity> call, l<UserEntity> response) {
                if (response.a()){

                    UserEntity entity = response.b();
                    view.onUser(entity);
                    Log.d("-recoverPresenter-", entity.getStatusCode()+" " +entity.toString());
                }else {
                    view.showMessage("获取数据出错");
                    Log.i("-recoverPresenter-", "error");
                }
            }

            @Override
            public void a(b_2<UserEntity> call, Throwable t) {
                Log.e("-recoverPresenter-", "failure");
                view.showMessage("获取数据出错");
            }
        },xBody);

    }
}
