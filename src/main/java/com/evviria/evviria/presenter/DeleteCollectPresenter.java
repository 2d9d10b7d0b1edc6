/*
 * Sends a delete-collection request through DeleteCollectRequest and reports the reply to a
 * DeleteCollectCallback. requestDeleteCollect forwards the caller's RequestBody unchanged and
 * calls onCollectDeleted only when the HTTP code is 2xx.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.DeleterCollectBeans;
import com.evviria.evviria.request.DeleteCollectRequest;
import com.evviria.evviria.view.contract.DeleteCollectCallback;

import okhttp3.RequestBody;

public class DeleteCollectPresenter extends BasePresenter<DeleteCollectCallback> {

    private DeleteCollectCallback view;
    private DeleteCollectRequest api;

    public DeleteCollectPresenter(DeleteCollectCallback view) {
        this.view = view;
        this.api = new DeleteCollectRequest();
    }

    public void requestDeleteCollect(RequestBody params) {
        api.fetchDeleteCollect(new retrofit2.Callback<DeleterCollectBeans>() {
            @Override
            public void onResponse(Call<DeleterCollectBeans> call, retrofit2.Response<DeleterCollectBeans> response) {
                if (response.isSuccessful()) {
                    DeleterCollectBeans statusCode = response.body();
                    // The body is passed on as is, so judging whether the deletion took effect is
                    // up to the view. No status field is checked here.
                    view.onCollectDeleted(statusCode);
                }
            }

            @Override
            public void onFailure(Call<DeleterCollectBeans> call, Throwable t) {

            }
        }, params);
    }
}
