/*
 * Lets the user edit one saved address. loadAddressData fills the form from the launching intent's
 * extras and seeds the request map with the record's ids, and initViews then attaches text
 * watchers, focus listeners and click handlers. The watchers strip spaces and keep per-field flags
 * that enable and recolour the finish button, while the area comes back from EditPositionActivity
 * through onActivityResult. On finish, onClick validates the form and returns early when nothing
 * differs from the loaded values; otherwise it posts the fields as JSON through
 * AddressItemPresenter, whose outcome arrives in onReset or onResetError. The handlers are
 * attached only after loadAddressData, and they rely on the original values, the map and the
 * presenter that it sets.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.presenter.AddressItemPresenter;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.view.contract.ResetCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class EditAddressItemActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        ResetCallback {

    /**
     * Values loaded from the intent extras, kept so that onClick can compare the form against
     * them; countyName is also matched against the area label's text.
     */
    private String contactMan, countyName, countyCode;
    private String tel, address;

    @BindView(R.id.et_address_item_contact)
    EditText etAddressItemContact;
    @BindView(R.id.et_address_item_mobile)
    EditText etAddressItemMobile;
    @BindView(R.id.et_address_item_detail)
    EditText etAddressItemDetail;
    @BindView(R.id.tv_address_item_area)
    TextView tvAddressItemArea;
    @BindView(R.id.imgbtn_address_item_back)
    ImageButton imgbtnAddressItemBack;
    @BindView(R.id.layout_address_item_back)
    LinearLayout layoutAddressItemBack;
    @BindView(R.id.layout_address_item_area)
    RelativeLayout layoutAddressItemArea;
    @BindView(R.id.btn_edit_address_finish)
    Button btnEditAddressFinish;
    @BindView(R.id.btn_address_contact_cancel)
    ImageButton btnAddressContactCancel;
    @BindView(R.id.btn_address_item_mobile_cancel)
    ImageButton btnAddressItemMobileCancel;
    @BindView(R.id.btn_address_item_detail_cancel)
    ImageButton btnAddressItemDetailCancel;

    /**
     * areaSelected starts false, but loadAddressData sets it true because the loaded address
     * already has an area; the three valid flags start true to match the prefilled fields and
     * change only in the text watchers.
     */
    private boolean areaSelected = false;
    private boolean contactValid = true;
    private boolean mobileValid = true;
    private boolean detailValid = true;

    /**
     * Set only by a successful area pick, so areaCode stays null until then, which onClick treats
     * as the area being unchanged.
     */
    private String location;
    private String provinceCode, cityCode, areaCode;

    /**
     * Created in loadAddressData with id, custId and origin; each submit overwrites the same four
     * field keys, so a retry resends the latest values.
     */
    private Map<String, String> addressParams;
    private AddressItemPresenter presenter;
    /**
     * Launching intent, kept so that the unchanged-submit path can return it as the result data.
     */
    private Intent intent;

    /**
     * Request code 1 is the area picker started from layout_address_item_area. Only a result code
     * equal to Constants.StatusCode.SUCCESS replaces the area; any other result keeps the current
     * one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Constants.StatusCode.SUCCESS) {
                    // Picker extras are read by these keys; the label shows the returned location,
                    // and areaSelected lets later watcher checks count the area as chosen.
                    areaCode = data.getStringExtra("areaCode");
                    cityCode = data.getStringExtra("cityCode");
                    provinceCode = data.getStringExtra("provinceCode");
                    location = data.getStringExtra("location");
                    tvAddressItemArea.setText(location);
                    areaSelected = true;
                }

                break;
            default:
                break;
        }

        // Base class handling still runs for every request code, whether or not the area was
        // replaced.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Handles the back row, the back arrow, the finish button and the area row, all registered in
     * initViews.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_address_item_back:
                // No break: after swapping the arrow drawable, control falls into the back-button
                // case and closes the screen.
                imgbtnAddressItemBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_address_item_back:
                finish();
                break;
            case R.id.btn_edit_address_finish:
                // This local shadows the field, so this.contactMan below is the value loaded from
                // the intent.
                String contactMan = etAddressItemContact.getText().toString();
                String mobileNum = etAddressItemMobile.getText().toString();
                // The name is checked afresh on each submit, while the mobile is judged only by
                // the mobileValid flag its watcher last set.
                boolean match = CommonUtils.isValidName(contactMan);
                String addressDetail = etAddressItemDetail.getText().toString();
                // The area label's text, compared with the loaded countyName to tell whether the
                // shown area changed.
                String areaCodeStr = tvAddressItemArea.getText().toString();
                // Submit stops without sending on an empty contact or detail, an empty mobile,
                // no area, or an invalid name. The toast appears only when the name fails isValidName.
                if (TextUtils.isEmpty(contactMan) || !match || !mobileValid ||
                        !areaSelected || TextUtils.isEmpty(addressDetail)) {
                    if (!match) {
                        Toast.makeText(EditAddressItemActivity.this, "联系人输入有误", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // Nothing changed: hand the original intent back without a request
                if (this.contactMan.equals(contactMan)
                        && this.tel.equals(mobileNum)
                        && (areaCode == null || this.countyCode.equals(areaCode))
                        && this.address.equals(addressDetail)
                        && areaCodeStr.equals(countyName)) {
                    // Returns the negated SUCCESS value as the result code with the unmodified
                    // launching intent; onReset instead returns SUCCESS itself.
                    setResult(-Constants.StatusCode.SUCCESS, intent);
                    finish();
                    return;
                }

                // Example: changing only the phone still sends all four fields plus id, custId and
                // origin, and countyCode carries areaCode, the last picked code.
                addressParams.put("contactMan", contactMan);
                addressParams.put("tel", mobileNum);
                addressParams.put("address", addressDetail);
                addressParams.put("countyCode", areaCode);

                // fastjson turns the map into a JSON string with the content type from
                // Constants.jsonMediaType. This handler returns without waiting, and the reply
                // comes back through onReset or onResetError.
                RequestBody requestBody = RequestBody.create(Constants.jsonMediaType,
                        com.alibaba.fastjson.JSON.toJSONString(addressParams));
                Log.i("addressMap", addressParams.toString());
                presenter.requestAddressItem(requestBody);
                break;
            case R.id.layout_address_item_area:
                // Request code 1 must match the case handled in onActivityResult.
                startActivityForResult(new Intent(EditAddressItemActivity.this, EditPositionActivity.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Each field's clear button is shown only while that field has focus and text; losing
        // focus hides it.
        switch (view.getId()) {
            case R.id.et_address_item_contact:
                if (!b) {
                    btnAddressContactCancel.setVisibility(View.GONE);
                } else {
                    if (etAddressItemContact.getText().length() != 0) {
                        btnAddressContactCancel.setVisibility(View.VISIBLE);
                        // A new listener replaces the previous one on each focus gain; clearing
                        // the text fires the contact watcher, which hides the button and marks the
                        // contact invalid.
                        btnAddressContactCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                etAddressItemContact.setText("");
                            }
                        });
                    }
                }
                break;
            case R.id.et_address_item_mobile:
                if (!b) {
                    btnAddressItemMobileCancel.setVisibility(View.GONE);
                } else {
                    if (etAddressItemMobile.getText().length() != 0) {
                        btnAddressItemMobileCancel.setVisibility(View.VISIBLE);
                        // Same pattern for the mobile field: clearing it makes its watcher set
                        // mobileValid false and grey out the finish button.
                        btnAddressItemMobileCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                etAddressItemMobile.setText("");
                            }
                        });
                    }
                }
                break;
            case R.id.et_address_item_detail:
                if (!b) {
                    btnAddressItemDetailCancel.setVisibility(View.GONE);
                } else {
                    if (etAddressItemDetail.getText().length() != 0) {
                        btnAddressItemDetailCancel.setVisibility(View.VISIBLE);
                        btnAddressItemDetailCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                etAddressItemDetail.setText("");
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reads the extras by fixed keys; the area label takes the countyName2 extra, while countyCode
     * holds the matching code.
     */
    private void loadAddressData() {
        intent = getIntent();
        String custId = intent.getStringExtra("custId");
        String id = intent.getStringExtra("id");
        countyCode = intent.getStringExtra("countyCode");
        countyName = intent.getStringExtra("countyName2");
        contactMan = intent.getStringExtra("contactMan");
        address = intent.getStringExtra("address");
        tel = intent.getStringExtra("tel");
        etAddressItemContact.setText(contactMan);

        // The guard skips setSelection when the loaded name is empty or absent.
        if (!TextUtils.isEmpty(contactMan)) {
            etAddressItemContact.setSelection(contactMan.length()); //光标定位到字符串末尾
        }

        etAddressItemMobile.setText(tel);
        etAddressItemDetail.setText(address);
        tvAddressItemArea.setText(countyName);

        areaSelected = true;

        // id and custId identify the record being edited; origin is a fixed value sent with every
        // request.
        addressParams = new HashMap<>();
        addressParams.put("id", id);
        addressParams.put("custId", custId);
        addressParams.put("origin", "002002");

        // The presenter gets this activity as its ResetCallback, so replies land in onReset or
        // onResetError.
        presenter = new AddressItemPresenter(this);

        // The button starts in its enabled colour, matching the prefilled form whose flags are all
        // true.
        btnEditAddressFinish.setBackgroundResource(R.drawable.btn_dl_red);
    }

    /**
     * Only a status equal to Constants.StatusCode.SUCCESS with a non-null return object sets the
     * result and closes. Otherwise the message, if present, is shown and the form stays open.
     * Exceptions, such as from a null response, are logged and not rethrown.
     */
    @Override
    public void onReset(ResetEntity response) {

        try {
            if (response.getStatusCode() == Constants.StatusCode.SUCCESS) {
                if (response.getReturnObj() != null) {
                    Toast.makeText(EditAddressItemActivity.this, response.getReturnObj().getMsg(),
                            Toast.LENGTH_SHORT).show();
                    setResult(Constants.StatusCode.SUCCESS);
                    finish();
                }
            } else {
                if (response.getReturnObj() != null)
                    Toast.makeText(EditAddressItemActivity.this, response.getReturnObj().getMsg(),
                            Toast.LENGTH_SHORT).show();
            }

            // Reached on both status branches after any toast, unless an earlier call threw.
            Log.d("editAddressItem", "onSuccess: " + response.toString());
        } catch (Exception e) {
            Log.e("editAddressItem", "onSuccess: ");
            e.printStackTrace();
        }
    }

    @Override
    public void onResetError(String errorMsg) {
        // The form stays open with its input and button state unchanged, so the user can submit
        // again.
        Toast.makeText(EditAddressItemActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initViews() {
        // Must run first: it fills the fields before the watchers are attached, so its setText
        // calls neither strip spaces nor change the validity flags.
        loadAddressData();
        // Clear buttons start hidden until focus or typing reveals them.
        btnAddressContactCancel.setVisibility(View.GONE);
        btnAddressItemMobileCancel.setVisibility(View.GONE);
        btnAddressItemDetailCancel.setVisibility(View.GONE);

        etAddressItemContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length;
                // Strip spaces from the entered text
                if (charSequence.toString().contains(" ")) {
                    // Example: typing a space after "Li" gives "Li " with i = 2; split drops the
                    // trailing empty piece, so newStr is "Li" and length is 2. Text made only of
                    // spaces yields no pieces, so newStr is empty and length stays 0.
                    String[] str = charSequence.toString().split(" ");
                    String newStr = "";
                    length = 0;
                    for (String i_str : str) {
                        newStr += i_str;
                        length = newStr.length();
                    }
                    // setText fires this watcher again with space-free text, which takes the else
                    // branch and recomputes the flags; i, the start of the edit, puts the cursor
                    // where the space was typed.
                    etAddressItemContact.setText(newStr);
                    etAddressItemContact.setSelection(i);
                } else {
                    length = charSequence.length();
                }
                if (length > 0) {
                    Log.i("item", "onTextChanged: ");
                    btnAddressContactCancel.setVisibility(View.VISIBLE);
                    contactValid = true;
                } else {
                    contactValid = false;
                    btnAddressContactCancel.setVisibility(View.GONE);
                }
                // All three watchers use the same four-flag check: the button is clickable and red
                // only when every flag is true, otherwise grey and unclickable. A new area pick
                // does not refresh it until the next text change.
                if (contactValid && mobileValid && areaSelected && detailValid) {
                    btnEditAddressFinish.setClickable(true);
                    btnEditAddressFinish.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    btnEditAddressFinish.setClickable(false);
                    btnEditAddressFinish.setBackgroundResource(R.drawable.btn_dl);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etAddressItemMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty mobile counts as valid here; this watcher makes no format check.
                if (charSequence.length() > 0) {
                    btnAddressItemMobileCancel.setVisibility(View.VISIBLE);
                    mobileValid = true;
                } else {
                    mobileValid = false;
                    btnAddressItemMobileCancel.setVisibility(View.GONE);
                }
                if (contactValid && mobileValid && areaSelected && detailValid) {
                    btnEditAddressFinish.setClickable(true);
                    btnEditAddressFinish.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    btnEditAddressFinish.setClickable(false);
                    btnEditAddressFinish.setBackgroundResource(R.drawable.btn_dl);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        etAddressItemDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length;
                // Strip spaces from the entered text
                if (charSequence.toString().contains(" ")) {
                    // Same space stripping as the contact field, so an address typed as "No 5" is
                    // kept as "No5".
                    String[] str = charSequence.toString().split(" ");
                    String newStr = "";
                    length = 0;
                    for (String i_str : str) {
                        newStr += i_str;
                        length = newStr.length();
                    }
                    etAddressItemDetail.setText(newStr);
                    etAddressItemDetail.setSelection(i);
                } else {
                    length = charSequence.length();
                }
                if (length > 0) {
                    detailValid = true;
                    btnAddressItemDetailCancel.setVisibility(View.VISIBLE);
                } else {
                    detailValid = false;
                    btnAddressItemDetailCancel.setVisibility(View.GONE);
                }
                if (contactValid && mobileValid && areaSelected && detailValid) {
                    btnEditAddressFinish.setClickable(true);
                    btnEditAddressFinish.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    btnEditAddressFinish.setClickable(false);
                    btnEditAddressFinish.setBackgroundResource(R.drawable.btn_dl);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // One handler each: onFocusChange and onClick switch on the view id to tell the fields and
        // buttons apart.
        etAddressItemContact.setOnFocusChangeListener(this);
        etAddressItemMobile.setOnFocusChangeListener(this);
        etAddressItemDetail.setOnFocusChangeListener(this);

        layoutAddressItemArea.setOnClickListener(this);
        btnEditAddressFinish.setOnClickListener(this);
        imgbtnAddressItemBack.setOnClickListener(this);
        // Both the back row and the arrow button close the screen; the row first swaps the arrow
        // drawable.
        layoutAddressItemBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_adress_item;
    }
}
