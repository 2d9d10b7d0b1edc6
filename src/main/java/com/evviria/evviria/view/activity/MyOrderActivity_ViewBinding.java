/*
 * Binds MyOrderActivity's four view fields to the views with matching ids under source, and clears
 * them again. Each lookup fails if the id is missing or the view is of a different type. unbind
 * sets the same four fields to null and then drops target, so a second call throws
 * IllegalStateException.
 */
package com.evviria.evviria.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * source is the root view searched for the ids. target is held until unbind.
   */
  public MyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnMyOrderBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_my_order_back, "field 'imgbtnMyOrderBack'", ImageButton.class);
    target.layoutMyOrderBack = Utils.findRequiredViewAsType(source, R.id.layout_my_order_back, "field 'layoutMyOrderBack'", LinearLayout.class);
    target.tblMyOrder = Utils.findRequiredViewAsType(source, R.id.tbl_my_order, "field 'tblMyOrder'", TabLayout.class);
    target.vpMyOrder = Utils.findRequiredViewAsType(source, R.id.vp_my_order, "field 'vpMyOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnMyOrderBack = null;
    target.layoutMyOrderBack = null;
    target.tblMyOrder = null;
    target.vpMyOrder = null;

    this.target = null;
  }
}
