/*
 * Lets a customer enter a promotion serial number and submit it as a bonus exchange through
 * MyPresenter, then handles the reply through the BonusView methods. initViews reads custId from
 * the intent and builds one shared parameter map. A text watcher strips spaces and toggles the
 * clear button and the confirm background. The confirm click adds the serial, serializes the map
 * to JSON and calls exchangeBonus. showBonusList and showError make the button clickable again,
 * and a success status is returned as the activity result before finishing.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.Editable;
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

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.BonusEntity;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.MyPresenter;
import com.evviria.evviria.view.contract.BonusView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class BonusExchangeActivity extends BaseActivity implements View.OnClickListener, BonusView {
    @BindView(R.id.imgbtn_bonus_ex_back)
    ImageButton imgbtnBonusExBack;
    @BindView(R.id.layout_bonus_ex_back)
    LinearLayout layoutBonusExBack;
    @BindView(R.id.et_bonus_ex)
    EditText etBonusEx;
    @BindView(R.id.btn_bonus_ex_quit)
    ImageButton btnBonusExQuit;
    @BindView(R.id.btn_bonus_ex_confirm)
    Button btnBonusExConfirm;

    /**
     * Log tag for the response dump in showBonusList.
     */
    private final String tag = BonusExchangeActivity.class.getSimpleName();
    private String custId;
    private Intent intent;
    /**
     * Built once in initViews and reused for every submit, so promotionSerialNo is overwritten
     * each time rather than added again.
     */
    private Map<String, String> params;
    private MyPresenter presenter;
    private String serialNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bonus_exchange;
    }

    @Override
    public void initViews() {
        intent = getIntent();
        custId = intent.getStringExtra("custId");
        // The clear button starts hidden; the watcher shows it once the field has text.
        btnBonusExQuit.setVisibility(View.GONE);
        params = new HashMap<>();
        params.put("custId", custId);
        // Fixed origin value sent with every exchange request.
        params.put("origin", "002002");
        // The presenter is given this activity, which implements BonusView.
        presenter = new MyPresenter(this);
        imgbtnBonusExBack.setOnClickListener(this);
        layoutBonusExBack.setOnClickListener(this);
        btnBonusExConfirm.setOnClickListener(this);

        etBonusEx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Stays 0 when the text is only spaces: " ".split(" ") yields an empty array, so
                // the loop never runs and the clear button is hidden.
                int length = 0;
                // Typing a space after "AB" gives "AB ", which splits to ["AB"] and rejoins as
                // "AB" with length 2. setText then fires this watcher again with no space, and
                // that pass takes the else branch.
                if (charSequence.toString().contains(" ")) {
                    String[] strs = charSequence.toString().split(" ");
                    String str = "";

                    for (int j = 0; j < strs.length; j++) {
                        str += strs[j];
                        length = str.length();
                    }

                    etBonusEx.setText(str);
                    // Puts the cursor at the start offset of the change that brought in the space.
                    etBonusEx.setSelection(i);
                } else {
                    length = charSequence.length();
                }

                // A non-empty field shows the clear button and the red confirm background; an
                // empty one hides the button and restores the plain background.
                if (length > 0) {
                    btnBonusExQuit.setVisibility(View.VISIBLE);
                    // A new listener is set on every non-empty change. Clearing the text re-enters
                    // this watcher with length 0, which hides the button again.
                    btnBonusExQuit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            etBonusEx.setText("");
                        }
                    });
                    //设置确认按钮的背景
                    btnBonusExConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    btnBonusExQuit.setVisibility(View.GONE);
                    //设置确认按钮的背景
                    btnBonusExConfirm.setBackgroundResource(R.drawable.btn_dl);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void showError(String error) {
        // Makes the button clickable again so the user can retry after a failed request.
        btnBonusExConfirm.setClickable(true);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showBonusList(BonusEntity bonusEntity) {
        int statusCode = bonusEntity.getStatusCode();

        // Any non-empty server message is shown, whether or not the exchange succeeded.
        if (bonusEntity.getReturnObj() != null) {
            String msg = bonusEntity.getReturnObj().getMsg();
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        if (statusCode == Constants.StatusCode.SUCCESS.intValue()) {
            // The success code itself becomes the result code the caller receives.
            setResult(Constants.StatusCode.SUCCESS.intValue());
            finish();
        }
        Log.i(tag, bonusEntity.toString());
        // Also runs on a non-success reply, so a rejected serial can be corrected and sent again.
        btnBonusExConfirm.setClickable(true);
    }

    @Override
    public void showCallService(CallServiceEntity callServiceEntity) {

    }

    @Override
    public void showMessage(String error) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_bonus_ex_back:
                // No break: the layout case swaps the arrow background and then falls into the
                // image button case, so both controls finish the activity.
                imgbtnBonusExBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_bonus_ex_back:
                finish();
                break;
            case R.id.btn_bonus_ex_confirm:
                serialNo = etBonusEx.getText().toString();
                // An empty field sends nothing and leaves the button clickable.
                if (!TextUtils.isEmpty(serialNo)) {
                    // Blocks a double submit until showError or showBonusList re-enables the
                    // button.
                    btnBonusExConfirm.setClickable(false);
                    //设置promotionSerialNo
                    params.put("promotionSerialNo", serialNo);
                    // The whole map goes as one JSON body: custId, origin and the serial.
                    RequestBody requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.exchangeBonus(requestBody);
                }
                break;
        }
    }


}
