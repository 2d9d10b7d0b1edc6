package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CollectTipView;

import okhttp3.RequestBody;

public class CollectTipPresenter extends BasePresenter<CollectTipView> {

    private CollectTipView view;
    private MyCenterRequest api;

    public CollectTipPresenter(CollectTipView view) {
        this.view = view;
        this.api = new MyCenterRequest();
    }

    /**
     * Loads the collection list, and the outcome goes one of three ways: showCollection, showError
     * with the server message, or showError with fixed text.
     */
    public void requestCollectTips(RequestBody params) {
        api.fetchMyCollection(new retrofit2.Callback<MyCollectionEntity>() {
            @Override
            public void onResponse(Call<MyCollectionEntity> call, retrofit2.Response<MyCollectionEntity> response) {
                if (response.isSuccessful()) {
                    MyCollectionEntity statusCode = response.body();
                    // Stays empty when getReturnObj() is null, and is then what showError receives.
                    String msg = "";
                    // A null body produces no view call at all.
                    if (statusCode != null) {
                        if (statusCode.getReturnObj() != null) {
                            msg = statusCode.getReturnObj().getMsg();
                        }
                        // Only a status code equal to Constants.StatusCode.SUCCESS counts as success. Any
                        // other code sends msg to showError.
                        if (statusCode.getStatusCode() == Constants.StatusCode.SUCCESS.intValue()) {
                            view.showCollection(statusCode);
                        } else {
                            view.showError(msg);
                        }
                    }
                } else {
                    Log.e("collectTipPresenter", "onResponse: ");
                    view.showError("获取数据失败");
                }

            }

            @Override
            public void onFailure(Call<MyCollectionEntity> call, Throwable t) {
                Log.e("collectTipPresenter", "onFailure: ");
                view.showError("获取数据失败");
            }
        }, params);
    }
}
