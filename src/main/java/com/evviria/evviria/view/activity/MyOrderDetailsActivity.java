/*
 * Shows one order's items, status history, invoice, remark and total, lets the customer cancel or
 * pay, and counts down a 24-hour window before cancelling the order automatically. initViews reads
 * the order number, entry type and elapsed hours and minutes from the intent. It then starts a
 * one-minute Timer that posts to timerHandler and asks MyOrderDetailsPresenter for the details.
 * onOrderDetailsLoaded fills the list and the extra text rows, then updateButtonsByStatus adjusts
 * the panels to the returned status. Cancel requests from the dialog and from the countdown both
 * go through MyCancelOrderPresenter with the same cancelParams.
 */
package com.evviria.evviria.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.OrderItemAdapter;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.base.MyListView;
import com.evviria.evviria.bean.MyCancelOrderBeans;
import com.evviria.evviria.bean.MyOrderDetailsBeans;
import com.evviria.evviria.presenter.MyOrderDetailsPresenter;
import com.evviria.evviria.presenter.MyCancelOrderPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.OrderDetailView;
import com.evviria.evviria.view.contract.CancelOrderListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

public class MyOrderDetailsActivity extends BaseActivity implements OrderDetailView, CancelOrderListener {
    private RelativeLayout backLayout;
    private MyListView orderList;
    /**
     * Filled only in onOrderDetailsLoaded. The list adapter and the pay button's off-shelf check
     * both read this same list.
     */
    private List<MyOrderDetailsBeans.ReturnObjBean.OrderDetailListBean> orderDetailList;
    private OrderItemAdapter orderAdapter;
    private RelativeLayout goPayButton;
    private RelativeLayout cancelButton;
    private MyOrderDetailsPresenter detailPresenter;
    private RequestBody detailRequest;
    private Map<String, String> detailParams;
    private Map<String, ?> loginInfo;
    private Timer timer;
    private TextView timeText;
    /**
     * hours and minutes hold the time already elapsed, starting from the intent extras. The label
     * shows 23 - hours and 59 - minutes, so 0 and 0 display 23 小时 59 分钟.
     */
    private long hours;
    private long minutes;
    private Map<String, String> cancelParams;
    private MyCancelOrderPresenter cancelPresenter;
    private RequestBody cancelRequest;
    private String orderNo;
    /**
     * type and typeNum come from the intent and decide where back navigation goes.
     */
    private String type;
    private int typeNum;
    private RelativeLayout payLayout;
    private LinearLayout headLayout;
    private TextView msgText;
    private TextView priceText;
    private RelativeLayout allRelative;
    private ProgressDialog progressDialog;
    private TextView detailsText;
    private String orderStatus;
    private TextView titleText;
    /**
     * Rebuilt on every pay tap to hold the names of goods whose status is "0".
     */
    private List<String> offShelfGoodsNames;
    private LinearLayout detailsLayout;
    /**
     * The total as text, set only when details load. It stays null if pay is tapped before that.
     */
    private String totalMoney;
    private LinearLayout linearAdd;
    // 定义用来跟新时间的对象
    private final int updateWhat = 1;
    // handler对象
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case updateWhat:
                    // 每分钟刷新剩余时间，满24小时自动取消订单
                    if (minutes != 60) {
                        timeText.setText((23 - hours) + " 小时 " + (59 - minutes) + " 分钟");
                        minutes++;
                    }
                    if (minutes == 60) {
                        hours = hours + 1;
                        minutes = 0;
                        timeText.setText((23 - hours) + " 小时 " + (59 - minutes) + " 分钟");
                        // Reaching 24 hours stops the countdown at 0 and sends the same cancel
                        // request as the cancel button, built from cancelParams prepared in initViews.
                        if (hours == 24) {
                            // Cancelling the Timer stops new ticks, and removeMessages discards
                            // any tick already queued, so the label stays at 0.
                            timer.cancel();
                            timerHandler.removeMessages(updateWhat);
                            timeText.setText("0 小时 0 分钟");
                            cancelRequest = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(cancelParams));
                            cancelPresenter.requestCancelOrders(cancelRequest);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onCancelOrderResult(MyCancelOrderBeans beans) {
        // Only shows the server's message as a toast; no view or status changes here.
        Log.d("9999", beans.toString());
        Toast.makeText(this, beans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOrderDetailsLoaded(final MyOrderDetailsBeans beans) {
        // Everything runs in one try block. A missing field or list in the response leaves any
        // rows already added and shows the load-failure toast instead.
        try {
            allRelative.setVisibility(View.VISIBLE);
            progressDialog.dismiss();
            Log.d("9999", beans.toString());
            orderDetailList.addAll(beans.getReturnObj().getOrderDetailList());
            orderStatus = beans.getReturnObj().getOrderStatus();
            orderAdapter.notifyDataSetChanged();
            // Adds one row per status-history entry whose remark is non-empty, formatted as
            // remark：update date.
            for (int i = 0; i < beans.getReturnObj().getOrderStatusList().size(); i++) {
                if (beans.getReturnObj().getOrderStatusList().get(i).getOrderStatusRemark() != null && !"".equals(beans.getReturnObj().getOrderStatusList().get(i).getOrderStatusRemark())) {
                    TextView text = new TextView(this);
                    text.setText(beans.getReturnObj().getOrderStatusList().get(i).getOrderStatusRemark() + "：" + beans.getReturnObj().getOrderStatusList().get(i).getUpdateDate());
                    text.setPadding(15, 0, 10, 10);
                    linearAdd.addView(text);
                }
            }
            // Any non-null invoice adds a row with its company name.
            if (beans.getReturnObj().getTbOrderInvoice() != null && !"".equals(beans.getReturnObj().getTbOrderInvoice())) {
                TextView text = new TextView(this);
                text.setText("发票信息：" + beans.getReturnObj().getTbOrderInvoice().getCompany());
                text.setPadding(15, 0, 10, 10);
                linearAdd.addView(text);
            }
            // A null remark shows 无. An empty remark produces a row with nothing after the label.
            if (beans.getReturnObj().getRemark() == null) {
                TextView remark = new TextView(this);
                remark.setText("买家备注：" + "无");
                remark.setPadding(15, 0, 10, 10);
                linearAdd.addView(remark);
            } else {
                TextView remark = new TextView(this);
                remark.setText("买家备注：" + beans.getReturnObj().getRemark());
                remark.setPadding(15, 0, 10, 10);
                linearAdd.addView(remark);
            }
            priceText.setText("￥" + beans.getReturnObj().getTotalMoney());
            // Concatenating with "" turns the total into text. The pay button passes that text on
            // as allPrice.
            totalMoney = beans.getReturnObj().getTotalMoney() + "";
            // Must run after orderStatus is assigned, because its switch reads that field. A
            // status not listed there leaves the panels as the layout set them.
            updateButtonsByStatus();
        } catch (Exception e) {
            Log.e("9999", "order details parse failed", e);
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10003 is the payment screen opened by the pay button. On RESULT_OK its "ONE"
        // extra is returned to this screen's caller as result 10003, and MyOrderActivity passes
        // that on.
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("ONE", data.getStringExtra("ONE"));
            Log.d("9999", "MyOrderDetailsActivity-------------");
            setResult(10003, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        //跳转代码在此
        if ("1".equals(type)) {
            if (1 == typeNum) {
                MainActivity.pendingTab = "2";
                Intent intent = new Intent(MyOrderDetailsActivity.this, MainActivity.class);
                intent.putExtra("code", "2");
                startActivity(intent);
                this.finish();
            } else if (3 == typeNum) {
                MainActivity.pendingTab = "4";
                Intent intent = new Intent(MyOrderDetailsActivity.this, MainActivity.class);
                intent.putExtra("code", "4");
                startActivity(intent);
                this.finish();
            } else if (4 == typeNum) {
                Intent intent = new Intent();
                intent.putExtra("ONE", "000");
                setResult(10005, intent);
                finish();
            }
        } else {
            this.finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Timer's thread keeps posting ticks until it is cancelled, so it is stopped here with
        // the screen.
        timer.cancel();
    }

    @Override
    public void initViews() {
        timeText = (TextView) findViewById(R.id.time_tv);
        priceText = (TextView) findViewById(R.id.order_price);
        allRelative = (RelativeLayout) findViewById(R.id.all_relative);
        detailsText = (TextView) findViewById(R.id.orser_details_tv);
        orderList = (MyListView) findViewById(R.id.order_lv);
        headLayout = (LinearLayout) findViewById(R.id.head_layout);

        backLayout = (RelativeLayout) findViewById(R.id.order_back_layout);
        cancelButton = (RelativeLayout) findViewById(R.id.order_cancel);
        goPayButton = (RelativeLayout) findViewById(R.id.order_go_pay);
        payLayout = (RelativeLayout) findViewById(R.id.relative_layout);
        msgText = (TextView) findViewById(R.id.orser_details_msg);
        titleText = (TextView) findViewById(R.id.orser_details_title);
        detailsLayout = (LinearLayout) findViewById(R.id.orser_details_lin);
        linearAdd = (LinearLayout) findViewById(R.id.linear_add);
        offShelfGoodsNames = new ArrayList<String>();

        // The content stays hidden behind a cancellable spinner until details arrive;
        // onOrderDetailsLoaded reverses both.
        allRelative.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(MyOrderDetailsActivity.this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("num");
        type = intent.getStringExtra("type");
        // typeNum is -1 when the extra is missing, which matches none of the back-navigation
        // branches. Missing hours and minutes default to 0, giving the full countdown.
        typeNum = intent.getIntExtra("type_num", -1);
        hours = intent.getLongExtra("hours", 0);
        minutes = intent.getLongExtra("minutes", 0);
        Log.d("9999", "9999999999999" + orderStatus);
        TextView numText = new TextView(this);
        numText.setText("订单号：" + orderNo);
        numText.setPadding(15, 10, 10, 10);
        // The order-number row is added first, so it sits above every row added when the details
        // load.
        linearAdd.addView(numText);

        // custId for both requests comes from the "login" preferences. A missing key is
        // concatenated into the text "null".
        loginInfo = PrefsHelper.getInstance().getAllPreferences(MyOrderDetailsActivity.this, "login");
        timeText.setText((23 - hours) + " 小时 " + (59 - minutes) + " 分钟");
        timer = new Timer();
        // The first tick fires at once and then every 60000 ms. TimerTask runs on a background
        // thread, so it only posts updateWhat and timerHandler changes the views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = updateWhat;
                timerHandler.sendEmptyMessage(message.what);
            }
        }, 0, 60000);

        // onOrderDetailsLoaded writes into orderDetailList and notifies orderAdapter, so both must
        // exist by the time the presenter reports back.
        orderDetailList = new ArrayList<>();
        detailPresenter = new MyOrderDetailsPresenter(this);
        detailParams = new HashMap<>();
        detailParams.put("custId", loginInfo.get("custId") + "");
        detailParams.put("orderNo", orderNo);
        detailParams.put("origin", "002002");
        detailRequest = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(detailParams));
        detailPresenter.loadOrderDetails(detailRequest);
        orderAdapter = new OrderItemAdapter(orderDetailList, this);
        orderList.setAdapter(orderAdapter);

        // Built once here and reused by the dialog and by the 24-hour countdown.
        cancelParams = new HashMap<>();
        cancelPresenter = new MyCancelOrderPresenter(this);
        cancelParams.put("orderNo", orderNo);
        cancelParams.put("custId", loginInfo.get("custId") + "");
        cancelParams.put("origin", "002002");
        // Same routing as onBackPressed, but without the default back behaviour afterwards.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    if (1 == typeNum) {
                        MainActivity.pendingTab = "2";
                        Intent intent = new Intent(MyOrderDetailsActivity.this, MainActivity.class);
                        intent.putExtra("code", "2");
                        startActivity(intent);
                        MyOrderDetailsActivity.this.finish();
                    } else if (3 == typeNum) {
                        MainActivity.pendingTab = "4";
                        Intent intent = new Intent(MyOrderDetailsActivity.this, MainActivity.class);
                        intent.putExtra("code", "4");
                        startActivity(intent);
                        MyOrderDetailsActivity.this.finish();
                    } else if (4 == typeNum) {
                        Intent intent = new Intent();
                        intent.putExtra("ONE", "000");
                        setResult(10005, intent);
                        finish();
                    }
                } else {
                    MyOrderDetailsActivity.this.finish();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button does nothing beyond closing the dialog.
                new AlertDialog.Builder(MyOrderDetailsActivity.this).setMessage("您是否要取消订单？").setTitle("提示").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The screen closes straight after sending, without waiting for
                        // onCancelOrderResult. StatusCode.SUCCESS is the result MyOrderActivity checks to
                        // refresh its first two pages.
                        cancelRequest = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(cancelParams));
                        cancelPresenter.requestCancelOrders(cancelRequest);
                        Intent intent = new Intent();
                        setResult(Constants.StatusCode.SUCCESS, intent);
                        finish();
                    }
                }).show();
            }
        });
        goPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods whose status is "0" are collected into offShelfGoodsNames, and any single
                // one blocks payment.
                offShelfGoodsNames.clear();
                boolean onShell = true;
                for (int i = 0; i < orderDetailList.size(); i++) {
                    if ("0".equals(orderDetailList.get(i).getGoods().getStatus())) {
                        onShell = false;
                        offShelfGoodsNames.add(orderDetailList.get(i).getGoods().getGoodsName());
                    }
                }
                if (onShell == true) {
                    // Payment opens MyPayMoneyActivity with type 3 under request 10003, and its
                    // result comes back to onActivityResult.
                    Intent intent = new Intent(MyOrderDetailsActivity.this, MyPayMoneyActivity.class);
                    intent.putExtra("allPrice", totalMoney);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 10003);
                } else {
                    String name = "";
                    // Joins the names with 、 between them and none after the last, so [A, B]
                    // becomes A、B.
                    for (int i = 0; i < offShelfGoodsNames.size(); i++) {
                        if (i == (offShelfGoodsNames.size() - 1)) {
                            name = name + offShelfGoodsNames.get(i);
                        } else {
                            name = name + offShelfGoodsNames.get(i) + "、";
                        }
                    }
                    new AlertDialog.Builder(MyOrderDetailsActivity.this).setMessage(name + "商品已下架，不予支付").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.orser_details_item;
    }

    /**
     * Called at the end of onOrderDetailsLoaded inside its try block. A null orderStatus makes the
     * string switch throw, and that catch turns it into the failure toast.
     */
    public void updateButtonsByStatus() {
        switch (orderStatus) {
            // Only "all" and 034001 show the pay panel. The other five cases hide it along with
            // detailsLayout.
            case "all":
                payLayout.setVisibility(View.VISIBLE);
                detailsText.setText("应付款：");
                break;
            case "034006":
                payLayout.setVisibility(View.GONE);
                detailsText.setText("应付款：");
                titleText.setText("买家已付订金");
                msgText.setText("您已支付订金，此订单将保留1个月，为能及时享受您的权益，请于订单截止前支付剩余金额。");
                detailsLayout.setVisibility(View.GONE);
                break;
            case "034001":
                payLayout.setVisibility(View.VISIBLE);
                titleText.setText("等待付款");
                detailsLayout.setVisibility(View.VISIBLE);
                detailsText.setText("应付款：");
                // msgText is hidden here. The other cases change its text but never make it
                // visible again.
                msgText.setVisibility(View.GONE);
                break;
            case "034002":
                payLayout.setVisibility(View.GONE);
                detailsText.setText("实付款：");
                titleText.setText("买家付款成功");
                msgText.setText("期待与你共同学习");
                detailsLayout.setVisibility(View.GONE);
                break;
            case "034008":
                payLayout.setVisibility(View.GONE);
                detailsText.setText("应付款：");
                titleText.setText("订单已取消");
                msgText.setText("挑挑其他的吧");
                detailsLayout.setVisibility(View.GONE);
                break;
            case "034007":
                payLayout.setVisibility(View.GONE);
                detailsText.setText("实付款：");
                titleText.setText("订单已完成");
                msgText.setText("挑挑其他的吧");
                detailsLayout.setVisibility(View.GONE);
                break;
            case "034009":
                payLayout.setVisibility(View.GONE);
                detailsText.setText("实付款：");
                titleText.setText("退款成功");
                msgText.setText("挑挑其他的吧");
                detailsLayout.setVisibility(View.GONE);
                break;
        }
    }
}
