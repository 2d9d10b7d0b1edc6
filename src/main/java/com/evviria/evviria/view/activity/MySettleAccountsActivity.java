/*
 * Shows a checkout page for the cart items handed over by the calling screen, creates an order on
 * the server and then opens the payment screen. initViews reads the total price, the item list and
 * an integer list from the launching Intent, joins the item ids into one comma-separated string,
 * and fills the shared params map with fixed order fields and the customer id read from the
 * "login" preferences. The invoice screen's result adds invoice fields to that same map, and
 * settle_accounts adds the remark, converts the map to JSON and posts it through
 * CreateIndentPresenter. onIndentCreated then either shows the server message or starts payment,
 * and a successful payment result is passed back to this screen's caller.
 */
package com.evviria.evviria.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.OrderDetailsAdapter;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.base.MyListView;
import com.evviria.evviria.bean.MyCreateIndentBeans;
import com.evviria.evviria.bean.MyGoShoppingCarBeans;
import com.evviria.evviria.presenter.CreateIndentPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.CreateIndentCallback;
import com.evviria.evviria.view.contract.ShoppingCarCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySettleAccountsActivity extends BaseActivity implements CreateIndentCallback, ShoppingCarCallback {

    private TextView priceView;
    private MyListView listView;
    private RelativeLayout invoiceLayout, backLayout,remarkLayout;
    private EditText remarkEdit;
    private CreateIndentPresenter network;
    private List<Integer> integers;
    private OrderDetailsAdapter adapter;
    private String allPrice, ids;
    /**
     * Sent to the payment screen as its "type" extra.
     */
    private final int payType = 1;
    private Map<String,?> userInfo;
    /**
     * Order request fields, created in initViews, so onActivityResult and settle_accounts depend
     * on initViews having run first.
     */
    private Map<String, String> params;
    private RequestBody requestBody;
    private List<MyGoShoppingCarBeans.ReturnObjBean> selectedGoods;
    private List<MyGoShoppingCarBeans.ReturnObjBean> goodsBackup, pendingGoods;
    /**
     * Counts confirmed invoice results and is passed to the invoice screen as "type_no" each time
     * it opens.
     */
    private int invoiceCount = 0;
    private TextView invoiceView;

    @Override
    public void onIndentCreated(MyCreateIndentBeans beans) {
        Log.d("9999", "创建订单传回来的值" + beans.toString());
        // A status of "0" counts as failure: the server message is shown and no navigation
        // happens; any other status, including null, goes on to payment.
        if ("0".equals(beans.getReturnObj().getStatus())) {
            Toast.makeText(MySettleAccountsActivity.this, beans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, MyPayMoneyActivity.class);
            intent.putExtra("allPrice",allPrice);
            intent.putExtra("orderNo", beans.getReturnObj().getOrderNo());
            intent.putExtra("type",payType);
            // Request code 10001 is matched in onActivityResult to close this screen after
            // payment.
            startActivityForResult(intent,10001);
        }
    }

    @Override
    public void onShoppingCar(MyGoShoppingCarBeans beans) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("9999", "调用回来的Result==================");

        // Request code 1 comes from the invoice row and 10001 from the payment screen; other codes
        // are ignored.
        switch (requestCode){
            case 1:
                if (resultCode == Activity.RESULT_OK){
                    invoiceCount++;
                    // The label returned by the invoice screen selects the invoice type code; a
                    // label other than these two leaves params unchanged, although invoiceCount
                    // has still gone up.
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
            case 10001:
                if (resultCode == Activity.RESULT_OK){
                    Intent intent = new Intent();
                    // "ONE" is forwarded only when the payment screen supplied it.
                    if (data.getStringExtra("ONE") != null){
                        intent.putExtra("ONE",data.getStringExtra("ONE"));
                    }
                    // The result code is 10001 rather than RESULT_OK, so the caller has to test
                    // for that value.
                    setResult(10001,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving by the back key reports RESULT_OK with an empty Intent, the same as tapping the
        // back row.
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK,intent);
        super.onBackPressed();
    }

    @Override
    public void initViews() {
        priceView = (TextView) findViewById(R.id.settle_accounts_price);
        listView = (MyListView) findViewById(R.id.settle_accounts_list);
        invoiceLayout = (RelativeLayout) findViewById(R.id.settle_accounts_invoice);
        remarkEdit = (EditText) findViewById(R.id.settle_accounts_edit);
        backLayout = (RelativeLayout) findViewById(R.id.settle_back_layout);
        remarkLayout = (RelativeLayout) findViewById(R.id.settle_relative);
        invoiceView = (TextView) findViewById(R.id.my_settle_message);
        integers = new ArrayList<>();
        goodsBackup = new ArrayList<>();
        pendingGoods = new ArrayList<>();
        remarkEdit.clearFocus();

        ids = "";

        selectedGoods = new ArrayList<>();

        Intent intent = getIntent();
        allPrice = intent.getStringExtra("allPrice");
        priceView.setText("￥" + allPrice);

        integers = intent.getIntegerArrayListExtra("integer");
        selectedGoods = (List<MyGoShoppingCarBeans.ReturnObjBean>) intent.getSerializableExtra("listOne");


        // Builds ids with no trailing comma: items with ids 3, 7 and 9 give "3,7,9", and an empty
        // list leaves "".
        for (int i = 0; i < selectedGoods.size(); i++) {
            if (i == selectedGoods.size() - 1) {
                ids += selectedGoods.get(i).getId();
                Log.d("9999", "确定订单的详情ids==============" + ids);
            } else {
                ids += selectedGoods.get(i).getId() + ",";
                Log.d("9999", "确定订单的详情ids==============" + ids);
            }
        }
        Log.d("9999","确定订单的详情integer=============="+integers.size());


        remarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remarkEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) remarkEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggling shows the keyboard when it is hidden, so tapping the remark row opens
                // input for the remark field.
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        invoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MySettleAccountsActivity.this, MyInvoiceActivity.class);
                intent.putExtra("type_no", invoiceCount);
                // Request code 1 routes the invoice result to the first case in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        userInfo = PrefsHelper.getInstance().getAllPreferences(this,"login");
        params = new HashMap<>();
        params.put("orderType", "035001");
        // Concatenating with "" turns a missing custId into the text "null" rather than a null
        // value.
        params.put("custId", userInfo.get("custId") + "");
        params.put("origin", "002002");
        // ids must already be built by the loop above, because the string is copied into the map
        // here.
        params.put("ids", ids);

        adapter = new OrderDetailsAdapter(selectedGoods, this);
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_settle_accounts;
    }

    /**
     * 结算
     */
    public void settle_accounts(View view) {
        // The remark is always stored, even when empty, and each tap overwrites the previous
        // value.
        params.put("remark", remarkEdit.getText().toString());
        // A new presenter is created on each tap, and each tap sends its own create request.
        network = new CreateIndentPresenter(this);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        network.requestCreateIndent(requestBody);
    }

}
