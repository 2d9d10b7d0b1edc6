/*
 * Shows a checkout page for a single course item, lets the user attach invoice details and a
 * remark, creates the order on the server and then hands off to the payment screen. initViews
 * reads the item bean and the total money from the launching Intent, fills the store or contact
 * details, times, price and image, and fills the shared params map with fixed order fields, the
 * customer id from the "login" preferences and the item's id. onActivityResult adds invoice fields
 * to the same map, and after payment returns OK it finishes with result code 10002.
 * settle_accounts converts params to JSON and posts it through CreateIndentPresenter, whose
 * callback onIndentCreated opens payment.
 */
package com.evviria.evviria.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.base.MyListView;
import com.evviria.evviria.bean.MyCreateIndentBeans;
import com.evviria.evviria.bean.MyNowToPayBeans;
import com.evviria.evviria.presenter.CreateIndentPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.CreateIndentCallback;
import com.evviria.evviria.view.contract.PayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 单课程订单的提交
 */
public class MySettleAccountsTwoActivity extends BaseActivity  implements PayView,CreateIndentCallback{

    private TextView priceView,nameView, addressView, telView,
            goodsNameView,startTimeView,endTimeView,originalPriceView,
            currentPriceView,numView,studentView,invoiceView,titleView;
    private MyListView listView;
    private RelativeLayout invoiceLayout, backLayout;
    private EditText remarkEdit;
    private ImageView goodsImageView;
    private CreateIndentPresenter network;
    private String money;
    /**
     * Counts confirmed invoice results and is sent to the invoice screen as "type_no".
     */
    private int invoiceCount = 0;
    private Map<String,?> userInfo;
    /**
     * Order request fields; created in initViews, which must run before the invoice result or
     * settle_accounts touches them.
     */
    private Map<String, String> params;
    private RequestBody requestBody;
    private List<MyNowToPayBeans.ReturnObjBean> goodsList;
    private MyNowToPayBeans.ReturnObjBean payBean;

    @Override
    public void onIndentCreated(MyCreateIndentBeans beans) {
        Log.d("9999", beans.toString());
        // Opens payment with the returned order number; the response status is not read here.
        Intent intent = new Intent(this, MyPayMoneyActivity.class);
        intent.putExtra("allPrice",money);
        intent.putExtra("orderNo", beans.getReturnObj().getOrderNo());
        intent.putExtra("type",1);
        // Request code 10002 is matched in onActivityResult to finish after payment.
        startActivityForResult(intent,10002);
    }

    @Override
    public void onPayInfoLoaded(MyNowToPayBeans beans) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("9999", "调用回来的Result==================");

