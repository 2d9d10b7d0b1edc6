/*
 * Requests customer-service contact information through MyCenterRequest.fetchCallService for a
 * ContactView. requestContacts forwards a 2xx body to onCallServiceSuccess. Non-2xx replies and
 * failed calls each log under the ContactPresenter tag and then call onCallServiceError.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.ContactView;

import okhttp3.RequestBody;

public class ContactPresenter extends BasePresenter<ContactView> {

    /**
     * Built fresh in the constructor, so each presenter has its own MyCenterRequest instance.
     */
    private MyCenterRequest api;
    private ContactView view;

    public ContactPresenter(ContactView view) {
        this.view = view;
        this.api = new MyCenterRequest();
    }

    /**
     * 获取客服信息
     *
     * @param params 请求参数
     */
    public void requestContacts(RequestBody params) {
        api.fetchCallService(new retrofit2.Callback<CallServiceEntity>() {
            @Override
            public void onResponse(Call<CallServiceEntity> call, retrofit2.Response<CallServiceEntity> response) {
                // The body goes to onCallServiceSuccess without a null check. Both error branches send the
                // same fixed text, so the view sees a single error case.
                if (response.isSuccessful()) {
                    CallServiceEntity statusCode = response.body();
                    view.onCallServiceSuccess(statusCode);
                } else {
                    Log.e("ContactPresenter", "onResponse: ");
                    view.onCallServiceError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<CallServiceEntity> call, Throwable t) {
                // Only the tag and a fixed label are logged. The Throwable t is neither logged nor
                // forwarded, so the cause does not appear in this log line or reach the view.
                Log.e("ContactPresenter", "onFailure: ");
                view.onCallServiceError("获取数据失败");
            }
        }, params);
    }
}
