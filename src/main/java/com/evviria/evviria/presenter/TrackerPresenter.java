package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyTrackerBeans;
import com.evviria.evviria.request.TrackerRequest;
import com.evviria.evviria.view.contract.TrackerView;

import okhttp3.x;

/**
 *我的跟踪
 */
public class TrackerPresenter extends BasePresenter<TrackerView> {

    private TrackerView view;//view的接口
    private TrackerRequest model;

    /**
     * Builds a fresh TrackerRequest per presenter and keeps the view that later receives results.
     */
    public TrackerPresenter(TrackerView view) {
        this.view = view;
        model = new TrackerRequest();
    }

    /**
     * onTracker is called only on the branch where response.a() is true, and receives response.b()
     * as is. xBody goes to fetchTracker unchanged.
     */
    public void queryTracker(x xBody) {

        model.fetchTracker(new d<MyTrackerBeans>() {
            @Override
            public void a(b_2<MyTrackerBeans> call, l<MyTrackerBeans> response) {
                if (response.a()) {

                    MyTrackerBeans beans = response.b();  //获得的实体类

                    view.onTracker(beans);
                }
            }

            @Override
            public void a(b_2<MyTrackerBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
