/*
 * Serves a BonusView with three requests on one BonusRequest model: fetchBonus, fetchBonusSecond
 * and fetchCallService. Each callback forwards a 2xx body unchecked to its view method. Any other
 * HTTP status or a Throwable becomes the fixed "获取数据失败" (failed to get data). The two bonus
 * requests share showBonusList and showError, while the call-service request uses showCallService
 * and showMessage. Every log line uses the tag myPresenter with the same short text, so the logs
 * cannot tell the three requests apart.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.BonusEntity;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.request.BonusRequest;
import com.evviria.evviria.view.contract.BonusView;

import okhttp3.RequestBody;

public class MyPresenter extends BasePresenter<BonusView> {

    private BonusView view;
    private BonusRequest model;

    public MyPresenter(BonusView view) {
        this.view = view;
        model = new BonusRequest();
    }

    /**
     * On success the body goes straight to showBonusList with no status-code check.
     */
    public void loadBonus(RequestBody params) {
        // Each call builds a new anonymous callback that reads only the view field, so overlapping
        // calls share no state inside this class.
        model.fetchBonus(new Callback<BonusEntity>() {
            @Override
            public void onResponse(Call<BonusEntity> call, Response<BonusEntity> response) {
                if (response.isSuccessful()) {
                    BonusEntity entity = response.body();
                    // A 2xx reply with no body reaches showBonusList as null.
                    view.showBonusList(entity);
                } else {
                    Log.e("myPresenter", "onResponse: " );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<BonusEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, params);
    }

    /**
     * Also delivers to showBonusList, so the view cannot tell this answer from one sent by loadBonus.
     */
    public void exchangeBonus(RequestBody params) {
        // This uses fetchBonusSecond. Its success and error handling match loadBonus step for
        // step.
        model.fetchBonusSecond(new Callback<BonusEntity>() {
            @Override
            public void onResponse(Call<BonusEntity> call, Response<BonusEntity> response) {
                if (response.isSuccessful()) {
                    BonusEntity entity = response.body();
                    view.showBonusList(entity);
                } else {
                    Log.e("myPresenter", "onResponse: " );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<BonusEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, params);
    }


    /**
     * Errors here go to showMessage instead of showError, so a failed call-service load
     * stays apart from bonus errors.
     */
    public void loadCallService(RequestBody params) {
        model.fetchCallService(new Callback<CallServiceEntity>() {
            @Override
            public void onResponse(Call<CallServiceEntity> call, Response<CallServiceEntity> response) {
                if (response.isSuccessful()) {
                    CallServiceEntity entity = response.body();
                    // The CallServiceEntity goes out unchecked, so a 2xx reply with no body
                    // reaches showCallService as null.
                    view.showCallService(entity);
                } else {
                    Log.e("myPresenter", "onResponse: " );
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<CallServiceEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: " );
                view.showMessage("获取数据失败");
            }
        }, params);
    }



}
