package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.ContactView;

import okhttp3.x;

/**
 * Passes customer-service lookups from MyCenterRequest to a ContactView. Errors are logged under
 * the "ContactPresenter" tag before the view is told.
 */
public class ContactPresenter extends BasePresenter<ContactView> {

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
    public void requestContacts(x params) {
        api.fetchCallService(new a.d<CallServiceEntity>() {
            @Override
            public void a(b_2<CallServiceEntity> call, a.l<CallServiceEntity> response) {
                // The body goes to onContacts without a null check. Both error branches send the
                // same fixed text, so the view sees a single error case.
                if (response.a()) {
                    CallServiceEntity statusCode = response.b();
                    view.onContacts(statusCode);
                } else {
                    Log.e("ContactPresenter", "onResponse: ");
                    view.onError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<CallServiceEntity> call, Throwable t) {
                Log.e("ContactPresenter", "onFailure: ");
                view.onError("获取数据失败");
            }
        }, params);
    }
}
