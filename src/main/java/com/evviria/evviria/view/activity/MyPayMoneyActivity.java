/*
 * Shows the order total passed in by the caller, lets the user pick one of four payment radios,
 * and sends a pay-order request whose type field names the chosen channel. initViews saves the
 * order to SharedPreferences, asks for the pay-password status and the customer balance, and fills
 * the shared payOrderParams map, which makeSure then completes for one channel. onPayOrderLoaded
 * branches on payChannel: Alipay runs PayTask on a worker thread and posts back through handler,
 * WeChat sends a PayReq, UMF opens HtmlActivity, and the balance path goes straight to the result
 * screen. Results return through onActivityResult and are passed to the caller in the "ONE" extra.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.CustomerPresenter;
import com.evviria.evviria.presenter.PayOrderPresenter;
import com.evviria.evviria.presenter.QueryPasswordPresenter;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.utils.pay.PayResult;
import com.evviria.evviria.view.contract.BalanceView;
import com.evviria.evviria.view.contract.PasswordCallback;
import com.evviria.evviria.view.contract.PayOrderCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Payment screen for one order. A method is picked with the rows or radios (WeChat, Alipay, UMF
 * or the balance with the pay password), the order is sent with the chosen channel, and the
 * matching payment flow starts. The result is passed back to the caller through the "ONE" extra.
 */
public class MyPayMoneyActivity extends BaseActivity implements View.OnClickListener, PayOrderCallback, BalanceView, PasswordCallback {

    private TextView payMoneyText;
    private RadioButton weixinRadio, alipayRadio, umfRadio, balanceRadio;
    private EditText payPwdEdit;
    private RadioGroup payGroup;
    private Button payButton;
    /**
     * Order total as a string from the "allPrice" extra. It is shown after a currency sign and
     * parsed as a float in onCustomerLoaded, so a null or non-numeric value throws there.
     */
    private String allPrice;
    /**
     * payOrderParams is built once in initViews and reused, so each makeSure call overwrites
     * ifAccount and type in the same map before serializing it.
     */
    private Map<String, String> customerParams, passwordParams, payOrderParams;
    private RequestBody customerBody, passwordBody, payOrderBody;
    /**
     * All entries of the "login" preferences. Only custId is read, and it is joined with "" so a
     * missing key is sent as the text "null".
     */
    private Map<String, ?> loginInfo;
    private String orderNo;
    private CustomerPresenter customerPresenter;
    private QueryPasswordPresenter passwordPresenter;
    private PayOrderPresenter payOrderPresenter;
    /**
     * Read from the "type" extra, -1 when absent. Values 1 and 3 make back navigation report "000"
     * to the caller, and the value is passed on to the result screen.
     */
    private int orderType;
    private String realBalance;
    /**
     * Status from the last pay-order reply. The balance path opens the result screen only when it
     * equals "1".
     */
    private String status;
    private String passwordStatus;
    private RelativeLayout backLayout, goOrderLayout;
    /**
     * Created and checked once in initViews. makeSure refuses the WeChat channel while wxInstalled
     * is false.
     */
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    private boolean wxInstalled;
    private String preOrderString;
    /**
     * Each count is odd while its radio is checked by a tap, and even otherwise. Choosing another
     * method resets the other counts to 0.
     */
    private int clickCount = 0;
    /**
     * The balance radio has no counter, because tapping it always checks it.
     */
    private int alipayClicks = 0, weixinClicks = 0, umfClicks = 0;
    /**
     * 1 when the balance is strictly greater than the total, 0 otherwise. It starts at 1 until
     * onCustomerLoaded replaces it.
     */
    private int sufficientBalance = 1;
    /**
     * The gate for makeSure. Only updatePayButton sets it, so it follows the radio state as of the
     * last refresh.
     */
    private boolean payEnabled = false;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * The channel code sent as "type". makeSure sets it before sending, and onPayOrderLoaded reads
     * it to choose the follow-up flow for the reply.
     */
    private String payChannel;
    /**
     * The three row layouts are filled by MyPayMoneyActivity_ViewBinding. initViews attaches
     * listeners to them, so binding has to happen before it runs.
     */
    @BindView(R.id.weixin_relative)
    RelativeLayout weixinRelative;
    @BindView(R.id.alipay_relative)
    RelativeLayout alipayRelative;
    @BindView(R.id.umfpay_relative)
    RelativeLayout umfpayRelative;
    /**
     * Request code for the UMF web page. onActivityResult matches it to report success to the
     * caller.
     */
    private final int umfRequestCode = 291;

