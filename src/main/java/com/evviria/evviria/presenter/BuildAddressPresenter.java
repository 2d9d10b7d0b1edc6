package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.request.ResetEntityRequest;
import com.evviria.evviria.view.contract.AddressView;

import okhttp3.x;

/**
 * Builds an address by driving an AddressView with the result of fetchReset.
 */
public class BuildAddressPresenter  extends BasePresenter<AddressView> {

    private ResetEntityRequest model = new ResetEntityRequest();
    private AddressView view;

    public BuildAddressPresenter(AddressView view) {
        this.view = view;
    }

    /**
     * A false response.a() and the failure callback show different texts. The body itself goes to
     * showReset unchecked.
     */
    public void loadReset(x requestBody) {
        model.fetchReset(new a.d<ResetEntity>() {
            @Override
            public void a(b_2<ResetEntity> call,
                          a.l<ResetEntity> response) {

                if (response.a()) {
                    ResetEntity entity = response.b();
                    view.showReset(entity);
                } else {
                    Log.e("BuildAddressPresenter", "onResponse: ");
                    view.showError("服务数据异常");
                }
            }

            @Override
            public void a(b_2<ResetEntity> call, Throwable t) {
                Log.e("BuildAddressPresenter", "onFailure: ");
                view.showError("服务响应异常");
            }
        },requestBody);
    }


}
