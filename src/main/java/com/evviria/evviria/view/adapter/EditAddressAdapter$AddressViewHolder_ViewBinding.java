/*
 * Attaches the eight views of an address row to an AddressViewHolder and detaches them again. The
 * constructor finds each view by id inside source and assigns it to the holder field of the same
 * name. unbind sets those fields back to null and releases the holder; it is valid only once per
 * binding.
 */
package com.evviria.evviria.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class EditAddressAdapter$AddressViewHolder_ViewBinding<T extends EditAddressAdapter.AddressViewHolder> implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Runs inside ButterKnife.bind while the holder's constructor is still executing, so the fields
   * are set before that constructor goes on to use them.
   */
  public EditAddressAdapter$AddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.layoutAddressMsg = Utils.findRequiredViewAsType(source, R.id.layout_address_msg, "field 'layoutAddressMsg'", RelativeLayout.class);
    target.tvItemAddressContact = Utils.findRequiredViewAsType(source, R.id.tv_item_address_contact, "field 'tvItemAddressContact'", TextView.class);
    target.tvItemAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_address_detail, "field 'tvItemAddressDetail'", TextView.class);
    target.tvItemAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_item_address_mobile, "field 'tvItemAddressMobile'", TextView.class);
    target.layoutItemAddressDefault = Utils.findRequiredViewAsType(source, R.id.layout_item_address_default, "field 'layoutItemAddressDefault'", RelativeLayout.class);
    target.ivItemAddressDefault = Utils.findRequiredViewAsType(source, R.id.iv_item_address_default, "field 'ivItemAddressDefault'", ImageView.class);
    target.layoutItemAddressWrite = Utils.findRequiredViewAsType(source, R.id.layout_item_address_write, "field 'layoutItemAddressWrite'", RelativeLayout.class);
    target.layoutItemAddressDel = Utils.findRequiredViewAsType(source, R.id.layout_item_address_del, "field 'layoutItemAddressDel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutAddressMsg = null;
    target.tvItemAddressContact = null;
    target.tvItemAddressDetail = null;
    target.tvItemAddressMobile = null;
    target.layoutItemAddressDefault = null;
    target.ivItemAddressDefault = null;
    target.layoutItemAddressWrite = null;
    target.layoutItemAddressDel = null;

    this.target = null;
  }
}
