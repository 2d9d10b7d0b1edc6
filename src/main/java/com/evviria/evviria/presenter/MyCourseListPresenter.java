/*
 * Loads MyCourseEntity data with MyCenterRequest.fetchMyCourse for a CalendarView and calls
 * exactly one of onQuerySuccess or onQueryFailure for each reply or network failure. The checks
 * run in order: HTTP 2xx, non-null body, non-null returnObj, then a status code equal to
 * StatusCode.SUCCESS. The first check that fails decides the result. Every failure sends the same
 * text, so only the log messages can tell the stages apart. Their tag, myCoursePresenter, is
 * shared with MyCoursePresenter, so the message after the tag matters when reading logs.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCourseEntity;
import com.evviria.evviria.config.Constants.StatusCode;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CalendarView;

import okhttp3.RequestBody;

public class MyCourseListPresenter extends BasePresenter<CalendarView> {

    private CalendarView view;
    private MyCenterRequest model;
    public MyCourseListPresenter(CalendarView view) {
        this.view = view;
        model = new MyCenterRequest();
    }
    /**
     * Delivers MyCourseEntity to onQuerySuccess only after response.isSuccessful(), a non-null body and
     * returnObj, and a matching status code all pass.
     */
    public void loadMyCourse(RequestBody param) {
        model.fetchMyCourse(new Callback<MyCourseEntity>() {
            @Override
            public void onResponse(Call<MyCourseEntity> call, Response<MyCourseEntity> response) {
                if (response.isSuccessful()) {
                    MyCourseEntity entity = response.body();
                    if(entity!=null) {
                        if(entity.getReturnObj()!=null){
                            // Unlike the other presenters, no server msg is read here. A status
                            // code other than StatusCode.SUCCESS shows the generic "获取数据失败" text.
                            if(entity.getStatusCode()== StatusCode.SUCCESS){
                                view. onQuerySuccess(entity);
                            }else {
                                // Only the word entity is logged here, not the entity itself, so
                                // the unexpected status code does not appear in logcat.
                                Log.e("myCoursePresenter", "onResponse: entity" );
                                view.onQueryFailure("获取数据失败");
                            }
                        }else{
                            // A body that arrives without returnObj is treated as a failure even
                            // before its status code is looked at.
                            Log.e("myCoursePresenter", "onResponse: returnObj null" );
                            view.onQueryFailure("获取数据失败");
                        }
                    }else{
                        Log.e("myCoursePresenter", "onResponse: entity null" );
                        view.onQueryFailure("获取数据失败");
                    }
                } else {
                    // Non-2xx HTTP replies, such as 401 or 500, land here.
                    Log.e("myCoursePresenter", "onResponse: " );
                    view.onQueryFailure("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MyCourseEntity> call, Throwable t) {
                // A network or decoding Throwable gives the same text as a bad reply, and the
                // Throwable itself is not logged.
                Log.e("myCoursePresenter", "onFailure: " );
                view.onQueryFailure("获取数据失败");
            }
        }, param);
    }
}
