/*
 * Binds ContactFragment's two RelativeLayout fields to the views with matching ids under the given
 * root. Butter Knife's findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind sets the fields to null and releases the target.
 */
package com.evviria.evviria.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class ContactFragment_ViewBinding<T extends ContactFragment> implements Unbinder {
  protected T target;

  public ContactFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutOnline = Utils.findRequiredViewAsType(source, R.id.layout_online, "field 'layoutOnline'", RelativeLayout.class);
    target.layoutHotline = Utils.findRequiredViewAsType(source, R.id.layout_hotline, "field 'layoutHotline'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutOnline = null;
    target.layoutHotline = null;

    this.target = null;
  }
}
