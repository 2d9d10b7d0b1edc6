package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CollectTipView;

import okhttp3.x;

public class CollectTipPresenter extends BasePresenter<CollectTipView> {

    private CollectTipView view;
    private MyCenterRequest api;

    public CollectTipPresenter(CollectTipView view) {
        this.view = view;
        this.api = new MyCenterRequest();
    }

    /**
     * Loads the collection list, and the outcome goes one of three ways: onCollectTips, onError
     * with the server message, or onError with fixed text.
     */
    public void requestCollectTips(x params) {
        api.fetchMyCollection(new a.d<MyCollectionEntity>() {
            @Override
            public void a(b_2<MyCollectionEntity> call, a.l<MyCollectionEntity> response) {
                if (response.a()) {
                    MyCollectionEntity statusCode = response.b();
                    // Stays empty when getReturnObj() is null, and is then what onError receives.
                    String msg = "";
                    // A null body produces no view call at all.
                    if (statusCode != null) {
                        if (statusCode.getReturnObj() != null) {
                            msg = statusCode.getReturnObj().getMsg();
                        }
                        // Only a status code equal to Constants.WEIXIN_KEY counts as success. Any
                        // other code sends msg to onError.
                        if (statusCode.getStatusCode() == Constants.WEIXIN_KEY.intValue()) {
                            view.onCollectTips(statusCode);
                        } else {
                            view.onError(msg);
                        }
                    }
                } else {
                    Log.e("collectTipPresenter", "onResponse: ");
                    view.onError("获取数据失败");
                }

            }

            @Override
            public void a(b_2<MyCollectionEntity> call, Throwable t) {
                Log.e("collectTipPresenter", "onFailure: ");
                view.onError("获取数据失败");
            }
        }, params);
    }
}
