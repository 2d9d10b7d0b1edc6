/*
 * Connects the activity's view fields to the views under a given root. The constructor looks up
 * each id in source, casts the view to the field's type and writes it straight into the matching
 * @BindView field; unbind sets them all back to null. Butter Knife's findRequiredViewAsType throws
 * when an id is absent or has another type, and its message names the quoted field. unbind may run
 * once, because a second call finds target cleared and throws.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class EditAddressItemActivity_ViewBinding<T extends EditAddressItemActivity> implements Unbinder {
  protected T target;

  /**
   * The fields are package-visible in EditAddressItemActivity, which lets this class in the same
   * package assign them directly.
   */
  public EditAddressItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnAddressItemBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_address_item_back, "field 'imgbtnAddressItemBack'", ImageButton.class);
    target.layoutAddressItemBack = Utils.findRequiredViewAsType(source, R.id.layout_address_item_back, "field 'layoutAddressItemBack'", LinearLayout.class);
    target.btnEditAddressFinish = Utils.findRequiredViewAsType(source, R.id.btn_edit_address_finish, "field 'btnEditAddressFinish'", Button.class);
    target.etAddressItemContact = Utils.findRequiredViewAsType(source, R.id.et_address_item_contact, "field 'etAddressItemContact'", EditText.class);
    target.btnAddressContactCancel = Utils.findRequiredViewAsType(source, R.id.btn_address_contact_cancel, "field 'btnAddressContactCancel'", ImageButton.class);
    target.etAddressItemMobile = Utils.findRequiredViewAsType(source, R.id.et_address_item_mobile, "field 'etAddressItemMobile'", EditText.class);
    target.btnAddressItemMobileCancel = Utils.findRequiredViewAsType(source, R.id.btn_address_item_mobile_cancel, "field 'btnAddressItemMobileCancel'", ImageButton.class);
    target.tvAddressItemArea = Utils.findRequiredViewAsType(source, R.id.tv_address_item_area, "field 'tvAddressItemArea'", TextView.class);
    target.layoutAddressItemArea = Utils.findRequiredViewAsType(source, R.id.layout_address_item_area, "field 'layoutAddressItemArea'", RelativeLayout.class);
    target.etAddressItemDetail = Utils.findRequiredViewAsType(source, R.id.et_address_item_detail, "field 'etAddressItemDetail'", EditText.class);
    target.btnAddressItemDetailCancel = Utils.findRequiredViewAsType(source, R.id.btn_address_item_detail_cancel, "field 'btnAddressItemDetailCancel'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnAddressItemBack = null;
    target.layoutAddressItemBack = null;
    target.btnEditAddressFinish = null;
    target.etAddressItemContact = null;
    target.btnAddressContactCancel = null;
    target.etAddressItemMobile = null;
    target.btnAddressItemMobileCancel = null;
    target.tvAddressItemArea = null;
    target.layoutAddressItemArea = null;
    target.etAddressItemDetail = null;
    target.btnAddressItemDetailCancel = null;

    // Clearing target drops the reference to the activity and arms the check above.
    this.target = null;
  }
}
