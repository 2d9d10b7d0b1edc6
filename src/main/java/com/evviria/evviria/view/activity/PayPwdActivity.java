/*
 * Lets the user either set a first payment password or change an existing one, depending on the
 * payPwdStatus extra. With "0" the old-password row is hidden and only a new password is
 * submitted; with "1" the old-password row and the forgotten-password link are shown, and old and
 * new passwords are submitted together. Three text watchers strip spaces from their fields, track
 * each field's length, mark a field valid only at exactly six characters, and drive the confirm
 * button's look and clickability. On confirm, the passwords are MD5-hashed into the shared params
 * map, serialized to JSON and handed to PayPasswordPresenter. The presenter's callbacks re-enable
 * the button, show the server message, and finish with a result.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.PayPasswordPresenter;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.view.contract.PayPwdView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements PayPwdView so the presenter can report back through the three callbacks below. It
 * also serves as the click and focus listener for its own views.
 */
public class PayPwdActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, PayPwdView {
    @BindView(R.id.imgbtn_pay_pwd_back)
    ImageButton imgbtnPayPwdBack;
    @BindView(R.id.layout_pay_pwd_back)
    LinearLayout layoutPayPwdBack;
    @BindView(R.id.tv_pay_pwd_title)
    TextView tvPayPwdTitle;
    @BindView(R.id.et_pay_up_pwd)
    EditText etPayUpPwd;
    @BindView(R.id.imgbtn_pay_up_eye)
    ImageButton imgbtnPayUpEye;
    @BindView(R.id.imgbtn_pay_up_x)
    ImageButton imgbtnPayUpX;
    @BindView(R.id.et_pay_down_pwd)
    EditText etPayDownPwd;
    @BindView(R.id.imgbtn_pay_down_eye)
    ImageButton imgbtnPayDownEye;
    @BindView(R.id.imgbtn_pay_down_x)
    ImageButton imgbtnPayDownX;
    @BindView(R.id.btn_pay_pwd_confirm)
    Button btnPayPwdConfirm;
    @BindView(R.id.et_pay_old_pwd)
    EditText etPayOldPwd;
    @BindView(R.id.imgbtn_pay_old_eye)
    ImageButton imgbtnPayOldEye;
    @BindView(R.id.imgbtn_pay_old_x)
    ImageButton imgbtnPayOldX;
    @BindView(R.id.layout_pay_old_pwd)
    RelativeLayout layoutPayOldPwd;
    @BindView(R.id.tv_pay_forget)
    TextView tvPayForget;

    /**
     * When a flag is true, the next tap on that field's eye button switches the field to plain
     * number input; when it is false, the next tap masks the field again.
     */
    private boolean oldPwdVisible = true, upPwdVisible = true, downPwdVisible = true;
    /**
     * Written only by the text watchers: a flag is true only when the space-free text is exactly
     * six characters long. The confirm handler reads these flags instead of re-measuring the
     * fields.
     */
    private boolean oldPwdValid = false, upPwdValid = false, downPwdValid = false;
    /**
     * Character counts after space removal, kept up to date by the watchers. They decide the
     * confirm button's enabled state, while the Valid flags decide whether a request is sent.
     */
    private int upPwdLength = 0;
    private int oldPwdLength = 0;
    private int downPwdLength = 0;
    /**
     * Request code for the password recovery screen. onActivityResult matches it by the literal
     * 291, so the two must be changed together.
     */
    private final int requestCode = 291;
    private final int resultCode = 1110;
    private final String TAG = PayPwdActivity.class.getSimpleName();

    //    接收用户信息；传值
    private Intent intent;
    //    请求参数列表
    private Map<String, String> params;
    //    显示支付密码，隐藏隐藏首次设置支付密码时所不需要的view
    private String payPwdStatus;
    //    提交参数请求体
    private RequestBody requestBody;
    /**
     * Created in initViews with this activity as its view, so its results arrive in the callbacks
     * below.
     */
    private PayPasswordPresenter presenter;

