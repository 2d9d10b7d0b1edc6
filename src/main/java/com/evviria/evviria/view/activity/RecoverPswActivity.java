/*
 * Drives a password recovery screen with two modes, chosen in onResume from the "payPwdStatus"
 * intent extra: "1" resets a six-digit numeric pay password, and anything else resets the login
 * password of 6 to 20 characters. Three text watchers track the length and validity of the phone,
 * verification code and new password fields, and enable the submit button once all three are
 * non-empty; validity itself is only checked on the click. Requesting a code starts a one-second
 * countdown driven by handler messages. Presenter callbacks store the server status in shared
 * fields and post to the handler, which shows the message. onResetStatus follows a successful
 * reset with queryUser, and onUserResult hands phone, custId and custPwd back through setResult.
 */
package com.evviria.evviria.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.presenter.RecoverPresenter;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.view.contract.RecoverPswView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//找回密码
public class RecoverPswActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, RecoverPswView {

    @BindView(R.id.imgbtn_recover_back)
    ImageButton imgbtnRecoverBack;
    @BindView(R.id.et_recover_account)
    EditText etRecoverAccount;
    @BindView(R.id.imgbtn_recover_up_x)
    ImageButton imgbtnRecoverUpX;
    @BindView(R.id.tv_recover_getverify)
    TextView tvRecoverGetverify;
    @BindView(R.id.et_recover_verify)
    EditText etRecoverVerify;
    @BindView(R.id.imgbtn_recover_mid_x)
    ImageButton imgbtnRecoverMidX;
    @BindView(R.id.et_recover_new_psw)
    EditText etRecoverNewPsw;
    @BindView(R.id.imgbtn_recover_down_x)
    ImageButton imgbtnRecoverDownX;
    @BindView(R.id.imgbtn_recover_eye)
    ImageButton imgbtnRecoverEye;
    @BindView(R.id.btn_recover_dl)
    Button btnRecoverDl;
    @BindView(R.id.layout_reset_back)
    LinearLayout layoutResetBack;
    @BindView(R.id.tv_recover_title)
    TextView tvRecoverTitle;
    /**
     * True while the new password is masked; the eye toggles read and then flip it, so the first
     * tap reveals the text.
     */
    private boolean pswHidden = true;
    /**
     * Set by the text watchers and read only when the submit button is tapped; a field can be
     * non-empty but still invalid, e.g. a 3-character code.
     */
    private boolean accountValid = false, verifyValid = false, pswValid = false;
    /**
     * Current field lengths; all three must be above zero for the submit button to turn red and
     * become clickable.
     */
    private int accountLength = 0, verifyLength = 0, pswLength = 0;
    /**
     * Seconds left before the get-code link is usable again; each handler tick decrements it, and
     * it is restored to 60 when the countdown ends.
     */
    private int countdown = 60;
    /**
     * Filled from the fields at request time and kept, because onResetStatus and onUserResult
     * reuse phone and encryptedPsw after the server replies.
     */
    private String phone, newPsw;
    private String encryptedPsw, verifyCode;
    private RecoverPresenter recoverModel;
    /**
     * Last response status from any presenter callback, read by the handler when it processes
     * message -7.
     */
    private int statusCode;
    private String status, message;
    /**
     * Passed to setResult as the result code when the user leaves with the back button.
     */
    private final int requestCode = 1110;
    /**
     * Copy of the "payPwdStatus" extra read in onResume; the value "1" selects pay-password mode
     * everywhere it is checked.
     */
    private String payPwdFlag;