        // Request code 2 comes from the invoice row and 10002 from the payment screen; other codes
        // are ignored.
        switch (requestCode){
            case 2:
                if (resultCode == Activity.RESULT_OK){
                    invoiceCount++;
                    // The returned label selects the invoice type code; any other label leaves
                    // params as they were while invoiceCount still increases.
                    if (data.getStringExtra("invoiceType").equals("个人")){
                        params.put("invoiceType", "037001");
                        params.put("company", data.getStringExtra(""));
                        invoiceView.setText("");
                    }else if (data.getStringExtra("invoiceType").equals("单位")){
                        params.put("invoiceType", "037002");
                        params.put("company", data.getStringExtra("company"));
                        Log.d("9999","公司名称============="+data.getStringExtra("company"));
                        invoiceView.setText(data.getStringExtra("company"));
                    }
                }
                break;
            case 10002:
                if (resultCode == Activity.RESULT_OK){
                    Intent intent = new Intent();
                    // "ONE" is copied even when absent, in which case the caller receives a null
                    // extra.
                    intent.putExtra("ONE",data.getStringExtra("ONE"));
                    // The result code is 10002, not RESULT_OK, so the caller must check for that
                    // value.
                    setResult(10002,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void initViews() {
        priceView = (TextView) findViewById(R.id.settle_accounts_price);
        listView = (MyListView) findViewById(R.id.settle_accounts_list);
        invoiceLayout = (RelativeLayout) findViewById(R.id.settle_accounts_invoice);
        remarkEdit = (EditText) findViewById(R.id.settle_accounts_edit);
        backLayout = (RelativeLayout) findViewById(R.id.settle_back_layout);
        invoiceView = (TextView) findViewById(R.id.my_settle_message);
        goodsList = new ArrayList<>();
        titleView = (TextView) findViewById(R.id.settle_accounts_title);
        nameView = (TextView) findViewById(R.id.settle_accounts_name);
        addressView = (TextView) findViewById(R.id.settle_accounts_address);
        telView = (TextView) findViewById(R.id.settle_accounts_tel);
        goodsNameView = (TextView) findViewById(R.id.shopping_car_name);
        startTimeView = (TextView) findViewById(R.id.shopping_car_startTime);
        endTimeView = (TextView) findViewById(R.id.shopping_car_endTime);
        originalPriceView = (TextView) findViewById(R.id.shopping_car_agoPrice);
        currentPriceView = (TextView) findViewById(R.id.shopping_car_afferPrice);
        numView = (TextView) findViewById(R.id.shopping_car_num);
        goodsImageView = (ImageView) findViewById(R.id.shopping_car_iv);
        studentView = (TextView) findViewById(R.id.student_name);

        Intent intent = getIntent();
        // The single item arrives as a Serializable extra under "beans", with the payable total
        // under "money".
        payBean = (MyNowToPayBeans.ReturnObjBean) intent.getSerializableExtra("beans");
        Log.d("9999","传过去的对象========="+payBean.toString());
        money = intent.getStringExtra("money");
        priceView.setText("￥" + money);

        if (payBean != null){
            goodsNameView.setText(payBean.getGoods().getGoodsName());
            currentPriceView.setText("￥" + payBean.getGoods().getRetailPrice());
            startTimeView.setText(payBean.getStartDate());
            endTimeView.setText(payBean.getTime());

            // The teaching place code decides whether the labels read as store or contact details;
            // an unknown code leaves these four views unset, while the title below is still
            // filled.
            if ("025001".equals(payBean.getGoods().getTeachingPlace())){
                nameView.setText("门店： " + payBean.getContactMan());
                studentView.setText("学生： " + payBean.getFamilyName());
                addressView.setText("地址： " + payBean.getAddress());
                telView.setText("门店电话： " + payBean.getTel());
            }else if ("025002".equals(payBean.getGoods().getTeachingPlace())){
                nameView.setText("联系人： " + payBean.getContactMan());
                studentView.setText("学生： " + payBean.getFamilyName());
                addressView.setText("地址： " + payBean.getAddress());
                telView.setText("联系电话： " + payBean.getTel());
            }
            titleView.setText(payBean.getGoods().getTeachingPlaceName());
            Log.d("9999","标题=============="+payBean.getGoods().getTeachingPlaceName());
            Log.d("9999","标题编号=============="+payBean.getGoods().getTeachingPlace());



            // Glide loads the item's small image asynchronously and shows the placeholder drawable
            // until it arrives.
            Glide.with(this)
                    .load(payBean.getGoods().getMinImg())
                    .placeholder(R.drawable.zhan_wei)
                    .into(goodsImageView);
        }


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller the default RESULT_CANCELED.
                finish();
            }
        });

        invoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySettleAccountsTwoActivity.this, MyInvoiceActivity.class);
                intent.putExtra("type_no", invoiceCount);
                // Request code 2 routes the invoice result to the first case in onActivityResult.
                startActivityForResult(intent, 2);
            }
        });

        userInfo = PrefsHelper.getInstance().getAllPreferences(this,"login");
        params = new HashMap<>();
        params.put("orderType", "035001");
        // Concatenating with "" turns a missing custId into the text "null".
        params.put("custId", userInfo.get("custId") + "");
        params.put("origin", "002002");
        // Only one item is ordered here, so ids holds a single id with no comma list.
        params.put("ids", payBean.getId());

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_two_settle_accounts;
    }

    /**
     * 结算
     */
    public void settle_accounts(View view) {
        // The remark is added only when the field is non-empty; clearing it later keeps any remark
        // stored by an earlier tap.
        if (!remarkEdit.getText().toString().equals("")){
            params.put("remark", remarkEdit.getText().toString());
        }
        // A new presenter and request body are made on every tap, so repeated taps send repeated
        // create requests.
        network = new CreateIndentPresenter(this);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        Log.d("9999","提交订单传的值========="+params.toString());
        network.requestCreateIndent(requestBody);
    }
}
