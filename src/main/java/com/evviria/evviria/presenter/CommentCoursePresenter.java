package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.AppConfig;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CommentCourseView;

import okhttp3.x;

public class CommentCoursePresenter extends BasePresenter<CommentCourseView>{
    private CommentCourseView view;
    private MyCenterRequest model;

    public CommentCoursePresenter(CommentCourseView view) {
        this.view = view;
        model = new MyCenterRequest();
    }
    /**
     * Calls fetchResetThird and hands the ResetEntity to showComment. Success needs response.a()
     * true, a non-null body and returnObj, and a matching status code.
     */
    public void loadCommentCourse(x param) {
        model.fetchResetThird(new d<ResetEntity>() {
            @Override
            public void a(b_2<ResetEntity> call, l<ResetEntity> response) {
                if (response.a()) {
                    ResetEntity entity = response.b();
                    // Both null checks come before getMsg(), because reading returnObj from a null
                    // body or calling getMsg() on a null returnObj would throw.
                    if(entity!=null) {
                        if(entity.getReturnObj()!=null){
                            String msg = entity.getReturnObj().getMsg();
                            // Only AppConfig.width800 counts as success. Any other code shows the
                            // server's msg as it is.
                            if(entity.getStatusCode()== AppConfig.width800){
                                view. showComment(entity);
                            }else {
                                Log.e("CommentCoursePresenter", "onResponse: entity"+entity.toString() );
                                view.showError(msg);
                            }
                        }
                    }else{
                        // A null body gets the generic "获取数据失败" text instead of a server message.
                        Log.e("CommentCoursePresenter", "onResponse: entity null" );
                        view.showError("获取数据失败");
                    }
                } else {
                    Log.e("CommentCoursePresenter", "onResponse: " );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<ResetEntity> call, Throwable t) {
                Log.e("CommentCoursePresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, param);
    }
}
