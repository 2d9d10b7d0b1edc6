/*
 * Fetches course items with MyCenterRequest.fetchCourseItem and reports to a CourseItemCallback.
 * onCourseItem gets the entity when every check passes; otherwise onCourseItemError gets a
 * message. The checks go HTTP 2xx, non-null body, non-null returnObj, then status code. Only a
 * code mismatch forwards the server's msg, and the earlier stages send the fixed "获取数据失败" (failed
 * to get data).
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CourseItemEntity;
import com.evviria.evviria.config.Constants.StatusCode;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CourseItemCallback;

import okhttp3.RequestBody;

public class MyCoursePresenter extends BasePresenter<CourseItemCallback>{
    private CourseItemCallback view;
    private MyCenterRequest model;
    public MyCoursePresenter(CourseItemCallback view) {
        this.view = view;
        model = new MyCenterRequest();
    }
    /**
     * Every path, onFailure included, ends in exactly one call on the view, either onCourseItem or
     * onCourseItemError.
     */
    public void loadCourseItems(RequestBody param){
        model.fetchCourseItem(new Callback<CourseItemEntity>() {
            @Override
            public void onResponse(Call<CourseItemEntity> call, Response<CourseItemEntity> response) {
                if (response.isSuccessful()){
                    CourseItemEntity entity = response.body();
                    if(entity!=null) {
                        if(entity.getReturnObj()!=null){
                            // msg is read only under the non-null returnObj guard, so getMsg
                            // cannot throw on a missing returnObj.
                            String msg = entity.getReturnObj().getMsg();
                            // Only StatusCode.SUCCESS counts as success. Any other code passes the
                            // server's msg to onCourseItemError.
                            if(entity.getStatusCode()== StatusCode.SUCCESS){
                                view.onCourseItem(entity);
                            }else {
                                // The tag myCoursePresenter is also used by MyCourseListPresenter,
                                // so log lines from both presenters appear under one tag.
                                Log.e("myCoursePresenter", "onResponse: entity" );
                                view.onCourseItemError(msg);
                            }
                        }else{
                            Log.e("myCoursePresenter", "onResponse: returnObj null" );
                            view.onCourseItemError("获取数据失败");
                        }
                    }else{
                        Log.e("myCoursePresenter", "onResponse: entity null" );
                        view.onCourseItemError("获取数据失败");
                    }
                }else{
                    Log.e("myCoursePresenter", "onResponse: " );
                    view.onCourseItemError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<CourseItemEntity> call, Throwable t) {
                // The Throwable is neither logged nor passed on. The view sees only the fixed
                // text.
                Log.e("myCoursePresenter", "onFailure: " );
                view.onCourseItemError("获取数据失败");
            }
        }, param);
    }
}