    @Override
    public void onPayPwdSuccess(QueryPasswordBeans queryPasswordBeans) {
        btnPayPwdConfirm.setClickable(true);
        String msg = queryPasswordBeans.getReturnObj().getMsg();
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(PayPwdActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
        intent.putExtra("payPwdStatus", "1");
        setResult(Constants.StatusCode.SUCCESS, intent);
        finish();
    }

    @Override
    public void onPayPwdError(String Message) {
        btnPayPwdConfirm.setClickable(true);
        if (!TextUtils.isEmpty(Message)) {
            Toast.makeText(PayPwdActivity.this, Message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPayPwdResetSuccess(QueryPasswordBeans queryPasswordBeans) {
        btnPayPwdConfirm.setClickable(true);
        String msg = queryPasswordBeans.getReturnObj().getMsg();
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(PayPwdActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
        intent.putExtra("payPwdStatus", "1");
        setResult(Constants.StatusCode.SUCCESS, intent);
        finish();
    }

    //    显示/隐藏原支付密码
    private void toggleOldPwdVisible() {
        // Switches between plain number input and number-password input, swaps the eye icon to
        // match, and then flips the flag so the next tap does the opposite.
        if (oldPwdVisible) {
            etPayOldPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            imgbtnPayOldEye.setBackgroundResource(R.drawable.eye);
        } else {
            etPayOldPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            imgbtnPayOldEye.setBackgroundResource(R.drawable.eye_un);
        }
        oldPwdVisible = !oldPwdVisible;
        etPayOldPwd.postInvalidate();
        // Places the caret after the last character again once the input type has changed. The
        // cast holds because an EditText's text is an Editable, which is Spannable.
        CharSequence charSequence = etPayOldPwd.getText();
        if (charSequence != null) {
            Spannable spannable = (Spannable) charSequence;
            Selection.setSelection(spannable, charSequence.length());
        }
    }

    //    显示/隐藏新支付密码
    private void toggleUpPwdVisible() {
        // Same toggle as for the old-password field, applied to the new-password field and its
        // flag.
        if (upPwdVisible) {
            etPayUpPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            imgbtnPayUpEye.setBackgroundResource(R.drawable.eye);
        } else {
            etPayUpPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            imgbtnPayUpEye.setBackgroundResource(R.drawable.eye_un);
        }
        upPwdVisible = !upPwdVisible;
        etPayUpPwd.postInvalidate();
        CharSequence charSequence = etPayUpPwd.getText();
        if (charSequence != null) {
            Spannable spannable = (Spannable) charSequence;
            Selection.setSelection(spannable, charSequence.length());
        }
    }

    //    显示/隐藏确认支付密码
    private void toggleDownPwdVisible() {
        // Same toggle as for the old-password field, applied to the confirm field and its flag.
        if (downPwdVisible) {
            etPayDownPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            imgbtnPayDownEye.setBackgroundResource(R.drawable.eye);
        } else {
            etPayDownPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            imgbtnPayDownEye.setBackgroundResource(R.drawable.eye_un);
        }
        downPwdVisible = !downPwdVisible;
        etPayDownPwd.postInvalidate();
        CharSequence charSequence = etPayDownPwd.getText();
        if (charSequence != null) {
            Spannable spannable = (Spannable) charSequence;
            Selection.setSelection(spannable, charSequence.length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the recovery screen is started with this code. When it reports
        // Constants.StatusCode.SUCCESS, this screen closes as well without setting a result of its
        // own; any other result keeps the user here.
        switch (requestCode) {
            case 291:
                if (resultCode == Constants.StatusCode.SUCCESS) {
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    public void initViews() {
        intent = getIntent();//接收用户信息
        // custId is stored in params as received and sent with every request from this screen.
        String custId = intent.getStringExtra("custId");
        payPwdStatus = intent.getStringExtra("payPwdStatus");//区别是否已经设置过支付密码，0表示尚未设置过支付密码；1表示已经设置过支付密码。

        // params lives as long as the screen. custId and origin are set once here, and each
        // confirm adds its password keys, overwriting values from earlier taps.
        params = new HashMap<String, String>();
        presenter = new PayPasswordPresenter(this);

        params.put("custId", custId);
        params.put("origin", "002002");

        // The clear buttons start hidden; the watchers show them once their field has text.
        imgbtnPayUpX.setVisibility(View.GONE);
        imgbtnPayDownX.setVisibility(View.GONE);
        imgbtnPayOldX.setVisibility(View.GONE);

        // Keeps oldPwdLength, oldPwdValid and the old field's clear button in step with the text.
        etPayOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去除输入中的空格
                if (s.toString().contains(" ")) {
                    // Example: "12 34" splits into "12" and "34", which join to "1234", so
                    // oldPwdLength becomes 4. setText re-enters this watcher with space-free text,
                    // which takes the else branch. The caret then returns to start, where the edit
                    // began.
                    String[] parts = s.toString().split(" ");
                    String joined = "";
                    for (String part : parts) {
                        joined += part;
                        oldPwdLength = joined.length();
                    }
                    etPayOldPwd.setText(joined);
                    etPayOldPwd.setSelection(start);
                } else {
                    oldPwdLength = s.length();
                }
                // The clear listener is reattached on every change. Clearing the field runs this
                // watcher again with length 0, which hides the button.
                if (oldPwdLength > 0) {
                    imgbtnPayOldX.setVisibility(View.VISIBLE);
                    imgbtnPayOldX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            etPayOldPwd.setText("");
                        }
                    });
                    // Example: six digits set the flag true, while five or seven digits set it
                    // false.
                    oldPwdValid = oldPwdLength == 6;
                } else {
                    oldPwdValid = false;
                    imgbtnPayOldX.setVisibility(View.GONE);
                }
                // This watcher enables confirm only when all three fields are non-empty. The other
                // two watchers check only the new and confirm fields, so the state depends on
                // whichever field was edited last.
                if (upPwdLength > 0 && oldPwdLength > 0 && downPwdLength > 0) {
                    btnPayPwdConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                    btnPayPwdConfirm.setClickable(true);
                } else {
                    btnPayPwdConfirm.setBackgroundResource(R.drawable.btn_dl);
                    btnPayPwdConfirm.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPayOldPwd.setOnFocusChangeListener(this);

        // Applies the same space stripping and six-character rule to the new-password field,
        // through upPwdLength and upPwdValid.
        etPayUpPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    String joined = "";
                    for (String part : parts) {
                        joined += part;
                        upPwdLength = joined.length();
                    }
                    etPayUpPwd.setText(joined);
                    etPayUpPwd.setSelection(start);
                } else {
                    upPwdLength = s.length();
                }
                if (upPwdLength > 0) {
                    imgbtnPayUpX.setVisibility(View.VISIBLE);
                    imgbtnPayUpX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            etPayUpPwd.setText("");
                        }
                    });
                    upPwdValid = upPwdLength == 6;
                } else {
                    upPwdValid = false;
                    imgbtnPayUpX.setVisibility(View.GONE);
                }

                // Enables the button once the new and confirm fields both have text, without
                // looking at the old field. In status "0" the hidden old field therefore cannot
                // keep the button disabled.
                if (upPwdLength > 0 && downPwdLength > 0) {
                    btnPayPwdConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                    btnPayPwdConfirm.setClickable(true);
                } else {
                    btnPayPwdConfirm.setBackgroundResource(R.drawable.btn_dl);
                    btnPayPwdConfirm.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPayUpPwd.setOnFocusChangeListener(this);

        // Applies the same space stripping and six-character rule to the confirm field, through
        // downPwdLength and downPwdValid.
        etPayDownPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    String joined = "";
                    for (String part : parts) {
                        joined += part;
                        downPwdLength = joined.length();
                    }
                    etPayDownPwd.setText(joined);
                    etPayDownPwd.setSelection(start);
                } else {
                    downPwdLength = s.length();
                }
                if (downPwdLength > 0) {
                    imgbtnPayDownX.setVisibility(View.VISIBLE);
                    imgbtnPayDownX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            etPayDownPwd.setText("");
                        }
                    });
                    downPwdValid = downPwdLength == 6;
                } else {
                    downPwdValid = false;
                    imgbtnPayDownX.setVisibility(View.GONE);
                }
                // Uses the same two-field rule as the new-password watcher.
                if (upPwdLength > 0 && downPwdLength > 0) {
                    btnPayPwdConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                    btnPayPwdConfirm.setClickable(true);
                } else {
                    btnPayPwdConfirm.setBackgroundResource(R.drawable.btn_dl);
                    btnPayPwdConfirm.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPayDownPwd.setOnFocusChangeListener(this);

        // All of these taps are routed through onClick below.
        imgbtnPayPwdBack.setOnClickListener(this);
        layoutPayPwdBack.setOnClickListener(this);
        imgbtnPayOldEye.setOnClickListener(this);
        imgbtnPayUpEye.setOnClickListener(this);
        imgbtnPayDownEye.setOnClickListener(this);
        tvPayForget.setOnClickListener(this);
        btnPayPwdConfirm.setOnClickListener(this);
        // Stays disabled until the watchers see text; only they switch the button to the red
        // background.
        btnPayPwdConfirm.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_pay_pwd_back:
                // Tapping the row also sets the arrow image, then falls into the back button case.
                // Both paths return RESULT_OK with an empty intent, so no payPwdStatus is sent
                // back.
                imgbtnPayPwdBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_pay_pwd_back://此处故意的没有break;
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.imgbtn_pay_old_eye:
                toggleOldPwdVisible();
                break;
            case R.id.imgbtn_pay_up_eye:
                toggleUpPwdVisible();
                break;
            case R.id.imgbtn_pay_down_eye:
                toggleDownPwdVisible();
                break;
            case R.id.tv_pay_forget:
                // Opens password recovery with payPwdStatus "1". Its outcome comes back through
                // onActivityResult under requestCode.
                Intent intent1 = new Intent(PayPwdActivity.this, RecoverPswActivity.class);
                intent1.putExtra("payPwdStatus", "1");
                startActivityForResult(intent1, requestCode);
                break;
            case R.id.btn_pay_pwd_confirm:
                // Disabled first so repeated taps cannot send twice. Each validation failure below
                // re-enables it, and a sent request leaves it disabled until a presenter callback
                // runs.
                btnPayPwdConfirm.setClickable(false);
                String upPwd = etPayUpPwd.getText().toString();
                String downPwd = etPayDownPwd.getText().toString();
//        解析用户状态（修改\设置支付密码）
                if ("0".equals(payPwdStatus)) {
                    Log.i(TAG, "onClick:0 " + upPwd.length() + "--" + downPwd.length());
                    Log.i(TAG, "onClick:0.1 " + upPwdValid + "--" + downPwdValid);
                    // A request is sent only when both fields hold six characters and match. The
                    // checks that follow then find nothing wrong and reach the final break.
                    if (upPwdValid && downPwdValid) {
                        if (upPwd.equals(downPwd)) {
                            // Only the hash of the confirmation field is sent, under payPwd; the
                            // equality check just above makes it the same as the new field.
                            String downPwdMd5 = CodecUtils.md5(downPwd);
                            params.put("payPwd", downPwdMd5);
                            Log.i(TAG, "onClick: " + params.keySet());
                            // fastjson writes params as a JSON object holding custId, origin and
                            // payPwd.
                            requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                            presenter.loadPassword(requestBody);
                        }
                    }
                    // The checks report an invalid new password before a mismatch, and an invalid
                    // confirm field also counts as a mismatch. Example: new "123456" with confirm
                    // "12345" shows 两次密码输入不一致.
                    if (!upPwdValid) {
                        btnPayPwdConfirm.setClickable(true);
                        Toast.makeText(PayPwdActivity.this, "新密码输入有误", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        if (!downPwdValid || (!TextUtils.isEmpty(upPwd) && !upPwd.equals(downPwd))) {
                            btnPayPwdConfirm.setClickable(true);
                            Toast.makeText(PayPwdActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                } else if ("1".equals(payPwdStatus)) {
                    String oldPwd = etPayOldPwd.getText().toString();
                    Log.i(TAG, "onClick:1 " + oldPwd.length() + "--" + upPwd.length() + "--" + downPwd.length());
                    Log.i(TAG, "onClick:1.1 " + oldPwdValid + "--" + upPwdValid + "--" + downPwdValid);
                    // Sends the MD5 of the old password as oldPayPwd and the MD5 of the
                    // confirmation as newPayPwd through verifyPassword.
                    if (oldPwdValid && upPwdValid && downPwdValid) {
                        if (upPwd.equals(downPwd)) {
                            String oldPwdMd5 = CodecUtils.md5(oldPwd);
                            String downPwdMd5 = CodecUtils.md5(downPwd);
                            params.put("oldPayPwd", oldPwdMd5);
                            params.put("newPayPwd", downPwdMd5);
                            Log.i(TAG, "onClick: " + params.keySet());
                            requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                            presenter.verifyPassword(requestBody);
                        }
                    }
                    // The checks run in order: old, then new, then confirm and match. Only the
                    // first problem found is toasted.
                    if (!oldPwdValid) {
                        btnPayPwdConfirm.setClickable(true);
                        Toast.makeText(PayPwdActivity.this, "原密码输入有误", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        if (!upPwdValid) {
                            btnPayPwdConfirm.setClickable(true);
                            Toast.makeText(PayPwdActivity.this, "新密码输入有误", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            if (!downPwdValid || (!TextUtils.isEmpty(upPwd) && !upPwd.equals(downPwd))) {
                                btnPayPwdConfirm.setClickable(true);
                                Toast.makeText(PayPwdActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                    }
                }
                // Any other status value, including a missing extra, sends nothing.
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A field's clear button is shown on focus only if the field has text, and it is hidden
        // whenever the field loses focus, even when text remains.
        switch (v.getId()) {
            case R.id.et_pay_old_pwd:
                if (!hasFocus) {
                    imgbtnPayOldX.setVisibility(View.GONE);
                } else {
                    if (etPayOldPwd.getText().length() != 0) {
                        imgbtnPayOldX.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.et_pay_up_pwd:
                if (!hasFocus) {
                    imgbtnPayUpX.setVisibility(View.GONE);
                } else {
                    if (etPayUpPwd.getText().length() != 0) {
                        imgbtnPayUpX.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.et_pay_down_pwd:
                if (!hasFocus) {
                    imgbtnPayDownX.setVisibility(View.GONE);
                } else {
                    if (etPayDownPwd.getText().length() != 0) {
                        imgbtnPayDownX.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
//        解析用户状态（修改\设置支付密码）
        if ("0".equals(payPwdStatus)) {
            layoutPayOldPwd.setVisibility(View.GONE);
            tvPayForget.setVisibility(View.GONE);
            tvPayPwdTitle.setText(getResources().getString(R.string.set_pay_pwd));
        } else if ("1".equals(payPwdStatus)) {
            layoutPayOldPwd.setVisibility(View.VISIBLE);
            tvPayForget.setVisibility(View.VISIBLE);
            tvPayPwdTitle.setText(getResources().getString(R.string.reset_pay_pwd));
        }
        super.onResume();
    }
}
