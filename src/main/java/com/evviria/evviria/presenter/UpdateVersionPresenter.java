package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyUpdateVersionsBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.request.UpdateVersionRequest;
import com.evviria.evviria.view.contract.MainView;

import okhttp3.RequestBody;

/**
 * 用户更新版本
 */
public class UpdateVersionPresenter extends BasePresenter<MainView> {
    /**
     * Both queries report to this MainView, through onVersionChecked and onCustomerQueried.
     */
    private MainView view;//view的接口
    private UpdateVersionRequest model;

    public UpdateVersionPresenter(MainView view) {
        this.view = view;
        model = new UpdateVersionRequest();
    }

    /**
     * onVersionChecked runs only when response.isSuccessful() is true, with response.body() passed unchecked.
     */
    public void queryUpdateVersion(RequestBody xBody) {

        model.fetchUpdateVersions(new Callback<MyUpdateVersionsBeans>() {
            @Override
            public void onResponse(Call<MyUpdateVersionsBeans> call, Response<MyUpdateVersionsBeans> response) {
                if (response.isSuccessful()) {

                    MyUpdateVersionsBeans beans = response.body();  //获得的实体类

                    view.onVersionChecked(beans);
                }
            }

            @Override
            public void onFailure(Call<MyUpdateVersionsBeans> call, Throwable t) {

            }
        }, xBody);
    }

    /**
     * queryCustomer logs a false response.isSuccessful() and a Throwable under "UpdateVersionPresenter", and
     * no message goes to the view. onCustomerQueried gets response.body() unchecked.
     */
    public void queryCustomer(RequestBody xBody){

        model.fetchCustomer(new Callback<QueryCustomerBeans>() {
            @Override
            public void onResponse(Call<QueryCustomerBeans> call, Response<QueryCustomerBeans> response) {
                if (response.isSuccessful()){

                    QueryCustomerBeans beans = response.body();  //获得的实体类

                    view.onCustomerQueried(beans);
                }else {
                    Log.e("UpdateVersionPresenter", "onResponse");
                }
            }

            @Override
            public void onFailure(Call<QueryCustomerBeans> call, Throwable t) {
                Log.e("UpdateVersionPresenter", "onFailure");
            }
        },xBody);


    }

}
