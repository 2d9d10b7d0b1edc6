/*
 * Shows one customer's orders, filtered by a status code from the fragment arguments, in a paged
 * list backed by MyOrderPresenter, which answers through showOrders or showError. BaseFragment
 * calls the overridden hooks: createPresenter supplies presenter6, initData reads the arguments
 * and builds params and the request body, and initView wires the adapter and a refresh and
 * load-more listener that reuse them. The first request is sent once, from initData if the page is
 * already visible or otherwise from setUserVisibleHint, and later visibility changes reload page
 * 1. A Timer posts a message every 50 seconds so the list redraws on the main thread, until
 * onDestroy cancels it. Tapping an order opens the detail screen with request code 3, and its
 * result either reloads the list or is passed up to the host activity.
 */
package com.evviria.evviria.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseFragment;
import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyOrderEntity;
import com.evviria.evviria.presenter.MyOrderPresenter;
import com.evviria.evviria.view.contract.OrderView;
import com.evviria.evviria.view.contract.ItemClickListener;
import com.evviria.evviria.view.activity.MyOrderDetailsActivity;
import com.evviria.evviria.view.adapter.OrderAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

/**
 * 订单页面
 */
public  class OrderFragment extends BaseFragment implements OrderView, ItemClickListener {

    /**
     * Empty-state view, shown only when the loaded order list is empty.
     */
    @BindView(R.id.order_zhan_relative)
    RelativeLayout order_zhan;
    @BindView(R.id.xr_order_all)
    XRecyclerView xrOrderAll;//订单列表数据
    /**
     * Page number every refresh and first request starts from.
     */
    private final int firstPage =1 ;//指定第一页。
    private int pageNo ;//当前页
    /**
     * Set by createPresenter3; all loading calls go through it.
     */
    private MyOrderPresenter presenter6;
    private OrderAdapter adapter;

    private List<MyOrderEntity.ReturnObjBean.ResultBean> orders;
    private int totalCount;
    private int currentCount;
    /**
     * 1 while a page-1 reload is outstanding, so showOrders replaces the list instead of
     * appending.
     */
    private int refreshing;

    private Map<String,String> params;
    private RequestBody requestBody;
    private String custId;
    private String orderStatus;
    /**
     * Keeps the first request to one send, whichever of initData or setUserVisibleHint sees the
     * page visible first.
     */
    private boolean firstLoad;

    private final String TAG = OrderFragment.class.getSimpleName();

    public OrderFragment() {
        pageNo = 1;
        refreshing = 0;
        firstLoad = true;
    }

    /**
     * Both values go into the arguments Bundle rather than fields, so they are still there when
     * the fragment is re-created by the system.
     */
    public static Fragment newInstance(String custId, String orderStatus) {
        Log.i("instance", "getInstance: "+custId+orderStatus);
        Bundle bundle = new Bundle();
        bundle.putString("custId",custId);
        bundle.putString("orderStatus",orderStatus);
        OrderFragment f = new OrderFragment();
        f.setArguments(bundle);
        return f;
    }

