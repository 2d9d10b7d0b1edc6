/*
 * Changes the user's password through a ResetRequest and reports to a ResetPwdView. The
 * constructor stores the view and builds the request. reset sends the caller's body, routing
 * success to onResetResult and failures to onResetFailed.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.request.ResetRequest;
import com.evviria.evviria.view.contract.ResetPwdView;

import okhttp3.RequestBody;

/**
 * 修改密码
 */

public class ResetPresenter extends BasePresenter<ResetPwdView> {

    private ResetPwdView view;

    /**
     * One request object per presenter, created in the constructor.
     */
    private ResetRequest model;

    public ResetPresenter(ResetPwdView view) {
        this.view = view;
        model = new ResetRequest();
    }

    /**
     * A false response.isSuccessful() and a Throwable both log under "resetPresenter" and show the same
     * message, so the view sees one outcome for both.
     */
    public void reset(RequestBody xBody) {

        model.fetchReset(new Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call, Response<ResetEntity> response) {
                if (response.isSuccessful()){
                    ResetEntity entity = response.body();
                    // The body is passed on with no null or status check, so onResetResult has to
                    // judge whether the change took effect.
                    view.onResetResult(entity);
                }else {
                    Log.e("resetPresenter", "onResponse: ");
                    view.onResetFailed("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.e("resetPresenter", "onFailure: ");
                view.onResetFailed("获取数据失败");
            }
        }, xBody);
    }


}
