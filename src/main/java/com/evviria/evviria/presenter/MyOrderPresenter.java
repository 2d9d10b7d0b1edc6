/*
 * Loads orders through MyCenterRequest.fetchMyOrder and routes the reply to an OrderView. A 2xx
 * reply with a body is split by its status code. A status equal to Constants.StatusCode.SUCCESS
 * goes to showOrders, and any other status goes to showError with the server's message. A non-2xx
 * reply and onFailure both show the same fixed failure text.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyOrderEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.OrderView;

import okhttp3.RequestBody;

public class MyOrderPresenter extends BasePresenter<OrderView> {
    /**
     * Created with the presenter, so loadOrders needs no setup call first.
     */
    private MyCenterRequest model = new MyCenterRequest();
    private OrderView view;

    public MyOrderPresenter(OrderView view) {
        this.view = view;
    }

    /**
     * A null body ends the callback with no view call. A body whose status differs from
     * Constants.StatusCode.SUCCESS goes to showError.
     */
    public void loadOrders(RequestBody requestBody) {
        model.fetchMyOrder(new retrofit2.Callback<MyOrderEntity>() {
            @Override
            public void onResponse(Call<MyOrderEntity> call,
                                   retrofit2.Response<MyOrderEntity> response) {

                if (response.isSuccessful()) {
                    MyOrderEntity entity = response.body();
                    // Starts empty so showError always gets a non-null string. For example, a
                    // reply with a non-SUCCESS status and no return object calls showError with
                    // "".
                    String msg = "";
                    if(entity != null){
                        if(entity.getReturnObj() != null){
                            // Read before the status check so the error branch can use it. It goes
                            // unused when the status matches.
                            msg =entity.getReturnObj().getMsg();
                        }
                        // the server's success status code
                        if(entity.getStatusCode() == Constants.StatusCode.SUCCESS){
                            // Receives the whole entity, not only its return object.
                            view.showOrders(entity);
                        }else{
                            view.showError(msg);
                        }
                    }

                } else {
                    Log.e("orderPresenter", "onResponse: ");
                    // Uses the same text as onFailure, so the view cannot tell an error status
                    // from a lost connection.
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MyOrderEntity> call, Throwable t) {
                Log.e("orderPresenter", "onFailure: ");
                // The Throwable is neither logged nor passed on. The view gets only the fixed
                // text.
                view.showError("获取数据失败");
            }
        },requestBody);


    }

}
