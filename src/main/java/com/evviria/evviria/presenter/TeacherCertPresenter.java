package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.TeacherCertEntity;
import com.evviria.evviria.config.AppConfig;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.TeacherCertView;

import okhttp3.x;

/**
 * 老师认证
 */

public class TeacherCertPresenter extends BasePresenter<TeacherCertView> {

    private TeacherCertView view;

    private MyCenterRequest model;

    public TeacherCertPresenter(TeacherCertView view) {
        this.view = view;
        model = new MyCenterRequest();
    }

    /**
     * onTeacherCert needs three things: response.a() true, a non-null body with a non-null
     * returnObj, and a status code equal to AppConfig.width800.
     */
    public void queryTeacherCert(x xBody){

        model.fetchTeacherCert(new d<TeacherCertEntity>() {
            @Override
            public void a(b_2<TeacherCertEntity> call, l<TeacherCertEntity> response) {
                if (response.a()){

                    TeacherCertEntity entity = response.b();
                    if (entity != null) {
                        if (entity.getReturnObj() != null){
                            // intValue() makes this a numeric comparison rather than a reference
                            // one.
                            if (entity.getStatusCode() == AppConfig.width800.intValue()) {
                                view.onTeacherCert(entity);
                            }else {
                                // The whole entity is logged on a rejected status, so its
                                // toString() output ends up in the error log.
                                Log.e("TeacherCertPresenter", "onResponse: entity"+entity.toString());
                                view.showMessage("获取数据失败");
                            }
                        }
                    }else {
                        Log.e("TeacherCertPresenter", "onResponse: entity null");
                        view.showMessage("获取数据失败");
                    }
                }else {
                    Log.e("TeacherCertPresenter", "onResponse: ");
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void a(b_2<TeacherCertEntity> call, Throwable t) {
                Log.e("TeacherCertPresenter", "onFailure: ");
                view.showMessage("获取数据失败");
            }
        }, xBody);
    }
}
