/*
 * Sends an address request through ResetEntityRequest and reports the outcome to an AddressView.
 * loadReset passes the caller's request body and an anonymous Retrofit callback to fetchReset. The
 * callback then calls showResult for a 2xx reply, or showMessage for any other outcome.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.request.ResetEntityRequest;
import com.evviria.evviria.view.contract.AddressView;

import okhttp3.RequestBody;

public class BuildAddressPresenter  extends BasePresenter<AddressView> {

    /**
     * Created together with the presenter, so each instance has its own request object and
     * loadReset needs no setup call first.
     */
    private ResetEntityRequest model = new ResetEntityRequest();
    /**
     * Set once in the constructor. Every outcome of the callback goes to this view.
     */
    private AddressView view;

    public BuildAddressPresenter(AddressView view) {
        this.view = view;
    }

    /**
     * A false response.isSuccessful() and the failure callback show different texts. The body itself goes to
     * showResult unchecked.
     */
    public void loadReset(RequestBody requestBody) {
        model.fetchReset(new retrofit2.Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call,
                          retrofit2.Response<ResetEntity> response) {

                if (response.isSuccessful()) {
                    ResetEntity entity = response.body();
                    view.showResult(entity);
                } else {
                    // The log line holds only the tag and callback name. The HTTP status code is
                    // not recorded.
                    Log.e("BuildAddressPresenter", "onResponse: ");
                    view.showMessage("服务数据异常");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.e("BuildAddressPresenter", "onFailure: ");
                view.showMessage("服务响应异常");
            }
        },requestBody);
    }


}
