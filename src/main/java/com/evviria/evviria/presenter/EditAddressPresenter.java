package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.AddressEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.request.AddressRequest;
import com.evviria.evviria.view.contract.AddressCallback;

import okhttp3.x;

/**
 * Handles three address calls that share one AddressCallback. Every error path from any of them
 * goes to onAddressError with the same text, so the view cannot tell which call failed.
 */
public class EditAddressPresenter extends BasePresenter<AddressCallback> {

    private AddressRequest api;
    private AddressCallback view;

    public EditAddressPresenter(AddressCallback view) {
        this.view = view;
        this.api = new AddressRequest();
    }

    /**
     * Saves the edited address through fetchAddress. A successful body goes to onAddress.
     */
    public void requestEditAddress(x params) {
        api.fetchAddress(new a.d<AddressEntity>() {
            @Override
            public void a(b_2<AddressEntity> call, a.l<AddressEntity> response) {
                if (response.a()) {
                    AddressEntity statusCode = response.b();
                    view.onAddress(statusCode);
                } else {
                    Log.e("editAddressPresenter", "onResponse: ");
                    view.onAddressError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<AddressEntity> call, Throwable t) {
                Log.e("editAddressPresenter", "onFailure: ");
                view.onAddressError("获取数据失败");
            }
        }, params);
    }

    /**
     * Calls fetchResetFirst. A successful body goes to onResetSuccess.
     */
    public void requestResetAddress(x params) {
        api.fetchResetFirst(new a.d<ResetEntity>() {
            @Override
            public void a(b_2<ResetEntity> call, a.l<ResetEntity> response) {
                if (response.a()) {
                    ResetEntity statusCode = response.b();
                    view.onResetSuccess(statusCode);
                } else {
                    Log.e("editAddressPresenter", "onResponse: ");
                    view.onAddressError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<ResetEntity> call, Throwable t) {
                Log.e("editAddressPresenter", "onFailure: ");
                view.onAddressError("获取数据失败");
            }
        }, params);
    }

    /**
     * Calls fetchResetThird and passes a successful body to onResetFailure. Errors go to
     * onAddressError like the other two calls.
     */
    public void requestDefaultAddress(x params) {
        api.fetchResetThird(new a.d<ResetEntity>() {
            @Override
            public void a(b_2<ResetEntity> call, a.l<ResetEntity> response) {
                if (response.a()) {
                    ResetEntity statusCode = response.b();
                    view.onResetFailure(statusCode);
                } else {
                    Log.e("editAddressPresenter", "onResponse: ");
                    view.onAddressError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<ResetEntity> call, Throwable t) {
                Log.e("editAddressPresenter", "onFailure: ");
                view.onAddressError("获取数据失败");
            }
        }, params);
    }
}
