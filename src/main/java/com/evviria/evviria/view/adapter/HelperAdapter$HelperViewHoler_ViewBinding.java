/*
 * Binds a HelperViewHoler's text view and row layout by id and later clears them. The constructor
 * fills both fields from source; unbind nulls them and the holder reference, and throws if the
 * bindings were already cleared.
 */
package com.evviria.evviria.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class HelperAdapter$HelperViewHoler_ViewBinding<T extends HelperAdapter.HelperViewHoler> implements Unbinder {
  protected T target;

  public HelperAdapter$HelperViewHoler_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws if the id is missing or the view found is of another class.
    target.tvHelperItem = Utils.findRequiredViewAsType(source, R.id.tv_helper_item, "field 'tvHelperItem'", TextView.class);
    target.layoutHelperItem = Utils.findRequiredViewAsType(source, R.id.layout_helper_item, "field 'layoutHelperItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHelperItem = null;
    target.layoutHelperItem = null;

    this.target = null;
  }
}
