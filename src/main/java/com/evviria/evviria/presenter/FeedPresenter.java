/*
 * Sends feedback text and feedback pictures through one PictureResetRequest and reports back to a
 * FeedView. upload and uploadPicture work independently. Each hands the caller's body to a
 * different fetch method, routes a successful body to its own view callback and sends any failure
 * to onError. Nothing in this class links the two calls or keeps state between them.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.request.PictureResetRequest;
import com.evviria.evviria.view.contract.FeedView;

import okhttp3.RequestBody;

/**
 * 反馈
 */

public class FeedPresenter extends BasePresenter<FeedView> {

    private FeedView view;

    /**
     * One request object, created in the constructor, serves both upload and uploadPicture.
     */
    private PictureResetRequest model;

    public FeedPresenter(FeedView view) {
        this.view = view;
        model = new PictureResetRequest();
    }

    /**
     * upload reuses ResetEntity as its result type. A false response.isSuccessful() and a Throwable both show
     * "上传失败".
     */
    public void upload(RequestBody xBody){
        model.fetchReset(new Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call, Response<ResetEntity> response) {
                if (response.isSuccessful()){
                    ResetEntity entity = response.body();
                    view.onFeedbackResult(entity);
                }else {
                    // The log tags differ by branch ("-feed-" here, "feed-fail" below), so logcat
                    // can tell an HTTP error from a transport failure.
                    Log.e("-feed-", "presenter-error");
                    view.onError("上传失败");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.e("feed-fail", "presenter-error");
                view.onError("上传失败");
            }
        },xBody);
    }

    /**
     * Works like upload but goes through fetchPicture. A successful PictureEntity body reaches
     * onPicUploaded unchecked, and both kinds of failure show "上传失败" through onError.
     */
    public void uploadPicture(RequestBody xBody){

        model.fetchPicture(new Callback<PictureEntity>() {
            @Override
            public void onResponse(Call<PictureEntity> call, Response<PictureEntity> response) {
                if (response.isSuccessful()){
                    PictureEntity entity = response.body();
                    view.onPicUploaded(entity);
                }else {
                    // Again the tags differ by branch, "-feed-pic" for an HTTP error and
                    // "feed-pic" for a transport failure.
                    Log.e("-feed-pic", "presenter-error");
                    view.onError("上传失败");
                }
            }

            @Override
            public void onFailure(Call<PictureEntity> call, Throwable t) {
                Log.e("feed-pic", "presenter-error");
                view.onError("上传失败");
            }
        },xBody);
    }


}
