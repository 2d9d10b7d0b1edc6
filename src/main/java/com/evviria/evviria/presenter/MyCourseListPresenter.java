package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCourseEntity;
import com.evviria.evviria.config.AppConfig;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CalendarView;

import okhttp3.x;

public class MyCourseListPresenter extends BasePresenter<CalendarView> {

    private CalendarView view;
    private MyCenterRequest model;
    public MyCourseListPresenter(CalendarView view) {
        this.view = view;
        model = new MyCenterRequest();
    }
    /**
     * Delivers MyCourseEntity to showMyCourse only after response.a(), a non-null body and
     * returnObj, and a matching status code all pass.
     */
    public void loadMyCourse(x param) {
        model.fetchMyCourse(new d<MyCourseEntity>() {
            @Override
            public void a(b_2<MyCourseEntity> call, l<MyCourseEntity> response) {
                if (response.a()) {
                    MyCourseEntity entity = response.b();
                    if(entity!=null) {
                        if(entity.getReturnObj()!=null){
                            // Unlike the other presenters, no server msg is read here. A status
                            // code other than AppConfig.width800 shows the generic "获取数据失败" text.
                            if(entity.getStatusCode()== AppConfig.width800){
                                view. showMyCourse(entity);
                            }else {
                                Log.e("myCoursePresenter", "onResponse: entity" );
                                view.showError("获取数据失败");
                            }
                        }
                    }else{
                        // A null body also gets the generic text, so the view sees the same
                        // message for every failure.
                        Log.e("myCoursePresenter", "onResponse: entity null" );
                        view.showError("获取数据失败");
                    }
                } else {
                    Log.e("myCoursePresenter", "onResponse: " );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MyCourseEntity> call, Throwable t) {
                Log.e("myCoursePresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, param);
    }
}
