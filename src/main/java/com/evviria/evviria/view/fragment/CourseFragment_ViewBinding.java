/*
 * Binds the five views that CourseFragment uses to the views with matching ids under the given
 * root: the tab bar, the pager, the cart button, the badge text and the back layout. Butter
 * Knife's findRequiredViewAsType fails if any of them is missing or has the wrong type. unbind
 * sets all five fields to null and releases the target, so the fragment must not use them
 * afterwards.
 */
package com.evviria.evviria.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
  protected T target;

  public CourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tblCourse = Utils.findRequiredViewAsType(source, R.id.tbl_course, "field 'tblCourse'", TabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.goShoppingCar = Utils.findRequiredViewAsType(source, R.id.goShoppingCar, "field 'goShoppingCar'", ImageButton.class);
    target.car_num = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'car_num'", TextView.class);
    // The back field is bound from the fragment_back_layout id, not from an id named after the
    // field.
    target.back = Utils.findRequiredViewAsType(source, R.id.fragment_back_layout, "field 'back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tblCourse = null;
    target.vpCourse = null;
    target.goShoppingCar = null;
    target.car_num = null;
    target.back = null;

    this.target = null;
  }
}
