/*
 * Lets the user edit a learning-experience text and send it back to the screen that opened this
 * one. initViews copies the "learnExperience" extra from the launching intent into the edit field.
 * A TextWatcher then keeps the length counter and the confirm button's background in step with the
 * text. onClick either closes the screen or, on confirm with non-empty text, returns the text
 * under "exp" with result code 200. The launching intent kept in the field intent is reused as the
 * result intent, so initViews must run before any confirm click.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

/**
 * 学琴经历页面
 */
public class LearnExpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgbtn_member_exp_back)
    ImageButton imgbtnMemberExpBack;
    @BindView(R.id.layout_member_exp_back)
    LinearLayout layoutMemberExpBack;
    @BindView(R.id.et_member_exp)
    EditText etMemberExp;
    @BindView(R.id.tv_exp_len)
    TextView tvExpLen;
    @BindView(R.id.btn_member_exp_confirm)
    Button btnMemberExpConfirm;
    private Intent intent;

    /**
     * The back-layout case has no break, so it sets the arrow background on the image button and
     * then also runs the back button's finish().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_member_exp_back:
                imgbtnMemberExpBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_member_exp_back: // 返回上一级页面
                finish();
                break;
            case R.id.btn_member_exp_confirm: // 保存学琴经历
                // The text is put on the intent even when empty, but only non-empty text sets
                // result 200 and closes. An empty field leaves the screen open with no result set.
                String learnExp = etMemberExp.getText().toString();
                intent.putExtra("exp", learnExp);
                if (!"".equals(learnExp)) {
                    setResult(200, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_exp;
    }

    @Override
    public void initViews() {
        intent = getIntent();
        String learnExperience = intent.getStringExtra("learnExperience");
        etMemberExp.setText(learnExperience);
        // With prefilled text the cursor goes to the end, the counter shows its length (for
        // example "abc" shows 3) and the button takes btn_dl_red. With null or empty text the
        // layout's defaults stay.
        if (!TextUtils.isEmpty(learnExperience)) {
            int len = learnExperience.length();
            etMemberExp.setSelection(len);
            tvExpLen.setText(len + "");
            btnMemberExpConfirm.setBackgroundResource(R.drawable.btn_dl_red);
        }
        imgbtnMemberExpBack.setOnClickListener(this);
        layoutMemberExpBack.setOnClickListener(this);
        btnMemberExpConfirm.setOnClickListener(this);
        etMemberExp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Clearing the field to length 0 shows 0 and restores btn_dl.
                int len = s.length();
                tvExpLen.setText(len + "");
                if (len > 0) {
                    btnMemberExpConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    btnMemberExpConfirm.setBackgroundResource(R.drawable.btn_dl);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