    /**
     * The layout must hold every id looked up in initViews and in the view binding, or those
     * lookups fail.
     */
    @Override
    public int getLayoutId() {
        return R.layout.pay_money_activity;
    }

    /**
     * Reads the order from the intent, wires the views, and starts two queries: the password
     * status, whose reply enables or greys the button, and the balance. The pay-order body is
     * built later, in makeSure.
     */
    @Override
    public void initViews() {

        prefs = getSharedPreferences("share", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Uses the current value of Constants.wechatAppId. weixinPay overwrites that static with
        // the app id from the server, so a later instance of this screen registers with that
        // value.
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, Constants.wechatAppId, true);
        wxInstalled = wxApi.isWXAppInstalled();
        if (wxInstalled) {
            wxApi.registerApp(Constants.wechatAppId);
        }

        Intent intent = getIntent();
        allPrice = intent.getStringExtra("allPrice");
        orderNo = intent.getStringExtra("orderNo");
        orderType = intent.getIntExtra("type", -1);

        // Saves the order number and type under share_* keys. commit writes synchronously, so the
        // values are stored before payment leaves this screen. Nothing in this class reads them
        // back.
        prefsEditor.putString("share_orderNo", orderNo);
        prefsEditor.putInt("share_type", orderType);
        prefsEditor.commit();

        payMoneyText = (TextView) findViewById(R.id.pay_money);
        weixinRadio = (RadioButton) findViewById(R.id.weixin_radio);
        alipayRadio = (RadioButton) findViewById(R.id.zhifubao_radio);
        umfRadio = (RadioButton) findViewById(R.id.umfpay_radio);
        balanceRadio = (RadioButton) findViewById(R.id.yue_radio);
        payPwdEdit = (EditText) findViewById(R.id.pay_pwd_edit);
        payGroup = (RadioGroup) findViewById(R.id.pay_money_group);
        payButton = (Button) findViewById(R.id.button_sure);
        // Starts grey because no radio is checked yet. updatePayButton switches it to the enabled
        // look.
        payButton.setBackgroundColor(Color.GRAY);
        loginInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");
        payMoneyText.setText("￥" + allPrice);

        backLayout = (RelativeLayout) findViewById(R.id.relative_back_layout);
        goOrderLayout = (RelativeLayout) findViewById(R.id.relative_go_order);

        weixinRelative.setOnClickListener(this);
        weixinRadio.setOnClickListener(this);
        alipayRelative.setOnClickListener(this);
        alipayRadio.setOnClickListener(this);
        umfpayRelative.setOnClickListener(this);
        umfRadio.setOnClickListener(this);
        balanceRadio.setOnClickListener(this);
        // Same result rule as onBackPressed: types 1 and 3 return RESULT_OK with "ONE" set to
        // "000", and any other type finishes without setting a result.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == orderType) {
                    Intent intent = new Intent();
                    intent.putExtra("ONE", "000");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (3 == orderType) {
                    Intent intent = new Intent();
                    intent.putExtra("ONE", "000");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        // The password query runs at start-up. Its reply reaches onPasswordQueried, which
        // refreshes the button.
        passwordParams = new HashMap<>();
        passwordPresenter = new QueryPasswordPresenter(this);
        passwordParams.put("custId", loginInfo.get("custId") + "");
        passwordParams.put("origin", "002002");
        passwordBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(passwordParams));
        passwordPresenter.queryPassword(passwordBody);

        // Only the fixed fields go in here. makeSure adds ifAccount, type and, for the balance,
        // payPwd just before sending.
        payOrderParams = new HashMap<>();
        payOrderPresenter = new PayOrderPresenter(this);
        payOrderParams.put("orderNo", orderNo);
        payOrderParams.put("custId", loginInfo.get("custId") + "");
        payOrderParams.put("origin", "002002");

        // The balance query's reply sets sufficientBalance in onCustomerLoaded.
        customerParams = new HashMap<>();
        customerPresenter = new CustomerPresenter(this);
        customerParams.put("custId", loginInfo.get("custId") + "");
        customerParams.put("origin", "002002");
        customerBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(customerParams));
        customerPresenter.loadCustomer(customerBody);
    }

    /**
     * The button looks enabled and payEnabled is true only while one of the radios is
     * checked.
     */
    public void updatePayButton() {
        if (weixinRadio.isChecked() || alipayRadio.isChecked() || umfRadio.isChecked() || balanceRadio.isChecked()) {
            payButton.setBackgroundColor(Color.parseColor("#dd4949"));
            // Example: tapping the Alipay row once checks alipayRadio. This branch then runs, and
            // makeSure is allowed to send.
            payEnabled = true;
        } else {
            payButton.setBackgroundColor(Color.GRAY);
            payEnabled = false;
        }
    }

    /**
     * Does nothing while payEnabled is false. Otherwise the first checked radio, tested in the
     * order WeChat, Alipay, UMF, balance, picks the channel. Its code goes into payChannel and the
     * map's type field, and the serialized map is sent through payOrderPresenter.
     */
    public void makeSure(View view) {
        if (payEnabled) {
            if (weixinRadio.isChecked()) {
                // Without the WeChat app installed, only a toast is shown and no request is sent.
                if (!wxInstalled) {
                    Toast.makeText(this, "系统未检测到安装微信，请安装微信后再进行支付!", Toast.LENGTH_SHORT).show();
                } else {
                    // ifAccount is "0" for the three external channels and "1" only for the
                    // balance.
                    payOrderParams.put("ifAccount", "0");
                    payChannel = "005011";
                    payOrderParams.put("type", payChannel);
                    payOrderBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(payOrderParams));
                    payOrderPresenter.loadPayOrder(payOrderBody);
                    Log.d("MyPayMoney", "makeSure: " + payOrderParams.toString());
                }
            } else if (alipayRadio.isChecked()) {
                payOrderParams.put("ifAccount", "0");
                payChannel = "005001";
                payOrderParams.put("type", payChannel);
                payOrderBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(payOrderParams));
                payOrderPresenter.loadPayOrder(payOrderBody);
                Log.d("MyPayMoney", "makeSure: " + payOrderParams.toString());
            } else if (umfRadio.isChecked()) {
                payOrderParams.put("ifAccount", "0");
                payChannel = "005023";
                payOrderParams.put("type", payChannel);
                payOrderBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(payOrderParams));
                payOrderPresenter.loadPayOrder(payOrderBody);
                Log.d("MyPayMoney", "makeSure: " + payOrderParams.toString());
            } else if (balanceRadio.isChecked()) {
                // For the balance, the typed password goes through CodecUtils.md5 and is sent as
                // payPwd. An empty field is still sent, and the reply's status decides the
                // outcome.
                payOrderParams.put("ifAccount", "1");
                payChannel = "yve";
                payOrderParams.put("type", payChannel);
                payOrderParams.put("payPwd", CodecUtils.md5(payPwdEdit.getText().toString()));
                payOrderBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(payOrderParams));
                payOrderPresenter.loadPayOrder(payOrderBody);
            }
        }
    }

    /**
     * Request code 4 with SUCCESS runs the password query again. Code 10 is the result screen
     * started by handler and onPayOrderLoaded: RESULT_OK just finishes, and 10004 passes that
     * screen's "ONE" extra on. The UMF page's RESULT_OK reports "111".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == Constants.StatusCode.SUCCESS) {
            passwordBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(passwordParams));
            passwordPresenter.queryPassword(passwordBody);
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 10 && resultCode == 10004) {
            Intent intent = new Intent();
            intent.putExtra("ONE", data.getStringExtra("ONE"));
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == umfRequestCode && resultCode == RESULT_OK) {
            // Sets a static on MainActivity before finishing, so the main screen can pick that tab
            // up.
            MainActivity.pendingTab = "034002";
            Intent intent = new Intent();
            intent.putExtra("ONE", "111");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Types 1 and 3 set RESULT_OK with "ONE" set to "000" and call finish. super.onBackPressed
     * then runs for every type.
     */
    @Override
    public void onBackPressed() {
        if (1 == orderType) {
            Intent intent = new Intent();
            intent.putExtra("ONE", "000");
            setResult(RESULT_OK, intent);
            finish();
        } else if (3 == orderType) {
            Intent intent = new Intent();
            intent.putExtra("ONE", "000");
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Builds a WeChat PayReq from the pre-order fields and sends it through wxApi. The appid drops
     * its first 8 characters before base64 decoding. Every other field goes through
     * CommonUtils.decodeBase64Tail.
     */
    private void weixinPay(MyPayOrderBeans.ReturnObjBean.PreOrderBean bean) {
        String appId = CodecUtils.base64Decode(bean.getAppid().substring(8));
        Log.d("MyPayMoney", "onPayOrderListen: " + appId);
        // This is a shared static, so the decoded app id is what any later createWXAPI call in
        // initViews uses.
        Constants.wechatAppId = appId;
        String partnerId = CommonUtils.decodeBase64Tail(bean.getPartnerid());
        String prepayId = CommonUtils.decodeBase64Tail(bean.getPrepayid());
        String packageValue = CommonUtils.decodeBase64Tail(bean.getPackageX());
        String nonceStr = CommonUtils.decodeBase64Tail(bean.getNoncestr());
        String timestamp = CommonUtils.decodeBase64Tail(bean.getTimestamp());
        String sign = CommonUtils.decodeBase64Tail(bean.getSign());
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        Log.d("Pay", "weixin_pay: " + appId + "-" + partnerId + "_" + prepayId + "-" + packageValue + "_" + nonceStr + "-" + timestamp + "_" + sign);
        wxApi.sendReq(req);
    }

    /**
     * PayTask.payV2 blocks until the payment ends, so it runs on a new thread. The result map goes
     * back to handler as message 1, so the follow-up screen starts on the handler's thread.
     */
    private void aliPay(final String orderInfo) {
        Log.d("MyPayMoney", "payV2:orderInfo " + orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyPayMoneyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is where handleMessage runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("PayMoney", "handleMessage: " + resultInfo);
                    // Only resultStatus "9000" sends status "1". Any other status still opens
                    // MyOrderReturnActivity, with status "0". Both use request code 10, so the
                    // outcome comes back through onActivityResult.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(MyPayMoneyActivity.this, MyOrderReturnActivity.class);
                        intent.putExtra("status","1");
                        intent.putExtra("type",orderType);
                        intent.putExtra("num",orderNo);
                        intent.putExtra("orderStatus","034002");
                        startActivityForResult(intent,10);
                    } else {
                        Intent intent = new Intent(MyPayMoneyActivity.this, MyOrderReturnActivity.class);
                        intent.putExtra("status","0");
                        intent.putExtra("type",orderType);
                        intent.putExtra("num",orderNo);
                        intent.putExtra("orderStatus","034002");
                        startActivityForResult(intent,10);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Handles the reply to makeSure's request, branching on payChannel. For the three external
     * channels, a status other than "1" only shows the server message and the payment flow still
     * starts. Any exception, such as a null field or a short pre-order string, is logged and
     * swallowed.
     */
    @Override
    public void onPayOrderLoaded(MyPayOrderBeans beans) {
        try {
            status = beans.getReturnObj().getStatus();
            Log.d("9999", "订单号==========" + status);
            if ("005001".equals(payChannel)) {
                if (!"1".equals(status)) {
                    Toast.makeText(this, beans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The pre-order string loses its first 7 characters and is then base64-decoded
                // into Alipay's order info. A shorter string throws, which the catch below
                // handles.
                preOrderString = beans.getReturnObj().getPreOrderStr();
                preOrderString = preOrderString.substring(7);
                preOrderString = CodecUtils.base64Decode(preOrderString);
                Log.d("MyPayMoney", "onPayOrderListen: " + preOrderString);
                aliPay(preOrderString);
            } else if ("005011".equals(payChannel)) {
                if (!"1".equals(status)) {
                    Toast.makeText(this, beans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
                }
                weixinPay(beans.getReturnObj().getPreOrder());
            } else if ("005023".equals(payChannel)) {
                if (!"1".equals(status)) {
                    Toast.makeText(this, beans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The UMF page opens in HtmlActivity with umfRequestCode, so its result returns
                // through onActivityResult.
                String url = beans.getReturnObj().getObj().getUrl();
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("h5Url", url);
                intent.putExtra("005023", "umf");
                startActivityForResult(intent, umfRequestCode);
            } else if ("yve".equals(payChannel)) {
                if (!"1".equals(status)) {
                    Toast.makeText(this, beans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, MyOrderReturnActivity.class);
                    intent.putExtra("status",status);
                    intent.putExtra("type",orderType);
                    intent.putExtra("num",orderNo);
                    intent.putExtra("orderStatus","034002");
                    startActivityForResult(intent,10);
                }
            }
        } catch (Exception e) {
            Log.e("MyPayMoneyActivity", "onPayOrderListen: ");
            e.printStackTrace();
        }
    }

    /**
     * The comparison is strict. For example, a balance of "100.00" and a total of "100.00" give 0.
     * A null or non-numeric string makes Float.parseFloat throw, and nothing here catches it.
     */
    @Override
    public void onCustomerLoaded(QueryCustomerBeans beans) {
        realBalance = beans.getReturnObj().getRealBalance();
        if (Float.parseFloat(realBalance) > Float.parseFloat(allPrice)) {    // 余额大于付款金额
            sufficientBalance = 1;
        } else {    // 余额不大于付款金额
            sufficientBalance = 0;
        }
    }

    /**
     * A null reply leaves passwordStatus unchanged. The button is refreshed in either case.
     */
    @Override
    public void onPasswordQueried(QueryPasswordBeans beans) {
        Log.d("9999", String.valueOf(beans));
        if (beans != null) {
            passwordStatus = beans.getReturnObj().getStatus();
            Log.d("9999", "status=============" + passwordStatus);
        }
        updatePayButton();
    }

    /**
     * A null or empty message is ignored, so callers may pass either without a toast.
     */
    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each row and its radio share one case. Example: weixinClicks 0, tap → checked and 1; tap
     * again → unchecked and 2. Choosing a method clears the other counters, so the next tap on any
     * of them checks first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weixin_relative:
            case R.id.weixin_radio:
                if (weixinClicks % 2 == 0) {
                    weixinRadio.setChecked(true);
                    weixinClicks++;
                } else {
                    weixinRadio.setChecked(false);
                    weixinClicks++;
                }
                alipayRadio.setChecked(false);
                umfRadio.setChecked(false);
                balanceRadio.setChecked(false);
                alipayClicks = 0;
                umfClicks = 0;
                updatePayButton();
                break;
            case R.id.alipay_relative:
            case R.id.zhifubao_radio:
                if (alipayClicks % 2 == 0) {
                    alipayRadio.setChecked(true);
                    alipayClicks++;
                } else {
                    alipayRadio.setChecked(false);
                    alipayClicks++;
                }
                weixinRadio.setChecked(false);
                umfRadio.setChecked(false);
                balanceRadio.setChecked(false);
                weixinClicks = 0;
                umfClicks = 0;
                updatePayButton();
                break;
            // The balance radio has no toggle: every tap checks it and unchecks the three others.
            case R.id.yue_radio:
                balanceRadio.setChecked(true);
                alipayRadio.setChecked(false);
                weixinRadio.setChecked(false);
                umfRadio.setChecked(false);
                alipayClicks = 0;
                weixinClicks = 0;
                umfClicks = 0;
                updatePayButton();
                break;
            // This case unchecks only the Alipay and WeChat radios and resets only their counters.
            case R.id.umfpay_radio:
            case R.id.umfpay_relative:
                if (umfClicks % 2 == 0) {
                    umfRadio.setChecked(true);
                    umfClicks++;
                } else {
                    umfRadio.setChecked(false);
                    umfClicks++;
                }
                alipayRadio.setChecked(false);
                weixinRadio.setChecked(false);
                alipayClicks = 0;
                weixinClicks = 0;
                updatePayButton();
                break;
            default:
                break;
        }
    }
}