    /**
     * Watches the new password field: strips spaces, updates pswLength and pswValid, toggles the
     * clear button and refreshes the submit button state.
     */
    private void bindNewPswWatcher() {
        etRecoverNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed by splitting and re-joining, e.g. "ab c" becomes "abc" with
                // pswLength 3; setText then fires this watcher again with space-free text, which
                // takes the else branch.
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    String joined = "";
                    for (int i = 0; i < parts.length; i++) {
                        joined += parts[i];
                        pswLength = joined.length();
                    }
                    etRecoverNewPsw.setText(joined);
                    // Keeps the caret at the position where the edit began instead of wherever
                    // setText leaves it.
                    etRecoverNewPsw.setSelection(start);
                } else {
                    pswLength = s.length();
                }
                if (pswLength > 0) {
                    imgbtnRecoverDownX.setVisibility(View.VISIBLE);
                    // The clear listener is re-attached on every change while the field is
                    // non-empty; clearing the text re-enters this watcher, which then hides the
                    // button.
                    imgbtnRecoverDownX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etRecoverNewPsw.setText("");
                        }
                    });
                    // Pay passwords must be exactly 6 characters; login passwords need at least 6,
                    // with the upper limit of 20 coming from the length filter set in onResume.
                    if (!TextUtils.isEmpty(payPwdFlag) && "1".equals(payPwdFlag)) {
                        pswValid = pswLength == 6;
                    } else {
                        pswValid = pswLength >= 6;
                    }
                } else {
                    pswValid = false;
                    imgbtnRecoverDownX.setVisibility(View.GONE);
                }
                // Enabling needs only non-empty fields, not valid ones, so invalid input is
                // reported by a toast on click; all three watchers repeat this check, so whichever
                // field changed last decides the button state.
                if (accountLength > 0 && verifyLength > 0 && pswLength > 0) {
                    btnRecoverDl.setBackgroundResource(R.drawable.btn_dl_red);
                    btnRecoverDl.setClickable(true);
                } else {
                    btnRecoverDl.setBackgroundResource(R.drawable.btn_dl);
                    btnRecoverDl.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Watches the verification code field; a code counts as valid only at exactly 4 characters.
     */
    private void bindVerifyWatcher() {
        etRecoverVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyLength = s.length();
                if (verifyLength > 0) {
                    imgbtnRecoverMidX.setVisibility(View.VISIBLE);
                    imgbtnRecoverMidX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etRecoverVerify.setText("");
                        }
                    });
                    verifyValid = verifyLength == 4;
                } else {
                    verifyValid = false;
                    imgbtnRecoverMidX.setVisibility(View.GONE);
                }
                if (accountLength > 0 && verifyLength > 0 && pswLength > 0) {
                    btnRecoverDl.setBackgroundResource(R.drawable.btn_dl_red);
                    btnRecoverDl.setClickable(true);
                } else {
                    btnRecoverDl.setBackgroundResource(R.drawable.btn_dl);
                    btnRecoverDl.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Watches the phone field; it is valid only at 11 characters and only when
     * CommonUtils.isPhoneNumber also accepts the text.
     */
    private void bindAccountWatcher() {
        etRecoverAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accountLength = s.length();
                if (accountLength > 0) {
                    imgbtnRecoverUpX.setVisibility(View.VISIBLE);
                    imgbtnRecoverUpX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etRecoverAccount.setText("");
                        }
                    });
                    accountValid = accountLength == 11 && CommonUtils.isPhoneNumber(s.toString());
                } else {
                    accountValid = false;
                    imgbtnRecoverUpX.setVisibility(View.GONE);
                }
                if (accountLength > 0 && verifyLength > 0 && pswLength > 0) {
                    btnRecoverDl.setBackgroundResource(R.drawable.btn_dl_red);
                    btnRecoverDl.setClickable(true);
                } else {
                    btnRecoverDl.setBackgroundResource(R.drawable.btn_dl);
                    btnRecoverDl.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Installed on the new password field by initViews; returning an empty string drops the typed
     * source, and returning null keeps it unchanged.
     */
    private InputFilter spaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals("") || source.toString().contentEquals("\n")) {// 回车符可以删除
                return "";
            }
            return null;
        }
    };

    /**
     * Builds the JSON login-password reset body from the current field values and sends it through
     * the presenter's reset call; phone and encryptedPsw stay in fields for the follow-up
     * queryUser in onResetStatus.
     */
    private void requestResetPwd() {
        phone = etRecoverAccount.getText().toString();
        newPsw = etRecoverNewPsw.getText().toString();
        verifyCode = etRecoverVerify.getText().toString();
        // Only the value returned by CodecUtils.md5 is sent, never the plain text, and
        // onResetStatus reuses this same value.
        encryptedPsw = CodecUtils.md5(newPsw);
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("passWord", encryptedPsw);
        param.put("verifyCode", verifyCode);
        param.put("origin", "002002");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSON.toJSONString(param));
        recoverModel.reset(body);
        Log.d("recoverPwd", "getPwdMsg: " + phone);
    }

    /**
     * Same steps as requestResetPwd but for pay-password mode: the encoded password goes under
     * "payPwd" and the body is sent through queryPassword.
     */
    private void requestResetPayPwd() {
        phone = etRecoverAccount.getText().toString();
        newPsw = etRecoverNewPsw.getText().toString();
        verifyCode = etRecoverVerify.getText().toString();
        encryptedPsw = CodecUtils.md5(newPsw);
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("payPwd", encryptedPsw);
        param.put("verifyCode", verifyCode);
        param.put("origin", "002002");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSON.toJSONString(param));
        recoverModel.queryPassword(body);
        Log.d("recoverPwd", "getPayPwdMsg: " + phone);
    }

    /**
     * Checks the phone number before asking for a code: empty input or a number rejected by
     * CommonUtils.isPhoneNumber only shows a toast; otherwise the link is disabled, the countdown
     * starts and the request is sent.
     */
    private void requestVerifyCode() {
        Log.i("---click--", "click");
        phone = etRecoverAccount.getText().toString();
        if (phone.length() <= 0) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (phone != null) {
            if (!CommonUtils.isPhoneNumber(phone)) {
                Toast.makeText(this, "您的手机号码有误", Toast.LENGTH_SHORT).show();
            } else {
                tvRecoverGetverify.setClickable(false);
                // Message -9 starts the countdown at once, so the first tick shows "59S".
                handler.sendEmptyMessage(-9);
                Map<String, String> param = new HashMap<>();
                param.put("custMobile", phone);
                // The type code sent differs between pay-password mode and login-password mode.
                if (!TextUtils.isEmpty(payPwdFlag) && "1".equals(payPwdFlag)) {
                    param.put("type", "007003");
                } else {
                    param.put("type", "007002");
                }
                param.put("origin", "002002");
                Log.d("recover", "getResetVerifyCode: " + param.toString());
                RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(param));
                recoverModel.verify(body);
            }
        }
    }

    /**
     * Switches the login password field between visible and masked text and sets the eye icon to
     * match.
     */
    private void togglePswVisible() {
        if (pswHidden) {
            etRecoverNewPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgbtnRecoverEye.setBackgroundResource(R.drawable.eye);
        } else {
            etRecoverNewPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imgbtnRecoverEye.setBackgroundResource(R.drawable.eye_un);
        }
        // Flipped after the branch, so the branch acts on the state from before the tap.
        pswHidden = !pswHidden;
        etRecoverNewPsw.postInvalidate();
        // Moves the caret to the end of the text after the input type change.
        Editable eable = etRecoverNewPsw.getText();
        if (eable != null) {
            Selection.setSelection((Spannable) eable, eable.length());
        }
    }

    /**
     * Pay-password variant: plain number input when shown and number-password input when masked,
     * so the field stays numeric in both states.
     */
    private void togglePayPswVisible() {
        if (pswHidden) {
            etRecoverNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER);
            imgbtnRecoverEye.setBackgroundResource(R.drawable.eye);
        } else {
            etRecoverNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            imgbtnRecoverEye.setBackgroundResource(R.drawable.eye_un);
        }
        pswHidden = !pswHidden;
        etRecoverNewPsw.postInvalidate();
        Editable eable = etRecoverNewPsw.getText();
        if (eable != null) {
            Selection.setSelection((Spannable) eable, eable.length());
        }
    }

    /**
     * Handles three messages: -9 is one countdown tick, -8 ends the countdown, and -7 shows the
     * server message stored by a presenter callback.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -8) {
                tvRecoverGetverify.setText("获取验证码");
                tvRecoverGetverify.setClickable(true);
                countdown = 60;
            } else if (msg.what == -9) {
                // Each tick decrements and reschedules itself after 1000 ms; starting from 60 the
                // text runs from 59S down to 0S, and the following tick sends -8.
                if (countdown > 0) {
                    countdown--;
                    tvRecoverGetverify.setText(countdown + "S");
                    handler.sendEmptyMessageDelayed(-9, 1000);
                } else {
                    handler.sendEmptyMessage(-8);
                }
            } else if (msg.what == -7) {
                // Success needs both status code SUCCESS and status "1"; on failure countdown is
                // set to 0, so the next pending tick ends the countdown and the link becomes
                // clickable again within a second.
                if (statusCode == Constants.StatusCode.SUCCESS && "1".equals(status)) {
                    Toast.makeText(RecoverPswActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    countdown = 0;
                    Toast.makeText(RecoverPswActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }

    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // No break: a tap on the layout changes the arrow image and then falls through to the
            // back-button case.
            case R.id.layout_reset_back:
                imgbtnRecoverBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_recover_back:
                // requestCode, 1110, is returned as the result code.
                setResult(requestCode);
                finish();
                break;
            case R.id.tv_recover_getverify:
                requestVerifyCode();
                break;
            case R.id.imgbtn_recover_eye:
                if (!TextUtils.isEmpty(payPwdFlag) && "1".equals(payPwdFlag)) {
                    togglePayPswVisible();
                } else {
                    togglePswVisible();
                }
                break;
            case R.id.btn_recover_dl:
                // The validity flags are checked here rather than when the button is enabled; the
                // first failing field, in the order phone, code, password, picks the toast.
                if (accountValid && verifyValid && pswValid) {
                    if (!TextUtils.isEmpty(payPwdFlag) && "1".equals(payPwdFlag)) {
                        requestResetPayPwd();
                    } else {
                        requestResetPwd();
                    }
                } else {
                    if (!accountValid) {
                        Toast.makeText(this, "您输入的手机号码有误", Toast.LENGTH_SHORT).show();
                    } else if (!verifyValid) {
                        Toast.makeText(this, "您输入的验证码有误", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "您输入的密码有误", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Shows each clear button only while its field has focus and text; losing focus always hides
     * it.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.et_recover_account:
                if (!b) {
                    imgbtnRecoverUpX.setVisibility(View.GONE);
                } else {
                    if (etRecoverAccount.getText().length() != 0) {
                        imgbtnRecoverUpX.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.et_recover_verify:
                if (!b) {
                    imgbtnRecoverMidX.setVisibility(View.GONE);
                } else {
                    if (etRecoverVerify.getText().length() != 0) {
                        imgbtnRecoverMidX.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.et_recover_new_psw:
                if (!b) {
                    imgbtnRecoverDownX.setVisibility(View.GONE);
                } else {
                    if (etRecoverNewPsw.getText().length() != 0) {
                        imgbtnRecoverDownX.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Hides the soft keyboard for whichever of the three fields holds focus, checked in that
     * order, before pausing.
     */
    @Override
    protected void onPause() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (etRecoverAccount.hasFocus()) {
            imm.hideSoftInputFromWindow(etRecoverAccount.getWindowToken(), 0);
        } else if (etRecoverVerify.hasFocus()) {
            imm.hideSoftInputFromWindow(etRecoverVerify.getWindowToken(), 0);
        } else if (etRecoverNewPsw.hasFocus()) {
            imm.hideSoftInputFromWindow(etRecoverNewPsw.getWindowToken(), 0);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks and messages so the handler stops touching views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Creates the presenter before any listener can trigger a request, hides the three clear
     * buttons, and leaves the submit button unclickable until the watchers enable it.
     */
    @Override
    public void initViews() {
        recoverModel = new RecoverPresenter(this);
        imgbtnRecoverUpX.setVisibility(View.GONE);
        imgbtnRecoverMidX.setVisibility(View.GONE);
        imgbtnRecoverDownX.setVisibility(View.GONE);
        bindAccountWatcher();
        etRecoverAccount.setOnFocusChangeListener(this);
        bindVerifyWatcher();
        etRecoverVerify.setOnFocusChangeListener(this);
        etRecoverNewPsw.setFilters(new InputFilter[]{spaceFilter});
        bindNewPswWatcher();
        etRecoverNewPsw.setOnFocusChangeListener(this);
        imgbtnRecoverBack.setOnClickListener(this);
        layoutResetBack.setOnClickListener(this);
        tvRecoverGetverify.setOnClickListener(this);
        imgbtnRecoverEye.setOnClickListener(this);
        btnRecoverDl.setOnClickListener(this);
        btnRecoverDl.setClickable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recover_psw;
    }

    /**
     * Shows a presenter-supplied text as a toast; null or empty text is ignored.
     */
    @Override
    public void showMessage(String status) {
        if (!TextUtils.isEmpty(status)) {
            Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the verification reply in the shared status fields and posts -7 only when a message
     * is present, so the toast and any countdown reset happen on the handler.
     */
    @Override
    public void onVerifyResult(VerifyEntity getVerifyCode) {
        Log.d("recover", "getVerify: " + getVerifyCode.toString());
        statusCode = getVerifyCode.getStatusCode();
        if (getVerifyCode.getReturnObj() != null) {
            status = getVerifyCode.getReturnObj().getStatus();
            message = getVerifyCode.getReturnObj().getMsg();
            if (message != null) {
                handler.sendEmptyMessage(-7);
            }
        }
    }

    /**
     * Stores the reply status and, on SUCCESS, puts the stored phone with the returned custPwd and
     * custId into the launching intent and returns it with result code SUCCESS before finishing.
     */
    @Override
    public void onUserResult(UserEntity resetUser) {
        statusCode = resetUser.getStatusCode();
        if (resetUser.getReturnObj() != null) {
            status = resetUser.getReturnObj().getStatus();
            message = resetUser.getReturnObj().getMsg();
            if (message != null) {
                handler.sendEmptyMessage(-7);
            }
        }
        if (statusCode == Constants.StatusCode.SUCCESS) {
            String custId = resetUser.getReturnObj().getCustId();
            String custPwd = resetUser.getReturnObj().getCustPwd();
            Intent intent = getIntent();
            intent.putExtra("custMobile", phone);
            intent.putExtra("passWord", custPwd);
            intent.putExtra("custId", custId);
            setResult(Constants.StatusCode.SUCCESS, intent);
            finish();
        }
    }

    /**
     * After a successful login-password reset, sends queryUser with the phone and encryptedPsw
     * saved by requestResetPwd, so those fields must stay unchanged between the two requests.
     */
    @Override
    public void onResetStatus(ResetEntity resetStatus) {
        statusCode = resetStatus.getStatusCode();
        Log.i("-resetCode-", statusCode + "-" + resetStatus.toString());
        if (resetStatus.getReturnObj() != null) {
            status = resetStatus.getReturnObj().getStatus();
            message = resetStatus.getReturnObj().getMsg();
            if (message != null) {
                handler.sendEmptyMessage(-7);

            }
        }
        if (statusCode == Constants.StatusCode.SUCCESS) {
            Map<String, String> param = new HashMap<>();
            param.put("phone", phone);
            param.put("passWord", encryptedPsw);
            param.put("origin", "002002");
            RequestBody reqBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSON.toJSONString(param));
            recoverModel.queryUser(reqBody);
        }
    }

    /**
     * Pay-password reply: when returnObj is present it shows any non-empty message, returns
     * SUCCESS and finishes; with a null returnObj the screen stays open.
     */
    @Override
    public void onResetPwdSuccess(QueryPasswordBeans resetSuccess) {
        QueryPasswordBeans.ReturnObjBean returnObj = resetSuccess.getReturnObj();
        if (returnObj != null) {
            String msg = returnObj.getMsg();
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
            setResult(Constants.StatusCode.SUCCESS);
            finish();
        }
        Log.d("recoverPwd", "onResetPaySuccess: " + resetSuccess.toString());
    }

    /**
     * Reads the mode on every resume and sets the hint, input type, length limit and title for it
     * before calling super.onResume().
     */
    @Override
    protected void onResume() {
        payPwdFlag = getIntent().getStringExtra("payPwdStatus");
        if (!TextUtils.isEmpty(payPwdFlag) && "1".equals(payPwdFlag)) {
            etRecoverNewPsw.setHint(getResources().getString(R.string.tv_6_pwd));
            etRecoverNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // Caps pay passwords at 6 characters; setFilters replaces the field's whole filter
            // array.
            etRecoverNewPsw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            tvRecoverTitle.setText(getResources().getString(R.string.recover_pay_pwd));
        } else {
            tvRecoverTitle.setText(getResources().getString(R.string.recover_pwd));
            etRecoverNewPsw.setHint(getResources().getString(R.string.input_6_20_pwd));
            etRecoverNewPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Caps login passwords at 20 characters, the upper bound of the 6 to 20 range checked
            // by the watcher.
            etRecoverNewPsw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        super.onResume();
    }

}
