/*
 * Fetches the user's collection list through MyCenterRequest.fetchMyCollection and reports it to a
 * CollectTipsView. requestCollects does more than pass the body through: it reads the server
 * message from getReturnObj(). It shows the collection only when the body's own status code
 * matches Constants.StatusCode.SUCCESS. Transport failures and non-2xx replies share one fixed
 * error text.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CollectTipsView;

import okhttp3.RequestBody;

public class CollectPresenter extends BasePresenter<CollectTipsView> {

    private CollectTipsView view;
    private MyCenterRequest api;

    public CollectPresenter(CollectTipsView view) {
        this.view = view;
        this.api = new MyCenterRequest();
    }

    public void requestCollects(RequestBody params) {
        api.fetchMyCollection(new retrofit2.Callback<MyCollectionEntity>() {
            @Override
            public void onResponse(Call<MyCollectionEntity> call, retrofit2.Response<MyCollectionEntity> response) {
                if (response.isSuccessful()) {
                    MyCollectionEntity statusCode = response.body();
                    // Left empty when getReturnObj() is null, and passed to showError as it is.
                    String msg = "";
                    // A 2xx reply with a null body skips this block, and the view gets no call at
                    // all for that response.
                    if (statusCode != null) {
                        if (statusCode.getReturnObj() != null) {
                            msg = statusCode.getReturnObj().getMsg();
                        }
                        // Success requires the status code to equal Constants.StatusCode.SUCCESS. Any
                        // other code sends the server message to showError.
                        if (statusCode.getStatusCode() == Constants.StatusCode.SUCCESS.intValue()) {
                            view.showCollection(statusCode);
                        } else {
                            view.showError(msg);
                        }
                    }
                } else {
                    // Reached for HTTP replies outside 2xx. The body is not read here, so no
                    // server message is available and the fixed text is shown instead.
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
