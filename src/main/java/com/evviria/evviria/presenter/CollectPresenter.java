package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CollectTipsView;

import okhttp3.x;

public class CollectPresenter extends BasePresenter<CollectTipsView> {

    private CollectTipsView view;
    private MyCenterRequest api;

    public CollectPresenter(CollectTipsView view) {
        this.view = view;
        this.api = new MyCenterRequest();
    }

    /**
     * Follows the same flow as CollectTipPresenter against fetchMyCollection, but reports to a
     * CollectTipsView.
     */
    public void requestCollects(x params) {
        api.fetchMyCollection(new a.d<MyCollectionEntity>() {
            @Override
            public void a(b_2<MyCollectionEntity> call, a.l<MyCollectionEntity> response) {
                if (response.a()) {
                    MyCollectionEntity statusCode = response.b();
                    // Left empty when getReturnObj() is null, and passed to onError as it is.
                    String msg = "";
                    // No view callback fires for a null body.
                    if (statusCode != null) {
                        if (statusCode.getReturnObj() != null) {
                            msg = statusCode.getReturnObj().getMsg();
                        }
                        // Success requires the status code to equal Constants.WEIXIN_KEY. Any
                        // other code sends the server message to onError.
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
