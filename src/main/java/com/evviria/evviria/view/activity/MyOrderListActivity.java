/*
 * Shows the signed-in customer's orders in a list. initViews wires the views, binds an
 * OrderListAdapter to the shared orders list, builds a JSON body from the saved login customer id,
 * and asks MyOrderListPresenter for the orders. The presenter answers through onOrderListLoaded,
 * which appends the returned items to that same list and tells the adapter to redraw. Because the
 * adapter holds the list itself, the list must be created before the adapter and only changed in
 * place, never reassigned.
 */
package com.evviria.evviria.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evviria.evviria.R;
import com.evviria.evviria.adapter.OrderListAdapter;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MyOrderListBeans;
import com.evviria.evviria.presenter.MyOrderListPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.OrderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//我的订单列表
public class MyOrderListActivity extends BaseActivity implements OrderListView {
    private LinearLayout backButton;
    private ListView orderListView;
    private MyOrderListPresenter presenter;
    /**
     * This is the same instance the adapter renders. Items are appended on each callback, so a
     * second callback would add its results after the first.
     */
    private List<MyOrderListBeans.ReturnObjBean> orders;
    private Map<String, String> requestParams;
    private RequestBody requestBody;
    private Map<String, ?> loginInfo;
    private OrderListAdapter adapter;
    private RelativeLayout emptyView;
    private TextView emptyText;

    @Override
    public void onOrderListLoaded(MyOrderListBeans orderList) {
        try {
            // If getReturnObj() returns null, addAll throws and the catch below reports the
            // failure instead of crashing.
            orders.addAll(orderList.getReturnObj());
            if (orders.size()==0){
                emptyText.setVisibility(View.GONE);
            }else {
                emptyText.setVisibility(View.VISIBLE);
            }
            Log.d("9999",""+orderList.getStatusCode()+"hhhhhhhhhh"+orders.size());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("MyOrderListActivity", "order list callback failed", e);
            // The list is refreshed even on failure, so the list and its empty view match whatever
            // orders already holds.
            adapter.notifyDataSetChanged();
            Toast.makeText(this, "订单加载失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void initViews() {
        backButton = findViewById(R.id.order_back);
        orderListView = findViewById(R.id.order_list);
        emptyView=findViewById(R.id.order_list_zhan);
        emptyText=findViewById(R.id.order_text);

        orders = new ArrayList<MyOrderListBeans.ReturnObjBean>();//返回项

        requestParams = new HashMap<String, String>();
        loginInfo=PrefsHelper.getInstance().getAllPreferences(this,"login");


        // The adapter receives the list created above, so appending to orders is enough for new
        // rows to appear after notifyDataSetChanged.
        adapter = new OrderListAdapter(this, orders);
        orderListView.setEmptyView(emptyView);
        orderListView.setAdapter(adapter);

        // A missing custId becomes the text "null" through string concatenation, rather than an
        // absent key.
        requestParams.put("custId", loginInfo.get("custId")+"");
        requestParams.put("origin", "002002");
        presenter = new MyOrderListPresenter(this);
        // fastjson turns the map into a flat JSON object such as
        // {"custId":"42","origin":"002002"}.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), com.alibaba.fastjson.JSON.toJSONString(requestParams));
        presenter.loadOrderList(requestBody);
        //返回键
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderListActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

}
