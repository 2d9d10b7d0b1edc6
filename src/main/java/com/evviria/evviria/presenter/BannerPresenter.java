/*
 * Fetches MyBannerPicBeans through a BannerPicRequest model and hands them to the BannerView
 * supplied in the constructor. The model is built once per presenter and reused for every
 * loadBanner call. The param body goes to fetchBannerPic unchanged.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyBannerPicBeans;
import com.evviria.evviria.request.BannerPicRequest;
import com.evviria.evviria.view.contract.BannerView;

import okhttp3.RequestBody;

public class BannerPresenter extends BasePresenter<BannerView>{
    private BannerView view;
    private BannerPicRequest model;
    public BannerPresenter(BannerView view) {
        this.view = view;
        model = new BannerPicRequest();
    }
    /**
     * The banner reaches onBannerPic only when response.isSuccessful() is true. Otherwise, and on a Throwable,
     * the view is not called at all.
     */
    public void loadBanner(RequestBody param){
        model.fetchBannerPic(new Callback<MyBannerPicBeans>() {
            @Override
            public void onResponse(Call<MyBannerPicBeans> call, Response<MyBannerPicBeans> response) {
                // Retrofit counts only HTTP codes 200 to 299 as successful. The body is not
                // inspected, so whatever was decoded, including null for an empty reply, reaches
                // the view as it is.
                if (response.isSuccessful()){
                    MyBannerPicBeans entity = response.body();
                    view.onBannerPic(entity);
                }
            }

            @Override
            public void onFailure(Call<MyBannerPicBeans> call, Throwable t) {

            }
        }, param);
    }


}
