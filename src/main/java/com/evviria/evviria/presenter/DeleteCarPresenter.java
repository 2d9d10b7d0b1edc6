package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyDeleteCarBeans;
import com.evviria.evviria.request.DeleteCarRequest;
import com.evviria.evviria.view.contract.DeleteCarCallback;

import okhttp3.x;

public class DeleteCarPresenter extends BasePresenter<DeleteCarCallback> {

    private DeleteCarCallback view;
    private DeleteCarRequest api;

    public DeleteCarPresenter(DeleteCarCallback view) {
        this.view = view;
        this.api = new DeleteCarRequest();
    }

    /**
     * Sends a delete request built from params. onCarDeleted is the view's only signal and carries
     * the body unchecked.
     */
    public void requestDeleteCar(x params) {
        api.fetchDeleteCar(new a.d<MyDeleteCarBeans>() {
            @Override
            public void a(b_2<MyDeleteCarBeans> call, a.l<MyDeleteCarBeans> response) {
                // No view call follows when response.a() is false.
                if (response.a()) {
                    MyDeleteCarBeans statusCode = response.b();
                    view.onCarDeleted(statusCode);
                }
            }

            @Override
            public void a(b_2<MyDeleteCarBeans> call, Throwable t) {

            }
        }, params);
    }
}
