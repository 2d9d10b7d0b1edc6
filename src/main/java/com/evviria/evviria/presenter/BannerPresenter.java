package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyBannerPicBeans;
import com.evviria.evviria.request.BannerPicRequest;
import com.evviria.evviria.view.contract.BannerView2;

import okhttp3.x;

public class BannerPresenter extends BasePresenter<BannerView2>{
    private BannerView2 view;
    private BannerPicRequest model;
    public BannerPresenter(BannerView2 view) {
        this.view = view;
        model = new BannerPicRequest();
    }
    /**
     * The banner reaches showBanner only when response.a() is true. Otherwise, and on a Throwable,
     * the view is not called at all.
     */
    public void loadBanner(x param){
        model.fetchBannerPic(new d<MyBannerPicBeans>() {
            @Override
            public void a(b_2<MyBannerPicBeans> call, l<MyBannerPicBeans> response) {
                if (response.a()){
                    MyBannerPicBeans entity = response.b();
                    view.showBanner(entity);
                }
            }

            @Override
            public void a(b_2<MyBannerPicBeans> call, Throwable t) {

            }
        }, param);
    }


}
