/*
 * Binds two views from an inflated layout into an OrderFragment's fields when constructed and
 * clears them in unbind(); the binding holds the fragment only until unbind() runs.
 */
package com.evviria.evviria.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xrOrderAll = Utils.findRequiredViewAsType(source, R.id.xr_order_all, "field 'xrOrderAll'", XRecyclerView.class);
    target.order_zhan = Utils.findRequiredViewAsType(source, R.id.order_zhan_relative, "field 'order_zhan'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrOrderAll = null;
    target.order_zhan = null;

    this.target = null;
  }
}
