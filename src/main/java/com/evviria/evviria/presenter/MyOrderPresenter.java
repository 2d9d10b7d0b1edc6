package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyOrderEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.OrderView;

import okhttp3.x;

/**
 * Drives the order screen: the result of one fetchMyOrder call goes to the OrderView given here.
 */
public class MyOrderPresenter extends BasePresenter<OrderView> {
    private MyCenterRequest model = new MyCenterRequest();
    private OrderView view;

    public MyOrderPresenter(OrderView view) {
        this.view = view;
    }

    /**
     * A null body ends the callback with no view call. A body whose status differs from
     * Constants.AppConfig.width800 goes to showError.
     */
    public void loadOrders(x requestBody) {
        model.fetchMyOrder(new a.d<MyOrderEntity>() {
            @Override
            public void a(b_2<MyOrderEntity> call,
                                   a.l<MyOrderEntity> response) {

                if (response.a()) {
                    MyOrderEntity entity = response.b();
                    // Stays empty when getReturnObj() is null, so showError can receive an empty
                    // string.
                    String msg = "";
                    if(entity != null){
                        if(entity.getReturnObj() != null){
                            msg =entity.getReturnObj().getMsg();
                        }
                        // the server's success status code
                        if(entity.getStatusCode() == Constants.AppConfig.width800){
                            view.showOrder(entity);
                        }else{
                            view.showError(msg);
                        }
                    }

                } else {
                    Log.e("orderPresenter", "onResponse: ");
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MyOrderEntity> call, Throwable t) {
                Log.e("orderPresenter", "onFailure: ");
                view.showError("获取数据失败");
            }
        },requestBody);


    }

}
