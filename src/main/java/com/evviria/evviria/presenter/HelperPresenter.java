package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.HelperStatusEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.AppConfig;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.HelperView;

import okhttp3.x;

/**
 * Holds four requests on one MyCenterRequest. Every failure goes to showError.
 */
public class HelperPresenter extends BasePresenter<HelperView> {
    private HelperView view;
    private MyCenterRequest model;
    public HelperPresenter(HelperView view) {
        this.view = view;
        model = new MyCenterRequest();
    }

    /**
     * Success needs response.a() true, a non-null body and returnObj, and a status code equal to
     * AppConfig.width800.
     */
    public void loadHelperStatus(x param) {
        model.fetchHelperStatus(new d<HelperStatusEntity>() {
            @Override
            public void a(b_2<HelperStatusEntity> call, l<HelperStatusEntity> response) {
                if (response.a()) {
                    HelperStatusEntity entity = response.b();
                    // The null checks come before getMsg(), since reading from a null body or a
                    // null returnObj would throw.
                    if(entity!=null) {
                        if(entity.getReturnObj()!=null){
                            String msg = entity.getReturnObj().getMsg();
                            if(entity.getStatusCode()== AppConfig.width800){
                                view. showHelperStatus(entity);
                            }else {
                                // Logs the whole entity before the server's msg goes to showError.
                                Log.e("HelperStatusPresenter", "onResponse: entity" + entity.toString());
                                view.showError(msg);
                            }
                        }
                    }else{
                        Log.e("HelperStatusPresenter", "onResponse: entity null" );
                        view.showError("获取数据失败");
                    }
                } else {
                    Log.e("HelperStatusPresenter", "onResponse:" );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<HelperStatusEntity> call, Throwable t) {
                Log.e("HelperStatusPresenter", "onFailure:" );
                view.showError("获取数据失败");
            }
        }, param);
    }


    /**
     * Same checks as loadHelperStatus. A matching code goes to showMembers, while another code
     * shows the server's msg.
     */
    public void loadMembers(x param) {
        model.fetchMembers(new d<MembersEntity>() {
            @Override
            public void a(b_2<MembersEntity> call, l<MembersEntity> response) {
                if (response.a()) {
                    MembersEntity entity = response.b();
                    // The null checks guard the getMsg() call below.
                    if(entity!=null){
                        if(entity.getReturnObj()!=null){
                            String msg = entity.getReturnObj().getMsg();
                            if(entity.getStatusCode()== AppConfig.width800){
                                view.showMembers(entity);
                            } else {
                                Log.e("myHelperPresenter", "onResponse: entity" + entity.toString());
                                view.showError(msg);
                            }
                        }
                    }else{
                        Log.e("myHelperPresenter", "onResponse: entity null" );
                        view.showError("获取数据失败");
                    }
                } else {
                    Log.e("myHelperPresenter", "onResponse:" );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MembersEntity> call, Throwable t) {
                Log.e("myHelperPresenter", "onFailure:" );
                view.showError("获取数据失败");
            }
        }, param);
    }


    /**
     * The body goes to showResetStatus as soon as response.a() is true. No null or status-code
     * check is made here, unlike the two methods above.
     */
    public void loadResetStatus(x param) {
        model.fetchResetFirst(new d<ResetEntity>() {
            @Override
            public void a(b_2<ResetEntity> call, l<ResetEntity> response) {
                if (response.a()) {
                    ResetEntity entity = response.b();
                    view.showResetStatus(entity);
                } else {
                    Log.e("myHelperPresenter", "onResponse: " );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<ResetEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, param);
    }
    /**
     * Same pattern as loadResetStatus, but it uses fetchResetSecond and showResetUpdate. Both
     * return ResetEntity, so the view method is what keeps the two results apart.
     */
    public void loadResetUpdate(x param) {
        model.fetchResetSecond(new d<ResetEntity>() {
            @Override
            public void a(b_2<ResetEntity> call, l<ResetEntity> response) {
                if (response.a()) {
                    ResetEntity entity = response.b();
                      view. showResetUpdate(entity);
                } else {
                    Log.e("myPresenter", "onResponse: " );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<ResetEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, param);
    }

}
