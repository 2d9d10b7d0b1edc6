package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.BonusEntity;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.request.BonusRequest;
import com.evviria.evviria.view.contract.BonusView;

import okhttp3.x;

/**
 * Serves three requests through one BonusRequest. Bonus errors go to showError, while call-service
 * errors go to their own callback.
 */
public class MyPresenter extends BasePresenter<BonusView> {

    private BonusView view;
    private BonusRequest model;

    public MyPresenter(BonusView view) {
        this.view = view;
        model = new BonusRequest();
    }

    /**
     * On success the body goes straight to showBonus with no status-code check.
     */
    public void loadBonus(x params) {
        model.fetchBonus(new d<BonusEntity>() {
            @Override
            public void a(b_2<BonusEntity> call, l<BonusEntity> response) {
                if (response.a()) {
                    BonusEntity entity = response.b();
                    view.showBonus(entity);
                } else {
                    Log.e("myPresenter", "onResponse: " );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<BonusEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, params);
    }

    /**
     * Also delivers to showBonus, so the view cannot tell this answer from one sent by loadBonus.
     */
    public void loadBonusHistory(x params) {
        model.fetchBonusSecond(new d<BonusEntity>() {
            @Override
            public void a(b_2<BonusEntity> call, l<BonusEntity> response) {
                if (response.a()) {
                    BonusEntity entity = response.b();
                    view.showBonus(entity);
                } else {
                    Log.e("myPresenter", "onResponse: " );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<BonusEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, params);
    }


    /**
     * Errors here go to showCallServiceError instead of showError, so a failed call-service load
     * stays apart from bonus errors.
     */
    public void loadCallService(x params) {
        model.fetchCallService(new d<CallServiceEntity>() {
            @Override
            public void a(b_2<CallServiceEntity> call, l<CallServiceEntity> response) {
                if (response.a()) {
                    CallServiceEntity entity = response.b();
                    view.showCallService(entity);
                } else {
                    Log.e("myPresenter", "onResponse: " );
                    view.showCallServiceError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<CallServiceEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.showCallServiceError("获取数据失败");
            }
        }, params);
    }



}
