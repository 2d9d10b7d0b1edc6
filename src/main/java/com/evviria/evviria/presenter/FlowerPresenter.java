/*
 * Fetches flower data through FlowerRequest and hands it to a FlowerCallback. getFlowerList is the
 * only request method: it passes the caller's RequestBody and an inline callback to fetchFlower.
 * The callback forwards the 2xx body to the view unchanged.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.FlowerEntity;
import com.evviria.evviria.request.FlowerRequest;
import com.evviria.evviria.view.contract.FlowerCallback;

import okhttp3.RequestBody;

public class FlowerPresenter extends BasePresenter<FlowerCallback> {

    private FlowerRequest api;
    private FlowerCallback view;

    public FlowerPresenter(FlowerCallback view) {
        this.view = view;
        this.api = new FlowerRequest();
    }

    /**
     * Fetches flower data. onFlower is the only view call, made only when response.isSuccessful() is true.
     */
    public void getFlowerList(RequestBody params) {
        api.fetchFlower(new retrofit2.Callback<FlowerEntity>() {
            @Override
            public void onResponse(Call<FlowerEntity> call, retrofit2.Response<FlowerEntity> response) {
                if (response.isSuccessful()) {
                    // The body is not null-checked, so a 2xx reply with no content reaches
                    // onFlower as null.
                    FlowerEntity statusCode = response.body();
                    view.onFlower(statusCode);
                }
            }

            @Override
            public void onFailure(Call<FlowerEntity> call, Throwable t) {
            }
        }, params);
    }
}
