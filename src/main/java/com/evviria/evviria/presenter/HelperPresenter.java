/*
 * Drives a HelperView through four independent requests that share one MyCenterRequest model built
 * in the constructor. The helper-status and members requests check the reply in stages and pass
 * the server's msg on a status mismatch. The two reset requests forward any 2xx body as it is.
 * Each request has its own success method on the view, but failures from all four meet in one
 * error method, so only the message text shows which request failed. No call order is needed; each
 * method starts its own request.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.HelperStatusEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.Constants.StatusCode;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.HelperView;

import okhttp3.RequestBody;

/**
 * Holds four requests on one MyCenterRequest. Every failure goes to onError.
 */
public class HelperPresenter extends BasePresenter<HelperView> {
    private HelperView view;
    private MyCenterRequest model;
    public HelperPresenter(HelperView view) {
        this.view = view;
        model = new MyCenterRequest();
    }

    /**
     * Success needs response.isSuccessful() true, a non-null body and returnObj, and a status code equal to
     * StatusCode.SUCCESS.
     */
    public void loadHelperStatus(RequestBody param) {
        model.fetchHelperStatus(new Callback<HelperStatusEntity>() {
            @Override
            public void onResponse(Call<HelperStatusEntity> call, Response<HelperStatusEntity> response) {
                if (response.isSuccessful()) {
                    HelperStatusEntity entity = response.body();
                    if(entity!=null) {
                        if(entity.getReturnObj()!=null){
                            // msg is read only inside the non-null returnObj guard, so getMsg
                            // cannot throw. Only the mismatch branch below uses it.
                            String msg = entity.getReturnObj().getMsg();
                            if(entity.getStatusCode()== StatusCode.SUCCESS){
                                view. onHelperStatus(entity);
                            }else {
                                // Logs the whole entity before the server's msg goes to onError.
                                Log.e("HelperStatusPresenter", "onResponse: entity" + entity.toString());
                                view.onError(msg);
                            }
                        }else{
                            // The body is present but returnObj is null. onError gets the fixed
                            // text, and unlike the other failure branches nothing is logged.
                            view.onError("获取数据失败");
                        }
                    }else{
                        Log.e("HelperStatusPresenter", "onResponse: entity null" );
                        view.onError("获取数据失败");
                    }
                } else {
                    // A non-2xx HTTP status, such as 404 or 500, ends here with the fixed "获取数据失败"
                    // (failed to get data) rather than any server msg.
                    Log.e("HelperStatusPresenter", "onResponse:" );
                    view.onError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<HelperStatusEntity> call, Throwable t) {
                Log.e("HelperStatusPresenter", "onFailure:" );
                view.onError("获取数据失败");
            }
        }, param);
    }


    /**
     * Same checks as loadHelperStatus. A matching code goes to onMembersLoaded, while another code
     * shows the server's msg.
     */
    public void loadMembers(RequestBody param) {
        model.fetchMembers(new Callback<MembersEntity>() {
            @Override
            public void onResponse(Call<MembersEntity> call, Response<MembersEntity> response) {
                if (response.isSuccessful()) {
                    MembersEntity entity = response.body();
                    if(entity!=null){
                        if(entity.getReturnObj()!=null){
                            // msg is taken under the returnObj guard as in loadHelperStatus, and
                            // is used only when the status code does not match.
                            String msg = entity.getReturnObj().getMsg();
                            if(entity.getStatusCode()== StatusCode.SUCCESS){
                                view.onMembersLoaded(entity);
                            } else {
                                // The tag myHelperPresenter is also used by loadResetStatus's
                                // HTTP-error log, so the log text after the tag is what separates
                                // the two.
                                Log.e("myHelperPresenter", "onResponse: entity" + entity.toString());
                                view.onError(msg);
                            }
                        }else{
                            // A body with no returnObj fails silently in the log and sends only
                            // the fixed text.
                            view.onError("获取数据失败");
                        }
                    }else{
                        Log.e("myHelperPresenter", "onResponse: entity null" );
                        view.onError("获取数据失败");
                    }
                } else {
                    Log.e("myHelperPresenter", "onResponse:" );
                    view.onError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MembersEntity> call, Throwable t) {
                Log.e("myHelperPresenter", "onFailure:" );
                view.onError("获取数据失败");
            }
        }, param);
    }


    /**
     * The body goes to onStartResult as soon as response.isSuccessful() is true. No null or status-code
     * check is made here, unlike the two methods above.
     */
    public void loadResetStatus(RequestBody param) {
        model.fetchResetFirst(new Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call, Response<ResetEntity> response) {
                if (response.isSuccessful()) {
                    ResetEntity entity = response.body();
                    // onStartResult is the only success path. The view must judge the
                    // ResetEntity's status code itself, because any 2xx reply lands here.
                    view.onStartResult(entity);
                } else {
                    // The tags differ inside this method: the HTTP-error branch logs as
                    // myHelperPresenter, while onFailure logs as myPresenter.
                    Log.e("myHelperPresenter", "onResponse: " );
                    view.onError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.onError("获取数据失败");
            }
        }, param);
    }
    /**
     * Same pattern as loadResetStatus, but it uses fetchResetSecond and onEndResult. Both
     * return ResetEntity, so the view method is what keeps the two results apart.
     */
    public void loadResetUpdate(RequestBody param) {
        model.fetchResetSecond(new Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call, Response<ResetEntity> response) {
                if (response.isSuccessful()) {
                    ResetEntity entity = response.body();
                      // As with onStartResult, any status code inside the body is left for
                      // onEndResult to judge.
                      view. onEndResult(entity);
                } else {
                    // Both failure paths of this method log under the tag myPresenter with
                    // messages that carry no detail about the request.
                    Log.e("myPresenter", "onResponse: " );
                    view.onError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.onError("获取数据失败");
            }
        }, param);
    }

}
