/*
 * Drives three address calls for an AddressCallback through one shared AddressRequest:
 * fetchAddress, fetchResetFirst and fetchResetThird. Each public method sends the caller's
 * RequestBody and maps a 2xx reply to its own view method: onAddress, onResetSuccess or
 * onResetFailure. In all three methods, every non-2xx reply and failed call goes to onAddressError
 * with one fixed text. The methods share no state besides the view and api fields, so they may be
 * called in any order.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.AddressEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.request.AddressRequest;
import com.evviria.evviria.view.contract.AddressCallback;

import okhttp3.RequestBody;

public class EditAddressPresenter extends BasePresenter<AddressCallback> {

    /**
     * Shared by all three request methods and created once in the constructor.
     */
    private AddressRequest api;
    private AddressCallback view;

    public EditAddressPresenter(AddressCallback view) {
        this.view = view;
        this.api = new AddressRequest();
    }

    public void requestEditAddress(RequestBody params) {
        api.fetchAddress(new retrofit2.Callback<AddressEntity>() {
            @Override
            public void onResponse(Call<AddressEntity> call, retrofit2.Response<AddressEntity> response) {
                if (response.isSuccessful()) {
                    AddressEntity statusCode = response.body();
                    view.onAddress(statusCode);
                } else {
                    Log.e("editAddressPresenter", "onResponse: ");
                    view.onAddressError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<AddressEntity> call, Throwable t) {
                Log.e("editAddressPresenter", "onFailure: ");
                view.onAddressError("获取数据失败");
            }
        }, params);
    }

    /**
     * Success is reported through onResetSuccess, but errors go through onAddressError, the same
     * path the fetch uses. The view therefore cannot tell from the callback alone which of the
     * three calls failed.
     */
    public void requestResetAddress(RequestBody params) {
        api.fetchResetFirst(new retrofit2.Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call, retrofit2.Response<ResetEntity> response) {
                if (response.isSuccessful()) {
                    ResetEntity statusCode = response.body();
                    view.onResetSuccess(statusCode);
                } else {
                    Log.e("editAddressPresenter", "onResponse: ");
                    view.onAddressError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.e("editAddressPresenter", "onFailure: ");
                view.onAddressError("获取数据失败");
            }
        }, params);
    }

    public void requestDefaultAddress(RequestBody params) {
        api.fetchResetThird(new retrofit2.Callback<ResetEntity>() {
            @Override
            public void onResponse(Call<ResetEntity> call, retrofit2.Response<ResetEntity> response) {
                if (response.isSuccessful()) {
                    ResetEntity statusCode = response.body();
                    view.onResetFailure(statusCode);
                } else {
                    // Non-2xx replies here log the same tag and text as in the other two methods,
                    // so the log line does not show which call failed.
                    Log.e("editAddressPresenter", "onResponse: ");
                    view.onAddressError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<ResetEntity> call, Throwable t) {
                Log.e("editAddressPresenter", "onFailure: ");
                view.onAddressError("获取数据失败");
            }
        }, params);
    }
}
