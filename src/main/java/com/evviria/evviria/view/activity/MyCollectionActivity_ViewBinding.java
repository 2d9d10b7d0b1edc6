/*
 * Butter Knife binding for MyCollectionActivity. The constructor finds the two back controls, the
 * tab strip and the pager in the source view and stores them in the activity's fields; unbind sets
 * them back to null.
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

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  public MyCollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is required to exist with the given type; otherwise the quoted field name is used
    // in the error.
    target.imgbtnMyCollectBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_my_collect_back, "field 'imgbtnMyCollectBack'", ImageButton.class);
    target.layoutMyCollectBack = Utils.findRequiredViewAsType(source, R.id.layout_my_collect_back, "field 'layoutMyCollectBack'", LinearLayout.class);
    target.tblMyCollection = Utils.findRequiredViewAsType(source, R.id.tbl_my_collection, "field 'tblMyCollection'", TabLayout.class);
    target.vpMyCollection = Utils.findRequiredViewAsType(source, R.id.vp_my_collection, "field 'vpMyCollection'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnMyCollectBack = null;
    target.layoutMyCollectBack = null;
    target.tblMyCollection = null;
    target.vpMyCollection = null;

    this.target = null;
  }
}
