package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.AboutUsEntity;
import com.evviria.evviria.request.AboutUsRequest;
import com.evviria.evviria.view.contract.AboutUsView;

import okhttp3.x;

/**
 * 关于我们
 */

public class AboutUsPresenter extends BasePresenter<AboutUsView> {

    private AboutUsView view;

    private AboutUsRequest model;

    /**
     * Keeps the view and builds its own AboutUsRequest.
     */
    public AboutUsPresenter(AboutUsView view) {
        this.view = view;
        model = new AboutUsRequest();
    }

    /**
     * Both a false response.a() and a Throwable reach the view as the same showMessage text, and
     * neither is logged.
     */
    public void queryAboutUs(x xBody){

        model.fetchAboutUs(new d<AboutUsEntity>() {
            @Override
            public void a(b_2<AboutUsEntity> call, l<AboutUsEntity> response) {
                if (response.a()){
                    AboutUsEntity entity = response.b();
                    view.onAboutUs(entity);
                }else {
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void a(b_2<AboutUsEntity> call, Throwable t) {
                view.showMessage("获取数据失败");
            }
        },xBody);
    }
}
