/*
 * Runs the phone-number registration screen: three input fields for phone, verification code and
 * password, an agreement toggle, and buttons to request a code, register, or view the agreement.
 * Text watchers on each field keep a length and a validity flag, and they enable the register
 * button once all three fields hold text. Click handling sends JSON request bodies through
 * RegisterPresenter. Its callbacks (onVerifyResult, onRegisterResult, onError, showProtocol) write
 * the status, message and statusCode fields that the countdown handler also reads. A successful
 * code request starts a one-second countdown on the code button, and a successful registration
 * hands the account back to the caller and closes the screen.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.ProtocolEntity;
import com.evviria.evviria.bean.RegisterEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.presenter.RegisterPresenter;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.view.contract.RegisterView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 用户注册界面
 */
public class RegisterActivity extends BaseActivity
        implements View.OnClickListener, View.OnFocusChangeListener, RegisterView {

    @BindView(R.id.imgbtn_register_back)
    ImageButton imgbtnRegisterBack;
    @BindView(R.id.et_register_account)
    EditText etRegisterAccount;
    @BindView(R.id.imgbtn_register_up_x)
    ImageButton imgbtnRegisterUpX;
    @BindView(R.id.tv_register_verify)
    TextView tvRegisterVerify;
    @BindView(R.id.et_login_pwd)
    EditText etRegisterVerify;
    @BindView(R.id.imgbtn_register_mid_x)
    ImageButton imgbtnRegisterMidX;
    @BindView(R.id.et_register_psw)
    EditText etRegisterPsw;
    @BindView(R.id.imgbtn_register_down_x)
    ImageButton imgbtnRegisterDownX;
    @BindView(R.id.imgbtn_register_eye)
    ImageButton imgbtnRegisterEye;
    @BindView(R.id.btn_register_reg)
    Button btnRegisterReg;
    @BindView(R.id.imgbtn_register_agree)
    ImageButton imgbtnRegisterAgree;
    @BindView(R.id.tv_register_protocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.layout_register_agree)
    RelativeLayout layoutRegisterAgree;
    @BindView(R.id.layout_register_protocol)
    LinearLayout layoutRegisterProtocol;
    @BindView(R.id.layout_register_back)
    LinearLayout registerRegisterBack;

    /**
     * True while the password field masks its text; each tap on the eye button flips it in
     * togglePasswordVisibility.
     */
    private boolean passwordHidden = true;

    /**
     * agreeUnchecked picks which branch the next toggleAgree call takes, and agreed is what
     * onClick checks before registering; both start true, so the first tap withdraws agreement.
     */
    private boolean agreeUnchecked = true;
    private boolean agreed = true;
    /**
     * Set by the text watchers: phoneValid needs 11 characters that CommonUtils.isPhoneNumber
     * accepts, codeValid needs exactly 4 characters, passwordValid needs at least 6 after spaces
     * are removed.
     */
    private boolean phoneValid = false;
    private boolean codeValid = false;
    private boolean passwordValid = false;

    private String phone;
    private String password;
    private String verifyCode;

    /**
     * Written by the presenter callbacks and read by the handler's fallback branch, so a message
     * shows the most recent server reply.
     */
    private String status;
    private String message;
    private int statusCode;
    /**
     * Seconds left before the code button comes back; 60 means no countdown is running, which
     * onError relies on.
     */
    private int countdownSeconds = 60;
    /**
     * Current text lengths, shared by all three watchers so each one can decide whether the
     * register button is enabled.
     */
    private int accountLength = 0;
    private int verifyLength = 0;
    private int passwordLength = 0;

    private RegisterPresenter registerApi;

    /**
     * 获取验证码倒计时
     */
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity, so
        // these UI updates and delayed ticks run on that thread.
        @Override
        public void handleMessage(Message msg) {
            handleCountdownMessage(msg);
        }

        /**
         * 处理验证码倒计时消息
         */
        private void handleCountdownMessage(Message msg) {
            // Message -8 ends a countdown by restoring the label, making the button tappable and
            // resetting the counter to 60.
            if (msg.what == -8) {
                tvRegisterVerify.setText("获取验证码");
                tvRegisterVerify.setClickable(true);
                countdownSeconds = 60;
            } else if (msg.what == -9) {
                // Message -9 is one tick that reposts itself after 1000 ms. Starting from 60 the
                // label shows 59S, then 58S and so on down to 0S; the next tick finds 0 and sends
                // -8, so the button returns about 61 seconds after the first tick.
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    tvRegisterVerify.setText(countdownSeconds + "S");
                    handler.sendEmptyMessageDelayed(-9, 1000);
                } else {
                    handler.sendEmptyMessage(-8);
                }//end if else
            } else {
                // Any other message value shows the stored server message; on failure the counter
                // is set to 0, so a running countdown ends at its next tick.
                if (statusCode == Constants.StatusCode.SUCCESS && "1".equals(status)) {
                    Toast.makeText(RegisterActivity.this, message,
                            Toast.LENGTH_SHORT).show();
                } else {
                    countdownSeconds = 0;
                    Toast.makeText(RegisterActivity.this, message,
                            Toast.LENGTH_SHORT).show();
                }//end if else
            }//end if else
        }//end handleCountdownMessage
    };//end handler

    /**
     * 密码输入框文本监听
     */
    private void bindPasswordWatcher() {
        etRegisterPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            /**
             * 密码框文字变化时
             * @param s 输入的文字
             * @param start 从哪个位置开始
             * @param before 不使用
             * @param count 新输入的字符数
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Spaces are stripped from the password. Typing a space after "ab" gives "ab ",
                // split yields ["ab"], and passwordLength becomes 2.
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    String joined = "";
                    for (int i = 0; i < parts.length; i++) {
                        joined += parts[i];
                        passwordLength = joined.length();
                    }//end for
                    // setText fires this watcher again with the space-free text, and that second
                    // pass takes the else branch and sets passwordLength again; the cursor is then
                    // put back where the edit started.
                    etRegisterPsw.setText(joined);
                    etRegisterPsw.setSelection(start);
                } else {
                    passwordLength = s.length();
                }//end if else
                if (passwordLength > 0) {
                    //显示清空密码框的按钮
                    imgbtnRegisterDownX.setVisibility(View.VISIBLE);
                    //设置清空事件
                    imgbtnRegisterDownX.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    etRegisterPsw.setText("");
                                }//end onClick
                            });//end OnClickListener
                    // Length alone decides password validity; the content is not checked here.
                    if (passwordLength >= 6) {
                        passwordValid = true;
                    } else {
                        passwordValid = false;
                    }//end if else
                } else {
                    passwordValid = false;
                    imgbtnRegisterDownX.setVisibility(View.GONE);
                }//end if else

                //当用户名、验证码、密码都填写时，改变注册的按钮颜色，否则按钮还是灰色不可点击
                if (accountLength > 0 && verifyLength > 0 && passwordLength > 0) {
                    btnRegisterReg.setBackgroundResource(R.drawable.btn_dl_red);
                    btnRegisterReg.setClickable(true);
                } else {
                    btnRegisterReg.setBackgroundResource(R.drawable.btn_dl);
                    btnRegisterReg.setClickable(false);
                }//end if else
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 验证码输入框文本监听
     */
    private void bindVerifyWatcher() {
        //验证码输入框变化监听
        etRegisterVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // verifyLength is updated before any branch so the other watchers see the new
                // value.
                verifyLength = s.length();
                if (verifyLength > 0) {
                    //显示清空验证码框的按钮
                    imgbtnRegisterMidX.setVisibility(View.VISIBLE);
                    //给清空按钮添加清空点击事件
                    imgbtnRegisterMidX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etRegisterVerify.setText("");
                        }
                    });
                    // Only exactly 4 characters count as a valid code; 3 or 5 both leave codeValid
                    // false.
                    if (verifyLength == 4) {
                        codeValid = true;
                    } else {
                        codeValid = false;
                    }//end if else
                } else {
                    codeValid = false;
                    imgbtnRegisterMidX.setVisibility(View.GONE);
                }//end if else
                // Same enablement rule as in the other two watchers, run again because this
                // field's length changed.
                if (accountLength > 0 && verifyLength > 0 && passwordLength > 0) {
                    btnRegisterReg.setBackgroundResource(R.drawable.btn_dl_red);
                    btnRegisterReg.setClickable(true);
                } else {
                    btnRegisterReg.setBackgroundResource(R.drawable.btn_dl);
                    btnRegisterReg.setClickable(false);
                }//end if else
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 手机号输入框文本监听
     */
    private void bindAccountWatcher() {
        etRegisterAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The raw length is used, so spaces count toward the 11 characters.
                accountLength = s.length();
                if (accountLength > 0) {
                    //显示清空账号框的按钮
                    imgbtnRegisterUpX.setVisibility(View.VISIBLE);
                    //清空手机号的点击事件
                    imgbtnRegisterUpX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etRegisterAccount.setText("");
                        }//end onClick
                    });//end setOnClickListener

                    // The length is checked first, so CommonUtils.isPhoneNumber only sees
                    // 11-character strings.
                    if (accountLength == 11
                            && CommonUtils.isPhoneNumber(s.toString())) {
                        phoneValid = true;
                    } else {
                        phoneValid = false;
                    }//end if
                } else {
                    phoneValid = false;
                    imgbtnRegisterUpX.setVisibility(View.GONE);
                }//end if else

                if (accountLength > 0 && verifyLength > 0 && passwordLength > 0) {
                    btnRegisterReg.setBackgroundResource(R.drawable.btn_dl_red);
                    btnRegisterReg.setClickable(true);
                } else {
                    btnRegisterReg.setClickable(false);
                    btnRegisterReg.setBackgroundResource(R.drawable.btn_dl);
                }//end if
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 是否同意协议按钮
     */
    private void toggleAgree() {
        // The unchecked branch clears agreement and always disables the register button. The
        // checked branch re-enables it only when all three validity flags hold, which is stricter
        // than the length rule in the watchers.
        if (agreeUnchecked) {
            //未同意协议
            agreed = false;
            imgbtnRegisterAgree.setBackgroundResource(R.drawable.icon_rit_register);
            btnRegisterReg.setClickable(false);
            btnRegisterReg.setBackgroundResource(R.drawable.btn_dl);
        } else {
            agreed = true;
            imgbtnRegisterAgree.setBackgroundResource(R.drawable.icon_agree);
            if (phoneValid && passwordValid && codeValid && agreed) {
                btnRegisterReg.setClickable(true);
                btnRegisterReg.setBackgroundResource(R.drawable.btn_dl_red);
            }//end if
        }//end if else
        // The flag flips after the branch, so successive taps alternate between the two branches.
        agreeUnchecked = !agreeUnchecked;
        imgbtnRegisterAgree.postInvalidate();
    }//end toggleAgree

    /**
     * 是否显示密码
     */
    private void togglePasswordVisibility() {
        // Changing the input type switches masking on or off; the InputType class-and-variation
        // pair must be set together for the variation to apply.
        if (passwordHidden) {
            //显示密码
            etRegisterPsw.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgbtnRegisterEye.setBackgroundResource(R.drawable.eye);
        } else {
            //隐藏密码
            etRegisterPsw.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imgbtnRegisterEye.setBackgroundResource(R.drawable.eye_un);
        }//end if else
        passwordHidden = !passwordHidden;
        etRegisterPsw.postInvalidate();
        // Setting the input type can move the cursor, so it is put back at the end of the text.
        // The cast assumes the EditText content is a Spannable.
        CharSequence text = etRegisterPsw.getText();
        if (text != null) {
            Spannable span = (Spannable) text;
            Selection.setSelection(span, text.length());
        }//end if
    }//end togglePasswordVisibility

    /**
     * 产生验证码
     */
    private void requestVerifyCode() {
        // The phone number is read untrimmed here, unlike submitRegister, so a surrounding space
        // fails the 11-character check.
        phone = etRegisterAccount.getText().toString();
        //对账号进行验证
        if (phone.length() == 11
                && CommonUtils.isPhoneNumber(phone)) {
            // The request carries the phone number plus two fixed codes that submitRegister also
            // sends.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("custMobile", phone);//手机号码
            map.put("type", "007001");
            map.put("origin", "002002");

            JSONObject jsonObject = new JSONObject(map);
            RequestBody body = RequestBody.create
                    (Constants.jsonMediaType, jsonObject.toString());
            registerApi.verify(body);
            // The code button stays untappable until onVerifyResult or onError re-enables it, or a
            // countdown ends; this blocks repeated requests while one is pending.
            tvRegisterVerify.setClickable(false);
        } else {
            Toast.makeText(RegisterActivity.this, "您输入的手机号码有误",
                    Toast.LENGTH_SHORT).show();
        }//end if else
    }

    /**
     * 用户点击注册按钮后执行的方法
     */
    private void submitRegister() {
        // All three values are trimmed before sending, so a password with outer spaces is sent
        // without them.
        phone = etRegisterAccount.getText().toString().trim();
        password = etRegisterPsw.getText().toString().trim();
        verifyCode = etRegisterVerify.getText().toString().trim();
        //密码加密
        String encryptedPassword = CodecUtils.md5(password);
        // The password goes through CodecUtils.md5 first, so the typed text itself is not placed
        // in the body.
        Map<String, String> map = new HashMap<String, String>();
        map.put("custMobile",phone);
        map.put("custPwd",encryptedPassword);
        map.put("type", "007001");
        map.put("verifyCode",verifyCode);
        map.put("origin", "002002");

        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create
                (Constants.jsonMediaType, jsonObject.toString());
        // The outcome arrives through onRegisterResult on success or onError on failure.
        registerApi.register(body);
    }//end submitRegister

    /**
     * 自定义View事件
     */
    @Override
    public void initViews() {
        // The presenter is created before any listener is attached, because the click paths call
        // it.
        registerApi = new RegisterPresenter(this);
        //初始清空按钮都为不可见
        imgbtnRegisterUpX.setVisibility(View.GONE);
        imgbtnRegisterMidX.setVisibility(View.GONE);
        imgbtnRegisterDownX.setVisibility(View.GONE);
        //账号输入框文本变化监听
        bindAccountWatcher();
        etRegisterAccount.setOnFocusChangeListener(this);
        //验证输入框文本变化监听
        bindVerifyWatcher();
        etRegisterVerify.setOnFocusChangeListener(this);
        //密码输入框文本变化监听
        bindPasswordWatcher();
        etRegisterPsw.setOnFocusChangeListener(this);
        tvRegisterVerify.setOnClickListener(this);
        registerRegisterBack.setOnClickListener(this);
        imgbtnRegisterBack.setOnClickListener(this);
        btnRegisterReg.setOnClickListener(this);
        // The button starts untappable, and only the watchers or toggleAgree make it tappable.
        btnRegisterReg.setClickable(false);
        //设置密码是否显示
        imgbtnRegisterEye.setOnClickListener(this);
        //设置是否同意协议
        layoutRegisterAgree.setOnClickListener(this);
        imgbtnRegisterAgree.setOnClickListener(this);
        //查看注册协议
        layoutRegisterProtocol.setOnClickListener(this);

    }

    /**
     * 引用布局文件
     * @return 布局文件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * 点击事件，判断用户状态
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // The back image button has no break: it swaps its drawable and then falls through to
        // finish(), just like the back layout.
        switch (v.getId()) {
            case R.id.imgbtn_register_back:
                //返回时切换背景
                imgbtnRegisterBack.setBackgroundResource(R.drawable.arrow);
            case R.id.layout_register_back:
                finish();
                break;
            case R.id.tv_register_verify:
                requestVerifyCode();
                break;
            case R.id.imgbtn_register_eye:
                togglePasswordVisibility();
                break;
            // All four flags must be true to submit. Otherwise the first failing check in the
            // order agreement, phone, code, password decides the toast.
            case R.id.btn_register_reg:
                //同时满足手机号码正确、验证码正确、密码正确时，才调用接口
                if (phoneValid && codeValid && passwordValid && agreed) {
                    submitRegister();
                } else if (!agreed) {
                    Toast.makeText(this, "请先同意注册协议",
                            Toast.LENGTH_SHORT).show();
                } else if (!phoneValid) {
                    Toast.makeText(this, "您输入的手机号码有误",
                            Toast.LENGTH_SHORT).show();
                } else if (!codeValid) {
                    Toast.makeText(this, "您输入的验证码有误",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "您输入的密码有误",
                            Toast.LENGTH_SHORT).show();
                }//end if else
                break;
            // Both the row and the icon toggle the agreement, so a tap anywhere on the row counts.
            case R.id.layout_register_agree:
            case R.id.imgbtn_register_agree:
                //是否同意注册协议
                toggleAgree();
                break;
            case R.id.layout_register_protocol:
                /*用户协议*/
                Map map= new HashMap();
                // The agreement request uses fastjson with a raw map, while the other requests use
                // org.json; both produce a JSON object body.
                map.put("specialId","B01001");
                map.put("origin","002002");
                RequestBody body = RequestBody.create
                        (Constants.jsonMediaType, JSON.toJSONString(map));
                registerApi.queryProtocol(body);
                break;
            default:
                break;
        }
    }

    /**
     * 禁用与启用输入框的清空按钮。即：有输入时显示清空按钮，无输入时隐藏清空按钮
     * @param v View
     * @param hasFocus 布尔值，输入框是否获得焦点
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Clear buttons show only while their field has focus and holds text; losing focus hides
        // them even when text remains.
        switch (v.getId()) {
            case R.id.et_register_account:
                if (!hasFocus) {
                    imgbtnRegisterUpX.setVisibility(View.GONE);
                } else {
                    //如果账号有内容，显示清空按钮
                    if (etRegisterAccount.getText().length() != 0) {
                        imgbtnRegisterUpX.setVisibility(View.VISIBLE);
                    }
                }//end if else
                break;
            case R.id.et_register_psw:
                if (!hasFocus) {
                    imgbtnRegisterDownX.setVisibility(View.GONE);
                } else {
                    //如果密码有内容，显示清空按钮
                    if (etRegisterPsw.getText().length() != 0) {
                        imgbtnRegisterDownX.setVisibility(View.VISIBLE);
                    }
                }//end if else
                break;
            // This id is the verification code field, because etRegisterVerify is bound to
            // R.id.et_login_pwd.
            case R.id.et_login_pwd:
                if (!hasFocus) {
                    imgbtnRegisterMidX.setVisibility(View.GONE);
                } else {
                    //如果验证码有内容，显示清空按钮
                    if (etRegisterVerify.getText().length() != 0) {
                        imgbtnRegisterMidX.setVisibility(View.VISIBLE);
                    }//end if
                }//end if else
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Only the field that has focus can own the keyboard, so its window token is used to hide
        // it before the screen leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (etRegisterAccount.hasFocus()) {
            //隐藏软键盘，参数分别为：获得焦点的输入框的窗口令牌，0
            imm.hideSoftInputFromWindow(etRegisterAccount.getWindowToken(), 0);
        } else if (etRegisterVerify.hasFocus()) {
            imm.hideSoftInputFromWindow(etRegisterVerify.getWindowToken(), 0);
        } else if (etRegisterPsw.hasFocus()) {
            imm.hideSoftInputFromWindow(etRegisterPsw.getWindowToken(), 0);
        }//end if

        // The keyboard is hidden first, while the views are still attached to the window.
        super.onPause();
    }

    @Override
    public void onRegisterResult(RegisterEntity regRetObj) {
        // statusCode is stored even when returnObj is null, but status and message are only
        // replaced when it exists.
        statusCode = regRetObj.getStatusCode();
        if (regRetObj.getReturnObj() != null) {
            String custId = regRetObj.getReturnObj().getCustId();
            String custMobile = regRetObj.getReturnObj().getCustMobile();
            String custPwd = regRetObj.getReturnObj().getCustPwd();
            status = regRetObj.getReturnObj().getStatus();
            message = regRetObj.getReturnObj().getMsg();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }//end if
            Log.i("-reg-", "__" + regRetObj.getReturnObj().getMsg() + "__");
            // On success the account fields go back to the caller as extras on the launch intent,
            // with the success code as the result code; nothing happens when returnObj is null.
            if (Constants.StatusCode.SUCCESS == statusCode) {
                Intent intent = getIntent();
                //将数据传给发送这个Intent的Activity
                intent.putExtra("custId", custId);
                intent.putExtra("custMobile", custMobile);
                intent.putExtra("passWord", custPwd);
                //resultCode 为返回码
                setResult(Constants.StatusCode.SUCCESS, intent);
                //关闭子Activity
                finish();
            }//end if
        }//end if
    }

    @Override
    public void onVerifyResult(VerifyEntity verifyResult) {
        try {
            Log.d("register", "getVerify: " + verifyResult.toString());
            // This shares the statusCode, status and message fields with onRegisterResult, so the
            // handler's fallback branch shows whichever reply came last.
            statusCode = verifyResult.getStatusCode();
            if (verifyResult.getReturnObj() != null ) {
                status = verifyResult.getReturnObj().getStatus();
                message = verifyResult.getReturnObj().getMsg();
                if (statusCode == Constants.StatusCode.SUCCESS
                        && TextUtils.equals("1",status)){
                    // Message -9 starts the countdown, and the code button stays disabled until
                    // the countdown ends.
                    handler.sendEmptyMessage(-9);
                } else {
                    tvRegisterVerify.setClickable(true);
                }//end if else
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }//end if
            } else {
                tvRegisterVerify.setClickable(true);
            }//end if else
        } catch (Exception e) {
            e.printStackTrace();
        }//end try catch
    }

    /**
     * A request failed. The verify-code button, turned off while its request ran, comes back unless
     * a countdown is running.
     */
    @Override
    public void onError(String msg) {
        // The counter is 60 only when no countdown is running, so a failure during a countdown
        // leaves the button disabled.
        if (countdownSeconds == 60) {
            tvRegisterVerify.setClickable(true);
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProtocol(ProtocolEntity protocolEntity) {
        try {
            Intent i = new Intent(this, HtmlActivity.class);
            // The HTML screen opens only on success with a non-empty URL; a null returnObj throws
            // and is caught below, so nothing opens.
            if (protocolEntity.getStatusCode() == Constants.StatusCode.SUCCESS){
                String title = protocolEntity.getReturnObj().getTitle();
                String h5Url = protocolEntity.getReturnObj().getH5Url();
                if(!TextUtils.isEmpty(h5Url)) {
                    i.putExtra("title", title);
                    i.putExtra("h5Url", h5Url);
                    startActivity(i);
                }//end if
            }//end if
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//end showProtocol

}//end RegisterActivity
