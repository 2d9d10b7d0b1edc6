/*
 * Loads area data through AreaRequest.fetchArea for an AreaCallback. requestEditPosition forwards
 * a 2xx body to onArea and otherwise sends onAreaError. In both error paths it first logs under
 * the editPositionPresenter tag.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.AreaEntity;
import com.evviria.evviria.request.AreaRequest;
import com.evviria.evviria.view.contract.AreaCallback;

import okhttp3.RequestBody;

public class EditPositionPresenter extends BasePresenter<AreaCallback> {

    private AreaRequest api;
    private AreaCallback view;

    public EditPositionPresenter(AreaCallback view) {
        this.view = view;
        this.api = new AreaRequest();
    }

    public void requestEditPosition(RequestBody params) {
        api.fetchArea(new retrofit2.Callback<AreaEntity>() {
            @Override
            public void onResponse(Call<AreaEntity> call, retrofit2.Response<AreaEntity> response) {
                if (response.isSuccessful()) {
                    AreaEntity statusCode = response.body();
                    view.onArea(statusCode);
                } else {
                    Log.e("editPositionPresenter", "onResponse: ");
                    // A non-2xx HTTP reply gets this text, while onFailure sends a different one.
                    // The view can therefore tell a server error reply from a call that produced
                    // no usable response.
                    view.onAreaError("服务数据异常");
                }
            }

            @Override
            public void onFailure(Call<AreaEntity> call, Throwable t) {
                Log.e("editPositionPresenter", "onFailure: ");
                view.onAreaError("服务响应异常");
            }
        }, params);
    }
}
