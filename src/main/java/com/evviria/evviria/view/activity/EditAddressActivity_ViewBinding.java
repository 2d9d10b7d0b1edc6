/*
 * Binds EditAddressActivity's four view fields to views in the source by id, and sets them to null
 * again on unbind.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: ButterKnife's findRequiredViewAsType fails if the id is missing or
   * the view is not of the given type, naming the field in its message.
   */
  public EditAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnAddressBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_address_back, "field 'imgbtnAddressBack'", ImageButton.class);
    target.layoutAddressBack = Utils.findRequiredViewAsType(source, R.id.layout_address_back, "field 'layoutAddressBack'", LinearLayout.class);
    target.xrAddressNewItem = Utils.findRequiredViewAsType(source, R.id.xr_address_new_item, "field 'xrAddressNewItem'", XRecyclerView.class);
    target.btnAddressNewBuild = Utils.findRequiredViewAsType(source, R.id.btn_address_new_build, "field 'btnAddressNewBuild'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnAddressBack = null;
    target.layoutAddressBack = null;
    target.xrAddressNewItem = null;
    target.btnAddressNewBuild = null;

    this.target = null;
  }
}