    /*定时刷新列表的消息处理*/
    private Handler refreshHandler = new Handler(){
        // The handler uses the Looper of the thread that builds the fragment, so Timer ticks are
        // turned into adapter updates there rather than on the Timer thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Only what == 1 is handled; it just redraws the current items, for example
                // time-dependent text, without reloading.
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return createPresenter3();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }
    @Override
    protected void initView() {
        // The adapter gets the orders list by reference plus the status filter, so it must see the
        // list created in initData.
        adapter =new OrderAdapter(orders,orderStatus,getActivity());
        xrOrderAll.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xrOrderAll.setAdapter(adapter);
        adapter.setItemClickListener(this);
        xrOrderAll.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //重置pageNo
                refreshing = 1;
                pageNo = 1;
                // A refresh always restarts from firstPage and resets pageSize to 9 before
                // rebuilding the body.
                params.put("pageNo",firstPage+"");
                params.put("pageSize","9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter6.loadOrders(requestBody);
            }

            @Override
            public void onLoadMore() {
                // With totalCount 20 and currentCount 9, page 2 is requested; once the counts
                // match or nothing has loaded, only the spinner is stopped.
                if(totalCount != currentCount && currentCount != 0){
                    pageNo++;
                    params.put("pageNo",""+pageNo);
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter6.loadOrders(requestBody);
                }else{
                    //停止加载
                    xrOrderAll.loadMoreComplete();
                }
            }
        });
    }
    
    @Override
    protected void initData() {
        // Creates the list and parameters that the listener in initView and both result callbacks
        // depend on.
        orders = new ArrayList<>();
        params = new HashMap<>(); //参数值
        // Without arguments no custId or status is set, no request body is built and no first
        // request is sent here.
        if(getArguments() != null){
            custId = getArguments().getString("custId");
            orderStatus= getArguments().getString("orderStatus");
            params.put("custId", custId);//用户编号必须
            params.put("pageNo", firstPage+"");//第几页
            params.put("pageSize", "9");//每页几条数据
            params.put("origin","002002");
            // orderStatus must be non-null here, since a switch on a null String throws
            // NullPointerException; "all" becomes an empty filter, the listed codes are sent
            // unchanged, and any other value adds no orderStatus key.
            switch (orderStatus){
                case "all":
                    params.put("orderStatus","");
                    break;
                case "034001":
                    params.put("orderStatus","034001");
                    break;
                case "034002":
                    params.put("orderStatus","034002");
                    break;
                case "034008":
                    params.put("orderStatus","034008");
                    break;
                case "034007":
                    params.put("orderStatus","034007");
                    break;
            }
            requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
            //初始化生命周期 只执行一次。
            if(getUserVisibleHint()&&firstLoad){
                presenter6.loadOrders(requestBody);
                firstLoad = false;
            }
            Log.i(TAG, "initView: "+params.toString());
        }
        // The first tick fires at once, then every 50 * 1000 = 50000 ms, on the Timer's own
        // background thread.
        refreshTimer=new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg=Message.obtain();
                msg.what=1;
                // Only the what value is sent; the obtained Message itself is not passed to the
                // handler.
                refreshHandler.sendEmptyMessage(msg.what);
            }
        }, 0,50*1000);
    }

    /**
     * Must run before any load, because every request path calls presenter6 directly.
     */
    public MyOrderPresenter createPresenter3() {
        presenter6 = new MyOrderPresenter(this);
        return presenter6;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the detail launch in onItemClick; a success result reloads page 1
        // so changed order states show up.
        if(requestCode ==3 &&resultCode == Constants.StatusCode.SUCCESS){
            refreshing=1;
            pageNo = 1;
            params.put("pageNo", firstPage+"");
            params.put("pageSize","9");
            requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
            presenter6.loadOrders(requestBody);
            Log.d(TAG, "onActivityResult: "+params.toString());
        }else if(requestCode ==3 &&resultCode == 10003){//间接支付
            Log.d("9999","OrderFragment-------间接支付------");
            Intent intent =new Intent();
            intent.putExtra("ONE", data.getStringExtra("ONE"));
            getActivity().setResult(100001,intent);
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        //选中任意条目，跳转到我的订单详情
        Intent intent=new Intent(getActivity(), MyOrderDetailsActivity.class);
        intent.putExtra("num", orders.get(position).getOrderNo());
        intent.putExtra("orderStatus", orders.get(position).getOrderStatus());
        intent.putExtra("type", "0");
        intent.putExtra("type_num", 3);
        // createDate must match this pattern to the minute, for example "yyyy-MM-dd HH:mm", or
        // parsing fails.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date now = new Date();
        Date date=new Date(System.currentTimeMillis());
        // Defaults to now, so a parse failure gives a duration of 0 and sends 0 hours and 0
        // minutes.
        Date dateCas = now;
        try {
            dateCas = formatter.parse(orders.get(position).getCreateDate());
            Log.d("9999","difffff============" + orders.get(position).getCreateDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For a duration of 98,400,000 ms: days = 1, hours = 12,000,000 / 3,600,000 = 3 and
        // minutes = 1,200,000 / 60,000 = 20; whole days are dropped, so only 3 and 20 are sent.
        long duration = date.getTime() - dateCas.getTime();
        long days = duration / (1000 * 60 * 60 * 24);
        long hours = (duration - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = (duration-(days * (1000 * 60 * 60 * 24))-(hours*(1000 * 60 * 60)))/(1000*60);
        intent.putExtra("hours", hours);
        intent.putExtra("minutes", minutes);
        startActivityForResult(intent,3);
    }

    @Override
    public void showOrders(MyOrderEntity myOrder) {
        xrOrderAll.refreshComplete();//结束刷新
        xrOrderAll.loadMoreComplete();//停止加载更多
        totalCount= myOrder.getReturnObj().getTotalCount();
        List<MyOrderEntity.ReturnObjBean.ResultBean> result = myOrder.getReturnObj().getResult();
        // After a reload the list is rebuilt from this page alone; otherwise the page is appended.
        if(refreshing == 1){
            orders.clear();
            orders.addAll(result);
            refreshing = 0;
            Log.d(TAG, "onQueryOrderSuccess: "+orders.size());
        }else{
            orders.addAll(result);
        }
        // Recomputed so the next onLoadMore can compare the loaded size with totalCount.
        currentCount = orders.size();
        adapter.notifyDataSetChanged();
        Log.i(TAG, "total:"+totalCount+"--curCount:"+currentCount);
        // The empty-state view follows the list size after every response, so it hides again once
        // orders arrive.
        if(orders.size() == 0){//如果无数据，提示无订单
            order_zhan.setVisibility(View.VISIBLE);
        }else{
            order_zhan.setVisibility(View.GONE);
        }
    }
    @Override
    public void showError(String errorString) {
        // A failed load-more rolls pageNo back so the same page is retried; refreshing is cleared
        // so the next response appends normally.
        if (refreshing == 0 && pageNo > 1) {
            pageNo--;
        }
        refreshing = 0;
        xrOrderAll.refreshComplete();
        xrOrderAll.loadMoreComplete();
        // Empty messages produce no toast; the indicators are still ended above.
        if(!TextUtils.isEmpty(errorString))
            Toast.makeText(getActivity(),errorString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        Log.d("9999","orderFragment======000=======");
        if(!TextUtils.isEmpty(orderStatus)&&isVisibleToUser){
            Log.i(TAG, "setUserVisibleHint: "+orderStatus+firstLoad);
            if(firstLoad){
                Log.d("9999","orderFragment======222=======");
                if(!"all".equals(orderStatus)){
                    Log.d(TAG, "VisibleHint:1 "+params.toString());
                    presenter6.loadOrders(requestBody);
                }else if("all".equals(orderStatus)){
                    refreshing = 1;
                    pageNo = 1;
                    params.put("pageNo",firstPage+"");
                    params.put("pageSize","9");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    Log.d(TAG, "VisibleHint:2 "+params.toString());
                    presenter6.loadOrders(requestBody);
                }
                firstLoad = false;
            }else{
                Log.d("9999","orderFragment======111=======");
                refreshing = 1;
                pageNo = 1;
                params.put("pageNo", firstPage+"");
                params.put("pageSize","9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter6.loadOrders(requestBody);
            }
        }
    }


    /**
     * Created in initData and stopped only in onDestroy.
     */
    private Timer refreshTimer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks so no refresh messages are posted after the fragment is destroyed.
        refreshTimer.cancel();
    }

}
