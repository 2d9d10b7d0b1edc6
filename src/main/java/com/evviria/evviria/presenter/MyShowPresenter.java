/*
 * Loads the user's show list through a ShowRequest and passes it to a MyShowView. The constructor
 * wires up the view and the request. queryMyShow sends the caller's body with an anonymous
 * Callback.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyShowBeans;
import com.evviria.evviria.request.ShowRequest;
import com.evviria.evviria.view.contract.MyShowView;

import okhttp3.RequestBody;

/**
 *我的演奏
 */
public class MyShowPresenter extends BasePresenter<MyShowView> {

    private MyShowView view;//view的接口
    /**
     * Created once in the constructor and reused by each queryMyShow call.
     */
    private ShowRequest model;

    public MyShowPresenter(MyShowView view) {
        this.view = view;
        model = new ShowRequest();
    }

    /**
     * onShowListLoaded is reached only when response.isSuccessful() is true and gets response.body() as is. xBody goes
     * on unchanged.
     */
    public void queryMyShow(RequestBody xBody) {

        model.fetchShow(new Callback<MyShowBeans>() {
            @Override
            public void onResponse(Call<MyShowBeans> call, Response<MyShowBeans> response) {
                if (response.isSuccessful()) {

                    MyShowBeans beans = response.body();  //获得的实体类

                    view.onShowListLoaded(beans);
                }
            }

            // A transport failure is dropped silently, as is a non-successful HTTP response above.
            // The view gets no call in either case.
            @Override
            public void onFailure(Call<MyShowBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
