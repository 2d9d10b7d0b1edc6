/*
 * Sends the param body with MyCenterRequest.fetchResetThird and turns each ResetEntity reply or
 * network failure into one view call: onCommentSuccess with the entity, or onCommentError with a
 * message. The checks run in a fixed order: HTTP 2xx, non-null body, non-null returnObj, then the
 * status code. The first check that fails decides the outcome. Only the status mismatch passes the
 * server's msg. Every earlier stage, and onFailure, sends the fixed "获取数据失败" (failed to get data),
 * so the view cannot tell those stages apart.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.Constants.StatusCode;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CommentCourseView;

import okhttp3.RequestBody;

public class CommentCoursePresenter extends BasePresenter<CommentCourseView>{
    private CommentCourseView view;
    private MyCenterRequest model;

    public CommentCoursePresenter(CommentCourseView view) {
        this.view = view;
        model = new MyCenterRequest();
    }
    /**
     * Calls fetchResetThird and hands the ResetEntity to onCommentSuccess. Success needs response.isSuccessful()
     * true, a non-null body and returnObj, and a matching status code.
     */
    public void loadCommentCourse(RequestBody param) {
        model.fetchResetThird(new Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call, Response<ResetEntity> response) {
                if (response.isSuccessful()) {
                    ResetEntity entity = response.body();
                    if(entity!=null) {
                        if(entity.getReturnObj()!=null){
                            // msg is read only inside the non-null returnObj guard, so getMsg
                            // cannot throw on a missing returnObj. Only the mismatch branch uses
                            // it.
                            String msg = entity.getReturnObj().getMsg();
                            // Only StatusCode.SUCCESS counts as success. Any other code shows the
                            // server's msg as it is.
                            if(entity.getStatusCode()== StatusCode.SUCCESS){
                                view. onCommentSuccess(entity);
                            }else {
                                // The whole entity is logged before the server's msg goes to the
                                // view, so the unexpected reply can be found in logcat.
                                Log.e("CommentCoursePresenter", "onResponse: entity"+entity.toString() );
                                view.onCommentError(msg);
                            }
                        }else{
                            // This branch is reached with a body but no returnObj. It is the only
                            // failure branch in this method that writes no log line.
                            view.onCommentError("获取数据失败");
                        }
                    }else{
                        Log.e("CommentCoursePresenter", "onResponse: entity null" );
                        view.onCommentError("获取数据失败");
                    }
                } else {
                    Log.e("CommentCoursePresenter", "onResponse: " );
                    view.onCommentError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.e("CommentCoursePresenter", "onFailure: " );
                view.onCommentError("获取数据失败");
            }
        }, param);
    }
}
