/*
 * Sends a delete request through DeleteCarRequest.fetchDeleteCar and reports the reply to a
 * DeleteCarCallback. requestDeleteCar passes its params through untouched, using an inline
 * Retrofit callback that hands the 2xx response body to onCarDeleted.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyDeleteCarBeans;
import com.evviria.evviria.request.DeleteCarRequest;
import com.evviria.evviria.view.contract.DeleteCarCallback;

import okhttp3.RequestBody;

public class DeleteCarPresenter extends BasePresenter<DeleteCarCallback> {

    private DeleteCarCallback view;
    private DeleteCarRequest api;

    public DeleteCarPresenter(DeleteCarCallback view) {
        this.view = view;
        this.api = new DeleteCarRequest();
    }

    /**
     * params goes to fetchDeleteCar as the second argument, after the callback. The presenter
     * neither reads nor builds it, so the caller supplies the whole request body.
     */
    public void requestDeleteCar(RequestBody params) {
        api.fetchDeleteCar(new retrofit2.Callback<MyDeleteCarBeans>() {
            @Override
            public void onResponse(Call<MyDeleteCarBeans> call, retrofit2.Response<MyDeleteCarBeans> response) {
                // No view call follows when response.isSuccessful() is false.
                if (response.isSuccessful()) {
                    MyDeleteCarBeans statusCode = response.body();
                    view.onCarDeleted(statusCode);
                }
            }

            @Override
            public void onFailure(Call<MyDeleteCarBeans> call, Throwable t) {

            }
        }, params);
    }
}
