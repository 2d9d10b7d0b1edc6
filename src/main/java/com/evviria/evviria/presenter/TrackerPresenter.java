/*
 * Loads the user's tracking records through a TrackerRequest and hands them to a TrackerView. The
 * constructor stores the view and builds the request. queryTracker sends the body with a callback
 * that reports only successful responses.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyTrackerBeans;
import com.evviria.evviria.request.TrackerRequest;
import com.evviria.evviria.view.contract.TrackerView;

import okhttp3.RequestBody;

/**
 *我的跟踪
 */
public class TrackerPresenter extends BasePresenter<TrackerView> {

    private TrackerView view;//view的接口
    /**
     * Created once in the constructor and reused by each queryTracker call.
     */
    private TrackerRequest model;

    public TrackerPresenter(TrackerView view) {
        this.view = view;
        model = new TrackerRequest();
    }

    /**
     * onTrackerLoaded is called only on the branch where response.isSuccessful() is true, and receives response.body()
     * as is. xBody goes to fetchTracker unchanged.
     */
    public void queryTracker(RequestBody xBody) {

        model.fetchTracker(new Callback<MyTrackerBeans>() {
            @Override
            public void onResponse(Call<MyTrackerBeans> call, Response<MyTrackerBeans> response) {
                if (response.isSuccessful()) {

                    MyTrackerBeans beans = response.body();  //获得的实体类

                    view.onTrackerLoaded(beans);
                }
            }

            // A transport failure is dropped, as is a non-successful response, so the view gets no
            // call in either case.
            @Override
            public void onFailure(Call<MyTrackerBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
