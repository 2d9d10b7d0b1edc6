/*
 * Lets a user top up a balance. It checks the amount typed into the text field and keeps at most
 * one of three payment options (WeChat, Alipay, umf) selected, and it enables the confirm button
 * only when both hold. On confirm it posts custId, origin, money and type as JSON through
 * MyPayOrderPresenter, and the presenter answers through handleChargeOrder. That method hands the
 * decoded pre-order to the Alipay PayTask on a worker thread, to the WeChat SDK, or to
 * HtmlActivity for umf. Results come back through messageHandler, onActivityResult or the shared
 * Constants.Status.payState string, and successful paths set RESULT_OK for the caller.
 */
package com.evviria.evviria.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.MyPayOrderPresenter;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.utils.pay.PayResult;
import com.evviria.evviria.view.contract.ChargeView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ChargeActivity extends BaseActivity implements ChargeView, View.OnClickListener {
    @BindView(R.id.imgbtn_charge_back)
    ImageButton imgbtnChargeBack;
    @BindView(R.id.layout_charge_back)
    LinearLayout layoutChargeBack;
    @BindView(R.id.et_charge)
    EditText etCharge;
    @BindView(R.id.btn_charge_quit)
    ImageButton btnChargeQuit;
    @BindView(R.id.btn_charge_confirm)
    Button btnChargeConfirm;
    @BindView(R.id.cb_wei_charge)
    RadioButton cbWeiCharge;
    @BindView(R.id.weixin_pay)
    RelativeLayout weixinPay;
    @BindView(R.id.cb_ali_charge)
    RadioButton cbAliCharge;
    @BindView(R.id.alipay)
    RelativeLayout alipay;

    /**
     * Set by the amount watcher. Together with one selected payment flag, it decides in
     * updateConfirmButton whether confirm can be clicked.
     */
    private boolean amountValid = false;
    @BindView(R.id.cb_umf_charge)
    RadioButton cbUmfCharge;
    @BindView(R.id.umfpay)
    RelativeLayout umfpay;
    /**
     * These mirror the checked state of the three radio buttons. The listeners and onClick keep at
     * most one of them true, and confirm and handleChargeOrder branch on them.
     */
    private boolean weixinSelected = false;
    private boolean alipaySelected = false;
    private boolean umfSelected = false;
    private RequestBody requestBody;
    private MyPayOrderPresenter chargePresenter;
    /**
     * Built once in initViews with custId and origin. Each confirm overwrites money and type
     * before serialising, so all four keys persist between attempts.
     */
    private Map<String, String> params;
    /**
     * Request code for launching HtmlActivity, and the only code onActivityResult reacts to.
     */
    private static final int requestCode = 0x123;
    private String custId;
    private Intent intent;
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    private String orderInfo;
    /**
     * Captured once in initViews. Confirm refuses WeChat payment while this is false, even if the
     * app is installed after the screen opened.
     */
    private boolean wxInstalled;
    private final String tag = ChargeActivity.class.getSimpleName();
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d(tag, "handleMessage: " + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChargeActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the launching screen that the top-up succeeded. Any
                        // other status only shows a toast and keeps this screen open so the user
                        // can retry.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(ChargeActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void initViews() {
        //微信api
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, Constants.wechatAppId, true);
        wxInstalled = wxApi.isWXAppInstalled();
        if (wxInstalled) {
            wxApi.registerApp(Constants.wechatAppId);
        }


        intent = getIntent();
        // custId goes into params as received, even if the extra is absent.
        custId = intent.getStringExtra("custId");
        // The clear button stays hidden until the field holds text.
        btnChargeQuit.setVisibility(View.GONE);
        weixinPay.setOnClickListener(this);
        alipay.setOnClickListener(this);
        umfpay.setOnClickListener(this);
        imgbtnChargeBack.setOnClickListener(this);
        layoutChargeBack.setOnClickListener(this);

        etCharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //判断输入是否有效，仅有输入框中填写了金额为有效,去掉空格，
                int charLength = 0;
                // Spaces are removed by joining the split pieces, e.g. "1 2" becomes "12". setText
                // re-enters this watcher with the joined text, and setSelection(i) puts the cursor
                // at the start of the edited range.
                if (charSequence.toString().contains(" ")) {
                    String charStr = "";
                    String[] strings = charSequence.toString().split(" ");
                    for (String s : strings) {
                        charStr = charStr + s;
                        charLength = charStr.length();
                    }
                    etCharge.setText(charStr);
                    etCharge.setSelection(i);
                } else {
                    charLength = charSequence.length();
                }
                // With a dot, text ending in "." is invalid, e.g. "12.". If the part before the
                // dot is not "0", validity depends only on isPositiveInteger of that part, so
                // "12.5" is judged by "12". If it is "0", the digits after the dot must parse
                // above zero, so "0.5" is valid and "0.00" is not. Without a dot, the whole text
                // must pass isPositiveInteger.
                if (charLength > 0) {
                    if (charSequence.toString().contains(".")) {
                        if (charSequence.toString().indexOf(".") == 0) {
                            amountValid = false;
                        } else {
                            amountValid = true;
                        }
                        if (charSequence.toString().endsWith(".")) {
                            amountValid = false;
                        } else {
                            if (!TextUtils.equals("0", charSequence.toString().substring(0, charSequence.toString().indexOf(".")))) {
                                String beforeDot = charSequence.toString().substring(0, charSequence.toString().indexOf("."));
                                amountValid = CommonUtils.isPositiveInteger(beforeDot);
                            } else {
                                int afterDot = Integer.parseInt(charSequence.toString().substring(charSequence.toString().indexOf(".") + 1, charSequence.toString().length()));
                                if (afterDot <= 0) {
                                    amountValid = false;
                                } else {
                                    amountValid = true;
                                }

                            }
                        }
                    } else {
                        amountValid = CommonUtils.isPositiveInteger(charSequence.toString());
                    }
                    // A new clear listener is attached on every change. Clearing the field
                    // re-enters this watcher with length 0, which hides the button and marks the
                    // amount invalid.
                    btnChargeQuit.setVisibility(View.VISIBLE);
                    btnChargeQuit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            etCharge.setText("");
                        }
                    });
                } else {
                    amountValid = false;
                    btnChargeQuit.setVisibility(View.GONE);
                }
                // Runs on every edit, so the button state follows the text immediately.
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each of the three radio listeners clears whichever other option was flagged. Calling
        // setChecked(false) on that other button re-enters its own listener, which only resets its
        // own flag. The else-if works because at most one other flag can be true.
        cbWeiCharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    weixinSelected = true;
                    if (alipaySelected) {
                        cbAliCharge.setChecked(false);
                        alipaySelected = false;
                    } else if (umfSelected) {
                        cbUmfCharge.setChecked(false);
                        umfSelected = false;
                    }
                } else {
                    weixinSelected = false;

                }
                updateConfirmButton();

            }
        });

        cbAliCharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    alipaySelected = true;
                    if (weixinSelected) {
                        cbWeiCharge.setChecked(false);
                        weixinSelected = false;
                    } else if (umfSelected) {
                        cbUmfCharge.setChecked(false);
                        umfSelected = false;
                    }
                } else {
                    alipaySelected = false;
                }
                updateConfirmButton();
            }
        });

        cbUmfCharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    umfSelected = true;
                    if (weixinSelected) {
                        cbWeiCharge.setChecked(false);
                        weixinSelected = false;
                    } else if (alipaySelected) {
                        cbAliCharge.setChecked(false);
                        alipaySelected = false;
                    }
                } else {
                    umfSelected = false;
                }
                updateConfirmButton();
            }
        });
        btnChargeConfirm.setOnClickListener(this);
        // params and the presenter must exist before the first confirm click, which reads both.
        params = new HashMap<>();
        chargePresenter = new MyPayOrderPresenter(this);
        params.put("custId", custId);
        params.put("origin", "002002");
    }

    /**
     * Background and clickability change together. While the grey drawable is shown, confirm
     * cannot fire onClick.
     */
    private void updateConfirmButton() {
        if (amountValid && (alipaySelected || weixinSelected || umfSelected)) {
            btnChargeConfirm.setBackgroundResource(R.drawable.btn_dl_red);
            btnChargeConfirm.setClickable(true);
        } else {
            btnChargeConfirm.setBackgroundResource(R.drawable.btn_dl);
            btnChargeConfirm.setClickable(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    public void handleChargeOrder(MyPayOrderBeans beans) {
        try {
            if (beans.getStatusCode() == Constants.Status.successCode) {
                beans.getReturnObj().getStatus();
                if (alipaySelected) {
                    orderInfo = beans.getReturnObj().getPreOrderStr();
                    // The Alipay order string is obtained by dropping its first 7 characters and
                    // base64-decoding the rest.
                    orderInfo = orderInfo.substring(7);
                    orderInfo = CodecUtils.base64Decode(orderInfo);
                    Log.d("charge", "chargeSuccess: " + orderInfo);
                    startAlipayPay(orderInfo);
                } else if (weixinSelected) {
                    startWeixinPay(beans.getReturnObj().getPreOrder());
                } else if (umfSelected) {
                    String payUrl = beans.getReturnObj().getObj().getUrl();
                    Log.d(tag, "chargeSuccess: " + payUrl);
                    Intent umfpayIntent = new Intent(this, HtmlActivity.class);
                    umfpayIntent.putExtra("h5Url", payUrl);
                    umfpayIntent.putExtra("005023", "umf");
                    // Started for result so that onActivityResult can close this screen when
                    // HtmlActivity returns.
                    startActivityForResult(umfpayIntent, requestCode);
                }
            } else {
                // A non-success status shows the server's message and leaves the selection and
                // amount unchanged for another try.
                Toast.makeText(this, beans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The app id is decoded by dropping 8 leading characters and base64-decoding the rest, and the
     * other fields go through CommonUtils.decodeBase64Tail. The decoded app id also replaces the
     * global Constants.wechatAppId.
     */
    private void startWeixinPay(MyPayOrderBeans.ReturnObjBean.PreOrderBean preOrderBean) {
        String appId = CodecUtils.base64Decode(preOrderBean.getAppid().substring(8));
        Log.d("charge", "appid: " + appId);
        Constants.wechatAppId = appId;
        String partnerId = CommonUtils.decodeBase64Tail(preOrderBean.getPartnerid());
        String prepayId = CommonUtils.decodeBase64Tail(preOrderBean.getPrepayid());
        String pkg = CommonUtils.decodeBase64Tail(preOrderBean.getPackageX());
        String nonceStr = CommonUtils.decodeBase64Tail(preOrderBean.getNoncestr());
        String timestamp = CommonUtils.decodeBase64Tail(preOrderBean.getTimestamp());
        String sign = CommonUtils.decodeBase64Tail(preOrderBean.getSign());
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = pkg;
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        Log.d("charge", "weixin_pay: " + appId + "-" + partnerId + "_" + prepayId + "-" +
                pkg + "_" + nonceStr + "-" + timestamp + "_" + sign);
        //调用微信支付sdk支付方法
        wxApi.sendReq(req);
        // Marks a WeChat payment as pending. This activity never writes "success" or "failure"
        // itself; it only reads them in onStart and onResume.
        Constants.Status.payState = "charge";
    }

    @Override
    public void showToast(String msg) {
        // Empty or null messages are dropped, so the presenter can call this without checking.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ChargeActivity.requestCode:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // No break here: after swapping the arrow image, control falls through to finish().
            case R.id.layout_charge_back:
                imgbtnChargeBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_charge_back:
                finish();
                break;
            case R.id.weixin_pay:
                // Tapping a row checks its radio button only if it is not already checked.
                // setChecked(true) fires the radio listener, which sets the same flags, so the
                // steps below leave the same final state.
                if (!cbWeiCharge.isChecked()) {
                    cbWeiCharge.setChecked(true);
                    weixinSelected = true;
                    if (alipaySelected) {
                        cbAliCharge.setChecked(false);
                        alipaySelected = false;
                    } else if (umfSelected) {
                        cbUmfCharge.setChecked(false);
                        umfSelected = false;
                    }
                    updateConfirmButton();
                }
                break;
            case R.id.alipay:
                if (!cbAliCharge.isChecked()) {
                    cbAliCharge.setChecked(true);
                    alipaySelected = true;
                    if (weixinSelected) {
                        cbWeiCharge.setChecked(false);
                        weixinSelected = false;
                    } else if (umfSelected) {
                        cbUmfCharge.setChecked(false);
                        umfSelected = false;
                    }
                    updateConfirmButton();
                }

                break;
            case R.id.umfpay:
                if (!cbUmfCharge.isChecked()) {
                    cbUmfCharge.setChecked(true);
                    umfSelected = true;
                    if (weixinSelected) {
                        cbWeiCharge.setChecked(false);
                        weixinSelected = false;
                    } else if (alipaySelected) {
                        cbAliCharge.setChecked(false);
                        alipaySelected = false;
                    }
                    updateConfirmButton();
                }
                break;
            case R.id.btn_charge_confirm:
                // Sent as raw text. Confirm is clickable only while amountValid holds, so this
                // text has passed the watcher's checks.
                String charge = etCharge.getText().toString();
                if (weixinSelected) {
                    // WeChat payment needs the app installed, so no order is requested without it.
                    if (!wxInstalled) {
                        Toast.makeText(this, "系统未检测到安装微信，请安装微信后再进行充值!", Toast.LENGTH_SHORT).show();
                    } else {
                        params.put("money", charge);
                        params.put("type", "005011");
                        // The shared params map is serialised with fastjson into a JSON body,
                        // using the media type from Constants.
                        requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(params));
                        Log.d(tag, "onClick: " + params.toString());
                        chargePresenter.requestPayOrders(requestBody);
                    }
                } else if (alipaySelected) {
                    params.put("money", charge);
                    params.put("type", "005001");
                    requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(params));
                    Log.d(tag, "onClick: " + params.toString());
                    chargePresenter.requestPayOrders(requestBody);
                } else if (umfSelected) {
                    params.put("money", charge);
                    params.put("type", "005023");
                    requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(params));
                    Log.d(tag, "onClick: " + params.toString());
                    chargePresenter.requestPayOrders(requestBody);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.equals("success", Constants.Status.payState)) {
            Constants.Status.payState = "";
            setResult(Activity.RESULT_OK);
        } else if (TextUtils.equals("failure", Constants.Status.payState)) {
            Constants.Status.payState = "";
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (TextUtils.equals("success", Constants.Status.payState)) {
            Constants.Status.payState = "";
            setResult(Activity.RESULT_OK);
            finish();
        } else if (TextUtils.equals("failure", Constants.Status.payState)) {
            Constants.Status.payState = "";
        }
    }

    /**
     * 调起支付宝支付
     */

    private void startAlipayPay(final String orderInfo) {
        Log.d("charge", "payV2:orderInfo " + orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("charge", "msp: " + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
