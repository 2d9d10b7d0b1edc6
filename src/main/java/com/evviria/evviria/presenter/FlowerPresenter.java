package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.FlowerEntity;
import com.evviria.evviria.request.FlowerRequest;
import com.evviria.evviria.view.contract.FlowerCallback;

import okhttp3.x;

public class FlowerPresenter extends BasePresenter<FlowerCallback> {

    private FlowerRequest api;
    private FlowerCallback view;

    public FlowerPresenter(FlowerCallback view) {
        this.view = view;
        this.api = new FlowerRequest();
    }

    /**
     * Fetches flower data. onFlower is the only view call, made only when response.a() is true.
     */
    public void requestFlower(x params) {
        api.fetchFlower(new a.d<FlowerEntity>() {
            @Override
            public void a(b_2<FlowerEntity> call, a.l<FlowerEntity> response) {
                if (response.a()) {
                    // The body is forwarded as it is, including null.
                    FlowerEntity statusCode = response.b();
                    view.onFlower(statusCode);
                }
            }

            @Override
            public void a(b_2<FlowerEntity> call, Throwable t) {
            }
        }, params);
    }
}
