/*
 * Lets a logged-in user change their password through three fields (current, new, confirmation),
 * sends MD5 digests of them to the server through ResetPresenter, and stores the new digest
 * locally on success. initViews loads the saved "login" preferences and adds one text watcher per
 * field. Each watcher strips spaces, rejects text flagged by CommonUtils.isChineseText, and
 * records the field's length and validity flag; the confirm button is enabled only while all three
 * fields are non-empty. Tapping confirm disables the button and calls submitReset, which either
 * sends the request or shows a toast. The presenter answers through onResetResult or
 * onResetFailed, and both re-enable the button.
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
import android.widget.Toast;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.ResetPresenter;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.ResetPwdView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ResetPwdActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, ResetPwdView {

    @BindView(R.id.imgbtn_reset_back)
    ImageButton imgbtnResetBack;
    @BindView(R.id.layout_reset_back)
    LinearLayout layoutResetBack;
    @BindView(R.id.et_reset_up_pwd)
    EditText etResetUpPwd;
    @BindView(R.id.imgbtn_reset_up_eye)
    ImageButton imgbtnResetUpEye;
    @BindView(R.id.imgbtn_reset_up_x)
    ImageButton imgbtnResetUpX;
    @BindView(R.id.et_reset_mid_pwd)
    EditText etResetMidPwd;
    @BindView(R.id.imgbtn_reset_mid_eye)
    ImageButton imgbtnResetMidEye;
    @BindView(R.id.imgbtn_reset_mid_x)
    ImageButton imgbtnResetMidX;
    @BindView(R.id.et_reset_down_pwd)
    EditText etResetDownPwd;
    @BindView(R.id.imgbtn_reset_down_eye)
    ImageButton imgbtnResetDownEye;
    @BindView(R.id.imgbtn_reset_down_x)
    ImageButton imgbtnResetDownX;
    @BindView(R.id.btn_reset_confirm)
    Button btnResetConfirm;

    /**
     * Filled from the "login" preferences in initViews; each of these three stays null when its
     * key is missing or its value is not a String.
     */
    private String customerId;
    /**
     * Starts as the stored password value; submitReset overwrites it with the new password's MD5
     * digest, and onResetResult saves it only when the server reports success.
     */
    private String customerPwd;
    private String customerMobile;
    private ResetPresenter resetPresenter;
    /**
     * Set by the three text watchers: true when the field holds at least 6 characters after spaces
     * are removed. submitReset reads these flags before it builds a request.
     */
    private boolean oldPwdValid = false;
    private boolean newPwdValid = false;
    private boolean confirmPwdValid = false;
    /**
     * Each flag means the next tap on that field's eye button reveals the text; the toggle methods
     * flip it after every tap.
     */
    private boolean upPwdVisible = true;
    private boolean midPwdVisible = true;
    private boolean downPwdVisible = true;
    /**
     * Lengths of the three fields after space removal. The confirm button is enabled only while
     * all three are above zero, which is independent of the 6-character validity flags.
     */
    private int upPwdLength = 0;
    private int midPwdLength = 0;
    private int downPwdLength = 0;
    /**
     * The whole "login" preference map, kept so onResetResult can write the new password digest
     * back into it and save it.
     */
    private Map<String, ?> loginData;
    private final String TAG = ResetPwdActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initViews() {
        // Values are type-checked before casting, so a missing or non-String entry leaves the
        // field null instead of throwing.
        loginData = PrefsHelper.getInstance().getAllPreferences(this, "login");
        Object custId = loginData.get("custId");
        Object pwd = loginData.get("custPwd");
        Object mobile = loginData.get("custMobile");
        if (custId != null && custId instanceof String) {
            customerId = (String) custId;
        }
        if (pwd != null && pwd instanceof String) {
            customerPwd = (String) pwd;
        }
        if (mobile != null && mobile instanceof String) {
            customerMobile = (String) mobile;
        }
        Log.i("-custMobile-", customerMobile + "--");
        resetPresenter = new ResetPresenter(ResetPwdActivity.this);
        // Clear buttons start hidden; the watchers show them once their field has text.
        imgbtnResetUpX.setVisibility(View.GONE);
        imgbtnResetMidX.setVisibility(View.GONE);
        imgbtnResetDownX.setVisibility(View.GONE);
        etResetUpPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去除输入中的空格
                if (s.toString().contains(" ")) {
                    // Example: typing a space into "abc" gives "ab c"; split yields ["ab","c"], so
                    // "abc" (length 3) is written back. setText re-enters this watcher, which then
                    // takes the no-space branch and recomputes the length from the cleaned text.
                    String[] strings = s.toString().split(" ");
                    String str = "";
                    for (int i = 0; i < strings.length; i++) {
                        str += strings[i];
                        upPwdLength = str.length();
                    }
                    etResetUpPwd.setText(str);
                    etResetUpPwd.setSelection(start);
                } else {
                    upPwdLength = s.length();
                }
                // Only non-empty text is checked for rejected characters. The clear listener is
                // set again on every change, and 6 characters is the minimum for the field to
                // count as valid.
                if (upPwdLength > 0) {
                    handleInvalidChars(s, start, etResetUpPwd);
                    imgbtnResetUpX.setVisibility(View.VISIBLE);
                    imgbtnResetUpX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etResetUpPwd.setText("");
                        }
                    });
                    if (upPwdLength < 6) {
                        oldPwdValid = false;
                    } else {
                        oldPwdValid = true;
                    }
                } else {
                    oldPwdValid = false;
                    imgbtnResetUpX.setVisibility(View.GONE);
                }
                // All three watchers use the same enable rule: the button turns red and clickable
                // only when every field has text. The 6-character and match checks happen later,
                // in submitReset.
                if (upPwdLength > 0 && midPwdLength > 0 && downPwdLength > 0) {
                    btnResetConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                    btnResetConfirm.setClickable(true);
                } else {
                    btnResetConfirm.setBackgroundResource(R.drawable.btn_dl);
                    btnResetConfirm.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etResetUpPwd.setOnFocusChangeListener(this);
        // Same logic as the first watcher, applied to the new-password field and newPwdValid.
        etResetMidPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去除输入中的空格
                if (s.toString().contains(" ")) {
                    String[] strings = s.toString().split(" ");
                    String str = "";
                    for (int i = 0; i < strings.length; i++) {
                        str += strings[i];
                        midPwdLength = str.length();
                    }
                    etResetMidPwd.setText(str);
                    etResetMidPwd.setSelection(start);
                } else {
                    midPwdLength = s.length();
                }
                if (midPwdLength > 0) {
                    handleInvalidChars(s, start, etResetMidPwd);
                    imgbtnResetMidX.setVisibility(View.VISIBLE);
                    imgbtnResetMidX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etResetMidPwd.setText("");
                        }
                    });
                    if (midPwdLength < 6) {
                        newPwdValid = false;
                    } else {
                        newPwdValid = true;
                    }
                } else {
                    newPwdValid = false;
                    imgbtnResetMidX.setVisibility(View.GONE);
                }
                if (upPwdLength > 0 && midPwdLength > 0 && downPwdLength > 0) {
                    btnResetConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                    btnResetConfirm.setClickable(true);
                } else {
                    btnResetConfirm.setBackgroundResource(R.drawable.btn_dl);
                    btnResetConfirm.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etResetMidPwd.setOnFocusChangeListener(this);
        // Same logic again, applied to the confirmation field and confirmPwdValid.
        etResetDownPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去除输入中的空格
                if (s.toString().contains(" ")) {
                    String[] strings = s.toString().split(" ");
                    String str = "";
                    for (int i = 0; i < strings.length; i++) {
                        str += strings[i];
                        downPwdLength = str.length();
                    }
                    etResetDownPwd.setText(str);
                    etResetDownPwd.setSelection(start);
                } else {
                    downPwdLength = s.length();
                }
                if (downPwdLength > 0) {
                    handleInvalidChars(s, start, etResetDownPwd);
                    imgbtnResetDownX.setVisibility(View.VISIBLE);
                    imgbtnResetDownX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etResetDownPwd.setText("");
                        }
                    });
                    if (downPwdLength < 6) {
                        confirmPwdValid = false;
                    } else {
                        confirmPwdValid = true;
                    }
                } else {
                    confirmPwdValid = false;
                    imgbtnResetDownX.setVisibility(View.GONE);
                }
                if (upPwdLength > 0 && midPwdLength > 0 && downPwdLength > 0) {
                    btnResetConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                    btnResetConfirm.setClickable(true);
                } else {
                    btnResetConfirm.setBackgroundResource(R.drawable.btn_dl);
                    btnResetConfirm.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etResetDownPwd.setOnFocusChangeListener(this);
        imgbtnResetBack.setOnClickListener(this);
        layoutResetBack.setOnClickListener(this);
        imgbtnResetUpEye.setOnClickListener(this);
        imgbtnResetMidEye.setOnClickListener(this);
        imgbtnResetDownEye.setOnClickListener(this);
        btnResetConfirm.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so the button is made unclickable again here
        // until the watchers see all three fields filled.
        btnResetConfirm.setClickable(false);
    }

    /**
     * Asks CommonUtils.isChineseText whether the text at the edit position is disallowed. If it
     * is, only the characters before start are kept, the cursor is placed there, and a toast says
     * passwords use letters, digits or symbols. Example: with "abc" and a disallowed character
     * typed at start 3, the field is reset to "abc". Everything from start onward is dropped, and
     * the setText call re-runs the field's watcher.
     */
    private void handleInvalidChars(CharSequence s, int start, EditText editText) {
        boolean isChinense = CommonUtils.isChineseText(start, s.toString());
        Log.d(TAG, "onTextChanged: " + isChinense);
        if (isChinense) {
            editText.setText(s.toString().substring(0, start));
            editText.setSelection(start);
            CharSequence prompt = "密码由英文、数字或符号组成";
            Toast.makeText(this, prompt, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles back, the three eye toggles and confirm. A tap on the layout around the back
        // arrow changes the arrow's drawable and then finishes the activity.
        switch (v.getId()) {
            case R.id.imgbtn_reset_back:
                finish();
                break;
            case R.id.layout_reset_back:
                imgbtnResetBack.setBackgroundResource(R.drawable.arrow);
                finish();
                break;
            case R.id.imgbtn_reset_up_eye:
                toggleUpPwdVisibility();
                break;
            case R.id.imgbtn_reset_mid_eye:
                toggleMidPwdVisibility();
                break;
            case R.id.imgbtn_reset_down_eye:
                toggleDownPwdVisibility();
                break;
            case R.id.btn_reset_confirm:
                Log.i(TAG, "onClick: ");
                // Disabled before submitting so repeated taps cannot send several requests;
                // submitReset's failure branches, onResetResult and onResetFailed turn it back on.
                btnResetConfirm.setClickable(false);
                submitReset();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Hides a field's clear button when the field loses focus, and shows it again on focus
        // only if the field has text.
        switch (v.getId()) {
            case R.id.et_reset_up_pwd:
                if (!hasFocus) {
                    imgbtnResetUpX.setVisibility(View.GONE);
                } else {
                    if (etResetUpPwd.getText().length() != 0) {
                        imgbtnResetUpX.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.et_reset_mid_pwd:
                if (!hasFocus) {
                    imgbtnResetMidX.setVisibility(View.GONE);
                } else {
                    if (etResetMidPwd.getText().length() != 0) {
                        imgbtnResetMidX.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.et_reset_down_pwd:
                if (!hasFocus) {
                    imgbtnResetDownX.setVisibility(View.GONE);
                } else {
                    if (etResetDownPwd.getText().length() != 0) {
                        imgbtnResetDownX.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Hashes all three entries with CodecUtils.md5 and compares the new and confirmation digests,
     * so equal texts match. When every check passes, it posts the JSON fields custId, oldPwd,
     * newPwd and origin through the presenter. Otherwise the first failing check picks the toast:
     * old password too short, then new password too short, then confirmation too short or
     * different.
     */
    private void submitReset() {
        String upPwd = etResetUpPwd.getText().toString();
        String midPwd = etResetMidPwd.getText().toString();
        String oldPwd = CodecUtils.md5(upPwd);
        String newPwd = CodecUtils.md5(midPwd);
        // Stored before validation; it is persisted only by onResetResult after the server reports
        // success.
        customerPwd = newPwd;
        String confirmPwd = etResetDownPwd.getText().toString();
        String mdPwd = CodecUtils.md5(confirmPwd);
        if (oldPwdValid && !TextUtils.isEmpty(oldPwd) && newPwdValid && confirmPwdValid && !TextUtils.isEmpty(newPwd) && newPwd.equals(mdPwd)) {
            Map<String, String> resetPwdMap = new HashMap<>();
            resetPwdMap.put("custId", customerId);
            resetPwdMap.put("oldPwd", oldPwd);
            resetPwdMap.put("newPwd", newPwd);
            resetPwdMap.put("origin", "002002");
            JSONObject jsonObject = new JSONObject(resetPwdMap);
            RequestBody requestBody = RequestBody.create(Constants.jsonMediaType, jsonObject.toString());
            resetPresenter.reset(requestBody);
        } else {
            // Example: old "123456", new "abcdef" and confirm "abcdeg" pass every length check,
            // but their digests differ, so the third branch shows the mismatch toast. Each branch
            // re-enables the button because no request was sent.
            if (!oldPwdValid) {
                btnResetConfirm.setClickable(true);
                Toast.makeText(this, "原密码输入有误", Toast.LENGTH_SHORT).show();
            } else if (!newPwdValid) {
                btnResetConfirm.setClickable(true);
                Toast.makeText(this, "新密码输入有误", Toast.LENGTH_SHORT).show();
            } else if (!confirmPwdValid || (newPwd != null && !newPwd.equals(mdPwd))) {
                btnResetConfirm.setClickable(true);
                Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            } else {
                btnResetConfirm.setClickable(true);
            }
        }
    }

    /**
     * Switches the field between the visible and masked password input types, swaps the eye icon,
     * and flips upPwdVisible. The cursor is then placed after the last character.
     */
    private void toggleUpPwdVisibility() {
        if (upPwdVisible) {
            etResetUpPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgbtnResetUpEye.setBackgroundResource(R.drawable.eye);
        } else {
            etResetUpPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgbtnResetUpEye.setBackgroundResource(R.drawable.eye_un);
        }
        upPwdVisible = !upPwdVisible;
        etResetUpPwd.postInvalidate();
        CharSequence charSequence = etResetUpPwd.getText();
        if (charSequence != null) {
            Selection.setSelection((Spannable) charSequence, charSequence.length());
        }
    }

    /**
     * Same toggle as toggleUpPwdVisibility, applied to the new-password field.
     */
    private void toggleMidPwdVisibility() {
        if (midPwdVisible) {
            etResetMidPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgbtnResetMidEye.setBackgroundResource(R.drawable.eye);
        } else {
            etResetMidPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgbtnResetMidEye.setBackgroundResource(R.drawable.eye_un);
        }
        midPwdVisible = !midPwdVisible;
        etResetMidPwd.postInvalidate();
        CharSequence charSequence = etResetMidPwd.getText();
        if (charSequence != null) {
            Selection.setSelection((Spannable) charSequence, charSequence.length());
        }
    }

    /**
     * Same toggle, applied to the confirmation field.
     */
    private void toggleDownPwdVisibility() {
        if (downPwdVisible) {
            etResetDownPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgbtnResetDownEye.setBackgroundResource(R.drawable.eye);
        } else {
            etResetDownPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgbtnResetDownEye.setBackgroundResource(R.drawable.eye_un);
        }
        downPwdVisible = !downPwdVisible;
        etResetDownPwd.postInvalidate();
        CharSequence charSequence = etResetDownPwd.getText();
        if (charSequence != null) {
            Selection.setSelection((Spannable) charSequence, charSequence.length());
        }
    }

    @Override
    public void onResetResult(ResetEntity resetEntity) {
        // Shows any server message first. On Constants.StatusCode.SUCCESS it returns the launching
        // intent with loginTag=true and result code 1, writes the new digest under custPwd in the
        // login map and saves it, then finishes. The button is re-enabled in every case.
        int state = resetEntity.getStatusCode();
        if (resetEntity.getReturnObj() != null) {
            String msg = resetEntity.getReturnObj().getMsg();
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
        if (state == Constants.StatusCode.SUCCESS) {
            Intent intent = getIntent();
            intent.putExtra("loginTag", true);
            setResult(1, intent);
            ((Map<String, String>) loginData).put("custPwd", customerPwd);
            PrefsHelper.getInstance().savePreferences(this, "login", (Map<String, String>) loginData);
            finish();
        }
        btnResetConfirm.setClickable(true);
    }

    @Override
    public void onResetFailed(String msg) {
        // Failure path from the presenter: re-enables confirm and shows the message when there is
        // one.
        btnResetConfirm.setClickable(true);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
