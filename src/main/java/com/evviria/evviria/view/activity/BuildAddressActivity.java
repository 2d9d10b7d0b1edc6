/*
 * Screen for entering a new delivery address: contact name, mobile number, a county picked on
 * EditPositionActivity, and a detail line. Each of the three text watchers and the area-picker
 * result updates its own readiness flag, then re-applies one gate that makes the finish button
 * clickable and red only when all four flags are true. On finish, the name is checked with
 * CommonUtils.isValidName and the fields are added to params, which is posted as JSON through the
 * presenter. showResult receives the reply and, on success, hands areaCode back to the calling
 * screen. initViews creates params, presenter and intent, so the other callbacks rely on it having
 * run first.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.BuildAddressPresenter;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.view.contract.AddressView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 新建配送地址
 */

public class BuildAddressActivity extends BaseActivity implements View.OnClickListener,View.OnFocusChangeListener,AddressView {


    /**
     * The fields below are assigned from the layout by id in BuildAddressActivity_ViewBinding and
     * set to null again by its unbind.
     */
    @BindView(R.id.imgbtn_build_address_back)
    ImageButton imgbtnBuildAddressBack;
    @BindView(R.id.layout_build_address_back)
    LinearLayout layoutBuildAddressBack;
    @BindView(R.id.et_build_contact)
    EditText etBuildContact;
    @BindView(R.id.et_build_mobile)
    EditText etBuildMobile;
    @BindView(R.id.tv_build_area)
    TextView tvBuildArea;
    @BindView(R.id.layout_build_address_area)
    RelativeLayout layoutBuildAddressArea;
    @BindView(R.id.et_build_detail)
    EditText etBuildDetail;
    @BindView(R.id.btn_build_contact_cancel)
    ImageButton btnBuildContactCancel;
    @BindView(R.id.btn_build_mobile_cancel)
    ImageButton btnBuildMobileCancel;
    @BindView(R.id.btn_build_detail_cancel)
    ImageButton btnBuildDetailCancel;
    @BindView(R.id.btn_build_address_finish)
    Button btnBuildAddressFinish;
    /**
     * Launch intent from getIntent(); showResult reuses it to carry areaCode back to the caller
     * through setResult.
     */
    private Intent intent;
    private BuildAddressPresenter presenter;
    /**
     * Filled from the area picker's result in onActivityResult; areaCode is sent as countyCode and
     * is also returned to the caller on success.
     */
    private String areaCode,cityCode,provinceCode,location;
    /**
     * custId and origin are put once in initViews, and the four address entries are overwritten on
     * every finish click, so a retry after a failed request reuses the same map.
     */
    private Map<String, String> params;
    /**
     * Readiness flags: each is kept in step with its field or the area result, and all four must
     * be true to enable the finish button.
     */
    private boolean areaChosen = false;
    private boolean contactFilled = false;
    private boolean mobileFilled = false;
    private boolean detailFilled = false;

