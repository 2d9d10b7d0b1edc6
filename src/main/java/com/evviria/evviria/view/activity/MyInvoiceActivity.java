/*
 * Lets the user choose an individual or company invoice and, for a company, type the company name,
 * then returns the choice to the caller. initViews restores the saved kind and name from the
 * "share" preferences only when the "type_no" extra is nonzero, then registers radio and text
 * listeners. Both listeners end in updateSubmitState, which recolours the save button and sets
 * canSubmit. The kind is written to preferences on every radio change. The name is written only by
 * save_btn, which then finishes with RESULT_OK and both values when canSubmit is true.
 */
package com.evviria.evviria.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

/**
 * 发票管理
 */

public class MyInvoiceActivity extends BaseActivity {
    private RadioButton individualRadio;//个人
    private RadioButton companyRadio;//单位
    private EditText invoiceEdit;//发票抬头
    private RelativeLayout backLayout;
    private RadioGroup invoiceGroup;
    /**
     * Holds "个人" or "单位". It is stored under the "invoiceType" key and returned under the same
     * extra name.
     */
    private String invoiceType;//发票类型
    /**
     * Zero skips restoring the saved choice, and zero is also the default when the extra is
     * absent.
     */
    private int typeNo;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String companyName;
    private Button saveButton;
    /**
     * Written only by updateSubmitState, and stays false while no radio is checked.
     */
    private boolean canSubmit = false;

    @Override
    protected void onPause() {
        //隐藏虚拟键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the name field has focus, and this runs before the
        // superclass pause.
        if (this.invoiceEdit.hasFocus()) {
            inputMethodManager.hideSoftInputFromWindow(invoiceEdit.getWindowToken(), 0);
        }
        super.onPause();
    }

    @Override
    public void initViews() {
        individualRadio = (RadioButton) findViewById(R.id.invoice_one);
        companyRadio = (RadioButton) findViewById(R.id.invoice_two);
        invoiceEdit = (EditText) findViewById(R.id.invoice_edit);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout_invoice);
        invoiceGroup = (RadioGroup) findViewById(R.id.radio_group);
        saveButton = (Button) findViewById(R.id.save_button);
        invoiceEdit.setCursorVisible(false);//隐藏光标
        // The name field starts hidden and without a cursor, and only the company choice shows it.
        invoiceEdit.setVisibility(View.GONE);
        typeNo = getIntent().getIntExtra("type_no", 0);

        prefs = getSharedPreferences("share", 0);
        invoiceType = prefs.getString("invoiceType", "");
        companyName = prefs.getString("company", "");

        // A saved kind that matches neither label, such as the "" default, leaves both radios
        // unchecked and the field hidden.
        if (typeNo != 0) {
            if ("个人".equals(invoiceType)) {
                individualRadio.setChecked(true);
                invoiceEdit.setVisibility(View.GONE);
                companyRadio.setChecked(false);
            } else if ("单位".equals(invoiceType)) {
                individualRadio.setChecked(false);
                companyRadio.setChecked(true);
                invoiceEdit.setVisibility(View.VISIBLE);
                invoiceEdit.setFocusable(true);
                invoiceEdit.setEnabled(true);
                invoiceEdit.setCursorVisible(true);//显示光标
                invoiceEdit.setFocusableInTouchMode(true);
                invoiceEdit.setText(companyName);
                // companyName defaults to "", so the selection index equals the text length and is
                // 0 for an empty name.
                invoiceEdit.setSelection(companyName.length());//把光标放在最后
            }
        }
        // The radios are set above before the change listener exists, so restoring them does not
        // rewrite preferences. The editor must exist before that listener is added, since the
        // listener writes through it.
        prefsEditor = prefs.edit();
        // With neither radio checked, neither branch runs, so the button keeps its layout colour
        // and canSubmit stays false.
        updateSubmitState();
        invoiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the individual radio is treated as company.
                if (checkedId == individualRadio.getId()) {
                    invoiceType = "个人";
                    invoiceEdit.setVisibility(View.GONE);
                    saveButton.setBackgroundColor(Color.parseColor("#dd4949"));
                } else {
                    invoiceType = "单位";
                    invoiceEdit.setVisibility(View.VISIBLE);
                    saveButton.setBackgroundColor(Color.GRAY);
                    invoiceEdit.setHint("请输入单位名称");
                    invoiceEdit.setFocusable(true);
                    invoiceEdit.setEnabled(true);
                    invoiceEdit.setCursorVisible(true);//显示光标
                    invoiceEdit.setFocusableInTouchMode(true);
                }
                // commit writes synchronously, so the chosen kind is kept even if the user leaves
                // with back instead of saving.
                prefsEditor.putString("invoiceType", invoiceType);
                prefsEditor.commit();
                updateSubmitState();
            }
        });


        invoiceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The colour set here is recomputed by updateSubmitState just after, which also
                // takes the checked radio into account.
                if ("".equals(invoiceEdit.getText().toString())) {
                    saveButton.setBackgroundColor(Color.GRAY);
                } else {
                    Log.d("9999", "==================");
                    saveButton.setBackgroundColor(Color.parseColor("#dd4949"));
                }
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_invoice_item;
    }

    /**
     * Individual is always submittable. Company needs non-empty text, and a name made only of
     * spaces counts as non-empty.
     */
    public void updateSubmitState() {
        if (individualRadio.isChecked()) {
            saveButton.setBackgroundColor(Color.parseColor("#dd4949"));
            canSubmit = true;
        } else if (companyRadio.isChecked()) {
            if ("".equals(invoiceEdit.getText().toString())) {
                saveButton.setBackgroundColor(Color.GRAY);
                canSubmit = false;
            } else {
                saveButton.setBackgroundColor(Color.parseColor("#dd4949"));
                canSubmit = true;
            }
        }
    }

    public void save_btn(View view) {
        // The name is stored before the canSubmit check, so a blocked save still keeps the typed
        // text. An individual save stores whatever text the hidden field holds.
        companyName = invoiceEdit.getText().toString();
        prefsEditor.putString("company", companyName);
        prefsEditor.commit();
        if (canSubmit) {
            Intent intent = new Intent();
            intent.putExtra("invoiceType", invoiceType);
            intent.putExtra("company", companyName);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
