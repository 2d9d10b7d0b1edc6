/*
 * Sends an address request through AddressRequest.fetchResetSecond and reports the result to a
 * ResetCallback. The constructor stores the view and builds the request object. requestAddressItem
 * then routes a 2xx response body to onReset, and it routes every other outcome to onResetError
 * with one fixed message.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.request.AddressRequest;
import com.evviria.evviria.view.contract.ResetCallback;

import okhttp3.RequestBody;

public class AddressItemPresenter extends BasePresenter<ResetCallback> {

    private AddressRequest api;
    private ResetCallback view;

    public AddressItemPresenter(ResetCallback view) {
        this.view = view;
        this.api = new AddressRequest();
    }

    public void requestAddressItem(RequestBody params) {
        api.fetchResetSecond(new retrofit2.Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call, retrofit2.Response<ResetEntity> response) {
                // isSuccessful is true only for HTTP 2xx codes. A 404 or 500 reply therefore lands
                // in the else branch, not in onFailure.
                if (response.isSuccessful()) {
                    ResetEntity statusCode = response.body();
                    view.onReset(statusCode);
                } else {
                    Log.e("AddressItemPresenter", "onResponse: ");
                    view.onResetError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.e("AddressItemPresenter", "onFailure: ");
                view.onResetError("获取数据失败");
            }
        }, params);
    }
}