    /**
     * On SUCCESS with a non-null return object, it shows the message, puts areaCode into the
     * launch intent, returns it with result code SUCCESS and closes. A SUCCESS without a return
     * object leaves the screen open with no message, and any other status only shows the message
     * if one is present.
     */
    @Override
    public void showResult(ResetEntity addressResult) {
        if (addressResult.getStatusCode() == Constants.StatusCode.SUCCESS){
            if (addressResult.getReturnObj() != null){
                Toast.makeText(this,addressResult.getReturnObj().getMsg(),Toast.LENGTH_SHORT).show();
                intent.putExtra("areaCode",areaCode);
                setResult(Constants.StatusCode.SUCCESS,intent);
                this.finish();
            }
        }else {
            if (addressResult.getReturnObj() != null){
                Toast.makeText(this,addressResult.getReturnObj().getMsg(),Toast.LENGTH_SHORT).show();
            }
        }
        Log.i("address",addressResult.toString());
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Request code 1 is the area picker started from onClick. Only a SUCCESS result copies the
     * extras and sets areaChosen, so backing out of the picker keeps the earlier choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1:
                if (resultCode == Constants.StatusCode.SUCCESS){
                    areaCode = data.getStringExtra("areaCode");
                    cityCode = data.getStringExtra("cityCode");
                    provinceCode = data.getStringExtra("provinceCode");
                    location = data.getStringExtra("location");
                    Log.d("9999","选择区县地址============="+location);
                    tvBuildArea.setText(location);
                    areaChosen = true;
                    // The same four-flag gate the text watchers use is applied here, because
                    // choosing the area may be the last missing piece.
                    if (contactFilled && mobileFilled && areaChosen && detailFilled){
                        btnBuildAddressFinish.setClickable(true);
                        btnBuildAddressFinish.setBackgroundResource(R.drawable.btn_dl_red);
                    }else {
                        btnBuildAddressFinish.setClickable(false);
                        btnBuildAddressFinish.setBackgroundResource(R.drawable.btn_dl);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The back arrow and its surrounding layout share one case, so either one closes the
        // screen.
        switch (view.getId()){
            case R.id.imgbtn_build_address_back:
            case R.id.layout_build_address_back :
                this.finish();
                break;
            case R.id.layout_build_address_area :
                // The request code 1 must match the case handled in onActivityResult.
                startActivityForResult(new Intent(this,EditPositionActivity.class),1);
                break;
            case R.id.btn_build_address_finish :
                String contactMan = etBuildContact.getText().toString();
                String tel = etBuildMobile.getText().toString();
                // The name is validated only at submit time; the contact watcher sets
                // contactFilled for any non-empty text.
                boolean legalName = CommonUtils.isValidName(contactMan);
                String detail = etBuildDetail.getText().toString();
                // legalName replaces contactFilled in this check, so a filled but invalid name
                // blocks the request.
                if (legalName && mobileFilled && areaChosen && detailFilled){
                    params.put("contactMan",contactMan);
                    params.put("tel",tel);
                    params.put("address",detail);
                    params.put("countyCode",areaCode);
                    // fastjson serialises the map into a body of Constants.jsonMediaType, and the
                    // presenter's reply comes back through showResult.
                    RequestBody body = RequestBody.create(
                            Constants.jsonMediaType, JSON.toJSONString(params));
                    Log.i("addressMap",params.toString());
                    presenter.loadReset(body);
                }else {
                    // The error toast appears only when the name is the sole problem among the
                    // three typed fields (the area is not checked here). Other incomplete states
                    // are ignored without a message.
                    if (contactFilled && mobileFilled && !legalName && detailFilled){
                        Toast.makeText(BuildAddressActivity.this,"联系人输入有误",Toast.LENGTH_SHORT)
                        .show();
                    }
                }
                break;
        }
    }

    /**
     * A field's clear button is hidden when the field loses focus and shown on focus only if the
     * field has text; while typing, the text watchers keep it in step.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()){
            case R.id.et_build_contact :
                if (!b){
                    btnBuildContactCancel.setVisibility(View.GONE);
                }else {
                    if (etBuildContact.getText().length() != 0){
                        btnBuildContactCancel.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.et_build_mobile:
                if (!b){
                    btnBuildMobileCancel.setVisibility(View.GONE);
                }else {
                    if (etBuildMobile.getText().length() != 0){
                        btnBuildMobileCancel.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.et_build_detail :
                if (!b){
                    btnBuildDetailCancel.setVisibility(View.GONE);
                }else {
                    if (etBuildDetail.getText().length() != 0){
                        btnBuildDetailCancel.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void initViews() {
        // custId from the launching screen goes into every request this screen sends.
        intent = getIntent();
        String custId = intent.getStringExtra("custId");
        params = new HashMap<>();
        params.put("custId",custId);
        params.put("origin", "002002");
        presenter = new BuildAddressPresenter(this);
        // The clear buttons start hidden until a field has both focus and text.
        btnBuildContactCancel.setVisibility(View.GONE);
        btnBuildMobileCancel.setVisibility(View.GONE);
        btnBuildDetailCancel.setVisibility(View.GONE);
        etBuildContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {//start为光标起始位置，count为本次输入的字符个数
                int len =cs.length();
                // Spaces are removed by splitting on a single space and joining the parts, so "Li
                // Ming" becomes "LiMing" with len 6. setText runs this watcher again with the
                // space-free text, which skips this block and sets the flags.
                if (cs.toString().contains(" ")) {//发现示例中的空格﹐进行按空格分割
                    String[] sp = cs.toString().split(" ");
                    String nameStr = "";
                    len = 0;
                    for (int i = 0, spLength = sp.length; i < spLength; i++) {
                        nameStr += sp[i];
                        len = nameStr.length();
                    }
                    etBuildContact.setText(nameStr);
                    // The cursor goes back to where the edit began. For example, typing a space
                    // after "Li" gives start 2, so the cursor stays after "Li".
                    etBuildContact.setSelection(start);
                }
                if (len > 0) {
                    btnBuildContactCancel.setVisibility(View.VISIBLE);
                    // A new listener is attached on every non-empty change. Clearing the field
                    // runs this watcher again with empty text, which hides the button and resets
                    // contactFilled.
                    btnBuildContactCancel.setOnClickListener(new OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            etBuildContact.setText("");
                        }
                    });
                    contactFilled = true;
                } else {
                    btnBuildContactCancel.setVisibility(View.GONE);
                    contactFilled = false;
                }
                if (contactFilled && mobileFilled && areaChosen && detailFilled){
                    btnBuildAddressFinish.setClickable(true);
                    btnBuildAddressFinish.setBackgroundResource(R.drawable.btn_dl_red);
                }else {
                    btnBuildAddressFinish.setClickable(false);
                    btnBuildAddressFinish.setBackgroundResource(R.drawable.btn_dl);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etBuildContact.setOnFocusChangeListener(BuildAddressActivity.this);
        etBuildMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {//start为光标起始位置，count为本次输入的字符个数
                // The mobile field gets no space removal or format check, so any non-empty text
                // sets mobileFilled.
                int len =cs.length();
                if (len > 0) {
                    btnBuildMobileCancel.setVisibility(View.VISIBLE);
                    btnBuildMobileCancel.setOnClickListener(new OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            etBuildMobile.setText("");
                        }
                    });
                    mobileFilled = true;
                } else {
                    btnBuildMobileCancel.setVisibility(View.GONE);
                    mobileFilled = false;
                }
                if (contactFilled && mobileFilled && areaChosen && detailFilled){
                    btnBuildAddressFinish.setClickable(true);
                    btnBuildAddressFinish.setBackgroundResource(R.drawable.btn_dl_red);
                }else {
                    btnBuildAddressFinish.setClickable(false);
                    btnBuildAddressFinish.setBackgroundResource(R.drawable.btn_dl);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etBuildMobile.setOnFocusChangeListener(BuildAddressActivity.this);
        etBuildDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {//start为光标起始位置，count为本次输入的字符个数
                int len =cs.length();
                // The detail line gets the same space removal as the contact name; for example,
                // "Room 5" becomes "Room5" and the cursor returns to start.
                if (cs.toString().contains(" ")) {//发现示例中的空格﹐进行按空格分割
                    String[] sp = cs.toString().split(" ");
                    String detailStr = "";
                    len = 0;
                    for (int i = 0, spLength = sp.length; i < spLength; i++) {
                        detailStr += sp[i];
                        len = detailStr.length();
                    }
                    etBuildDetail.setText(detailStr);
                    etBuildDetail.setSelection(start);
                }
                // If only spaces were typed, len ends at 0 after removal, so detailFilled stays
                // false and the clear button stays hidden.
                if (len > 0) {
                    btnBuildDetailCancel.setVisibility(View.VISIBLE);
                    btnBuildDetailCancel.setOnClickListener(new OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            etBuildDetail.setText("");
                        }
                    });
                    detailFilled = true;
                } else {
                    btnBuildDetailCancel.setVisibility(View.GONE);
                    detailFilled = false;
                }
                // This is the same gate as in the other watchers and onActivityResult; whichever
                // input completes the set enables the button.
                if (contactFilled && mobileFilled && areaChosen && detailFilled){
                    btnBuildAddressFinish.setClickable(true);
                    btnBuildAddressFinish.setBackgroundResource(R.drawable.btn_dl_red);
                }else {
                    btnBuildAddressFinish.setClickable(false);
                    btnBuildAddressFinish.setBackgroundResource(R.drawable.btn_dl);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etBuildDetail.setOnFocusChangeListener(BuildAddressActivity.this);
        // Both back views, the area row and the finish button all send clicks to onClick, which
        // tells them apart by view id.
        layoutBuildAddressBack.setOnClickListener(BuildAddressActivity.this);
        imgbtnBuildAddressBack.setOnClickListener(BuildAddressActivity.this);
        layoutBuildAddressArea.setOnClickListener(BuildAddressActivity.this);
        btnBuildAddressFinish.setOnClickListener(BuildAddressActivity.this);
    }

    @Override
    public int getLayoutId() {
        // The view ids in this layout must match every @BindView id above, or the binding lookups
        // fail.
        return R.layout.activity_build_address;
    }

}
