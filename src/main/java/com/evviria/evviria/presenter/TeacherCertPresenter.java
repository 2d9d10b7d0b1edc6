/*
 * Fetches a teacher's certificates through a MyCenterRequest and shows them on a TeacherCertView.
 * queryTeacherCert sends the caller's body with a callback that filters the response through
 * nested checks. Each failed check logs which check failed under the tag "TeacherCertPresenter".
 * Every failed check, and a transport failure, ends in the same showMessage text, so only the log
 * tells them apart.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.TeacherCertEntity;
import com.evviria.evviria.config.Constants.StatusCode;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.TeacherCertView;

import okhttp3.RequestBody;

/**
 * 老师认证
 */

public class TeacherCertPresenter extends BasePresenter<TeacherCertView> {

    private TeacherCertView view;

    /**
     * Created once in the constructor and shared by each query.
     */
    private MyCenterRequest model;

    public TeacherCertPresenter(TeacherCertView view) {
        this.view = view;
        model = new MyCenterRequest();
    }

    /**
     * showCertificates needs three things: response.isSuccessful() true, a non-null body with a non-null
     * returnObj, and a status code equal to StatusCode.SUCCESS.
     */
    public void queryTeacherCert(RequestBody xBody){

        model.fetchTeacherCert(new Callback<TeacherCertEntity>() {
            @Override
            public void onResponse(Call<TeacherCertEntity> call, Response<TeacherCertEntity> response) {
                if (response.isSuccessful()){

                    TeacherCertEntity entity = response.body();
                    // The checks run from the outside in: body, then returnObj, then status. For
                    // example, a body with a returnObj but a status code other than
                    // StatusCode.SUCCESS logs the whole entity and shows "获取数据失败".
                    if (entity != null) {
                        if (entity.getReturnObj() != null){
                            if (entity.getStatusCode() == StatusCode.SUCCESS.intValue()) {
                                view.showCertificates(entity);
                            }else {
                                Log.e("TeacherCertPresenter", "onResponse: entity"+entity.toString());
                                view.showMessage("获取数据失败");
                            }
                        }else {
                            // A returnObj is required even though showCertificates receives the
                            // whole entity.
                            Log.e("TeacherCertPresenter", "onResponse: returnObj null");
                            view.showMessage("获取数据失败");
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
            public void onFailure(Call<TeacherCertEntity> call, Throwable t) {
                Log.e("TeacherCertPresenter", "onFailure: ");
                view.showMessage("获取数据失败");
            }
        }, xBody);
    }
}
