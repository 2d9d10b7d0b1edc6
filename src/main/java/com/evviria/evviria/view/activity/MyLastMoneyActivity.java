/*
 * Shows a customer's balance and a paged list of account records, and returns the balance to the
 * caller. initViews sends a balance request through CustomerPresenter and the first records page
 * through TrackerPresenter. Their replies arrive in onCustomerLoaded and onTrackerLoaded. Pull to
 * refresh sets refreshFlag and requests page 1, so the next reply replaces the list, while load
 * more raises pageNo and appends. The charge button opens ChargeActivity with request code 0, and
 * a RESULT_OK from it reloads both the balance and page 1.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MyTrackerBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.CustomerPresenter;
import com.evviria.evviria.presenter.TrackerPresenter;
import com.evviria.evviria.view.adapter.MyTrackerAdapter;
import com.evviria.evviria.view.contract.BalanceView;
import com.evviria.evviria.view.contract.TrackerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MyLastMoneyActivity extends BaseActivity implements View.OnClickListener, BalanceView, TrackerView {

    /**
     * These fields are assigned directly by MyLastMoneyActivity_ViewBinding, so they must not be
     * private.
     */
    @BindView(R.id.imgbtn_last_back)
    ImageButton imgbtnLastMoneyBack;
    @BindView(R.id.layout_last_back)
    LinearLayout layoutLastMoneyBack;
    @BindView(R.id.tv_last_money)
    TextView tvLastMoney;
    @BindView(R.id.btn_last_charge)
    Button btnLastCharge;
    @BindView(R.id.my_listview)
    XRecyclerView listView;
    /**
     * The launching intent, kept so onCustomerLoaded can put the balance into it and set it as the
     * result.
     */
    private Intent intent;
    private Map<String, String> balanceParams;
    private RequestBody balanceBody;
    private CustomerPresenter balancePresenter;
    private String custId;
    private Map<String, String> trackerParams;
    private RequestBody trackerBody;
    private TrackerPresenter trackerPresenter;
    private MyTrackerAdapter trackerAdapter;
    private List<MyTrackerBeans.ReturnObjBean.ResultBean> trackerList;
    /**
     * The server's record total. onLoadMore compares it with listSize.
     */
    private int totalCount;
    private int listSize;
    private final int startPage = 0;
    private int pageNo = 1;
    /**
     * A value of 1 makes the next onTrackerLoaded replace the list instead of appending, and that
     * method resets it to 0.
     */
    private int refreshFlag = 0;
    /**
     * The pattern requires one integer digit, so values below one keep their leading zero.
     * 1234567.5 gives "1,234,567.50".
     */
    DecimalFormat moneyFormat = new DecimalFormat("###,###,###,##0.00");

    private void initLoadListener() {
        //下拉刷新和上拉加载
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshFlag = 1;
                // startPage is 0, so a refresh always asks for page 1.
                pageNo = startPage + 1;
                trackerParams.put("pageNo", pageNo + "");
                trackerBody = RequestBody
                        .create(Constants.jsonMediaType,
                                JSON.toJSONString(trackerParams));
                trackerPresenter.queryTracker(trackerBody);
            }

            @Override
            public void onLoadMore() {
                // Stops when everything is loaded or nothing is. With totalCount 20 and 18 records
                // shown, page 3 is requested. With 18 of 18, the loader just closes.
                if(totalCount == listSize || listSize == 0){
                    listView.loadMoreComplete();
                    return;
                }
                pageNo += 1;
                trackerParams.put("pageNo", pageNo + "");
                trackerBody = RequestBody
                        .create(Constants.jsonMediaType,
                                JSON.toJSONString(trackerParams));
                trackerPresenter.queryTracker(trackerBody);
            }
        });
    }

    @Override
    public void onTrackerLoaded(MyTrackerBeans myTrackerBeans) {
        // Both indicators are closed because the same handler serves refresh, load more and the
        // first load.
        listView.refreshComplete();
        listView.loadMoreComplete();
        Log.d("9999", myTrackerBeans.toString());
        //获取总记录数
        totalCount = myTrackerBeans.getReturnObj().getTotalCount();
        List<MyTrackerBeans.ReturnObjBean.ResultBean> resultList = myTrackerBeans.getReturnObj().getResult();
        // On refresh, a null result still clears the list, leaving it empty.
        if (refreshFlag == 1) {
            trackerList.clear();
            if (resultList != null) {
                trackerList.addAll(resultList);
            }
            refreshFlag = 0;
        } else {
            if (myTrackerBeans.getReturnObj().getResult() != null) {
                trackerList.addAll(myTrackerBeans.getReturnObj().getResult());
            }
        }
        // listSize counts all pages loaded so far, which is what onLoadMore compares with
        // totalCount.
        listSize = trackerList.size();
        trackerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCustomerLoaded(QueryCustomerBeans queryCustomerBeans) {
        try {
            Log.d("9999", queryCustomerBeans.toString());
            String realBalance = queryCustomerBeans.getReturnObj().getRealBalance();
            // The result is set before parsing, so the caller receives the balance string even
            // when it fails to parse.
            intent.putExtra("realBalance", realBalance);
            setResult(RESULT_OK, intent);
            // "0.00" is shown as sent. Any other value is parsed and formatted, so "1500" shows as
            // "1,500.00".
            if ("0.00".equals(realBalance)) {
                tvLastMoney.setText(realBalance);
            } else {
                double d = Double.parseDouble(realBalance);
                tvLastMoney.setText(moneyFormat.format(d)+"");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 0 is the request code onClick uses when it opens ChargeActivity.
            case 0:
                if (resultCode == RESULT_OK) {
                    //余额请求接口
                    balancePresenter.loadCustomer(balanceBody);
                    //账户记录
                    refreshFlag = 1;
                    pageNo = startPage + 1;
                    trackerParams.put("pageNo", pageNo + "");
                    trackerBody = RequestBody
                            .create(Constants.jsonMediaType,
                                    JSON.toJSONString(trackerParams));
                    trackerPresenter.queryTracker(trackerBody);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With no break, the layout click swaps the back image and then falls into the next
            // case, so both back ids finish the screen.
            case R.id.layout_last_back:
                imgbtnLastMoneyBack.setBackgroundResource(R.drawable.arrow);

            case R.id.imgbtn_last_back:
                finish();
                break;
            case R.id.btn_last_charge:
                Intent intent = new Intent(MyLastMoneyActivity.this, ChargeActivity.class);
                // The charge screen receives the same custId used for both requests here.
                intent.putExtra("custId",custId);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {

        intent = getIntent();
        custId = intent.getStringExtra("custId");
        imgbtnLastMoneyBack.setOnClickListener(this);
        layoutLastMoneyBack.setOnClickListener(this);
        btnLastCharge.setOnClickListener(this);
        //余额
        balanceParams = new HashMap<>();
        balancePresenter = new CustomerPresenter(this);
        balanceParams.put("custId", custId);
        balanceParams.put("origin", "002002");
        balanceBody = RequestBody
                .create(Constants.jsonMediaType,
                        JSON.toJSONString(balanceParams));
        balancePresenter.loadCustomer(balanceBody);

        //账户记录
        trackerList  = new ArrayList<>();
        trackerParams = new HashMap<>();
        trackerPresenter = new TrackerPresenter(this);
        trackerParams.put("custId", custId);
        trackerParams.put("origin", "002002");
        trackerParams.put("pageNo", "1");
        // Pages hold 9 records. onLoadMore decides when to stop from totalCount, not from a short
        // page.
        trackerParams.put("pageSize", "9");
        trackerBody = RequestBody
                .create(Constants.jsonMediaType,
                        JSON.toJSONString(trackerParams));
        trackerPresenter.queryTracker(trackerBody);

        trackerAdapter = new MyTrackerAdapter(trackerList, this);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(trackerAdapter);
        listView.setFocusable(false);
        // The loading listener is attached after the adapter is set, and its handlers reuse the
        // trackerParams map and trackerPresenter built above.
        initLoadListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_last_money;
    }
}
