package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.TryToListenBeans;
import com.evviria.evviria.request.TryToListenRequest;
import com.evviria.evviria.view.contract.IdListView;

import okhttp3.x;

/**
 * 查询试听课
 */
public class TryToListenPresenter extends BasePresenter<IdListView> {
    private IdListView view;//view的接口
    private TryToListenRequest model;

    /**
     * The view given here is an IdListView, and onTryToListen is the only method this presenter
     * calls on it.
     */
    public TryToListenPresenter(IdListView view) {
        this.view = view;
        model = new TryToListenRequest();
    }

    /**
     * xBody goes on unchanged. The view hears back only when response.a() is true, receiving
     * response.b() unchecked.
     */
    public void queryTryToListen(x xBody) {

        model.fetchTryToListen(new d<TryToListenBeans>() {
            @Override
            public void a(b_2<TryToListenBeans> call, l<TryToListenBeans> response) {
                if (response.a()) {

                    TryToListenBeans beans = response.b();  //获得的实体类

                    view.onTryToListen(beans);
                }
            }

            @Override
            public void a(b_2<TryToListenBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
