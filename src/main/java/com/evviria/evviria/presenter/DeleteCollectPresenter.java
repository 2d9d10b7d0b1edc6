package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.DeleterCollectBeans;
import com.evviria.evviria.request.DeleteCollectRequest;
import com.evviria.evviria.view.contract.DeleteCollectCallback;

import okhttp3.x;

public class DeleteCollectPresenter extends BasePresenter<DeleteCollectCallback> {

    private DeleteCollectCallback view;
    private DeleteCollectRequest api;

    public DeleteCollectPresenter(DeleteCollectCallback view) {
        this.view = view;
        this.api = new DeleteCollectRequest();
    }

    /**
     * Removes a collection entry described by params. The view hears back only through
     * onCollectDeleted.
     */
    public void requestDeleteCollect(x params) {
        api.fetchDeleteCollect(new a.d<DeleterCollectBeans>() {
            @Override
            public void a(b_2<DeleterCollectBeans> call, a.l<DeleterCollectBeans> response) {
                if (response.a()) {
                    // Forwarded without a null check, so a null body reaches the view as null.
                    DeleterCollectBeans statusCode = response.b();
                    view.onCollectDeleted(statusCode);
                }
            }

            @Override
            public void a(b_2<DeleterCollectBeans> call, Throwable t) {

            }
        }, params);
    }
}
