package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.AreaEntity;
import com.evviria.evviria.request.AreaRequest;
import com.evviria.evviria.view.contract.AreaCallback;

import okhttp3.x;

public class EditPositionPresenter extends BasePresenter<AreaCallback> {

    private AreaRequest api;
    private AreaCallback view;

    public EditPositionPresenter(AreaCallback view) {
        this.view = view;
        this.api = new AreaRequest();
    }

    /**
     * Loads area data for position editing. Errors go to onAreaError, with a different text for
     * each of the two error paths.
     */
    public void requestEditPosition(x params) {
        api.fetchArea(new a.d<AreaEntity>() {
            @Override
            public void a(b_2<AreaEntity> call, a.l<AreaEntity> response) {
                if (response.a()) {
                    AreaEntity statusCode = response.b();
                    view.onArea(statusCode);
                } else {
                    Log.e("editPositionPresenter", "onResponse: ");
                    // This text differs from the one the failure branch sends, so the view can
                    // tell the two cases apart.
                    view.onAreaError("服务数据异常");
                }
            }

            @Override
            public void a(b_2<AreaEntity> call, Throwable t) {
                Log.e("editPositionPresenter", "onFailure: ");
                view.onAreaError("服务响应异常");
            }
        }, params);
    }
}
