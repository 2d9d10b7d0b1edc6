package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.AppRaiseBeans;
import com.evviria.evviria.request.AppRaiseRequest;
import com.evviria.evviria.view.contract.AppRaiseView;

import okhttp3.x;

/**
 * Presenter for the app-raise screen. It builds its own AppRaiseRequest and sends results only to
 * the view given here.
 */
public class AppRaisePresenter extends BasePresenter<AppRaiseView>{
    private AppRaiseView view;
    private AppRaiseRequest model;
    public AppRaisePresenter(AppRaiseView view) {
        this.view = view;
        model = new AppRaiseRequest();
    }
    /**
     * The view is called only when response.a() is true. The other branch and the Throwable
     * callback leave the view as it is.
     */
    public void loadAppRaise(x param){
        model.fetchAppRaise(new d<AppRaiseBeans>() {
            @Override
            public void a(b_2<AppRaiseBeans> call, l<AppRaiseBeans> response) {
                if (response.a()){
                    AppRaiseBeans entity = response.b();
                    view.showAppRaise(entity);
                }
            }

            @Override
            public void a(b_2<AppRaiseBeans> call, Throwable t) {

            }
        }, param);
    }
}
