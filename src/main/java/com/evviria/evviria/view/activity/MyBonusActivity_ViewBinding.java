/*
 * Butter Knife binding for MyBonusActivity. The constructor finds the two back controls, the
 * exchange text, the tab strip and the pager in the source view and assigns them to the activity's
 * fields; unbind clears them.
 */
package com.evviria.evviria.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MyBonusActivity_ViewBinding<T extends MyBonusActivity> implements Unbinder {
  protected T target;

  public MyBonusActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs a view of the named type; when one is missing, the quoted field name
    // appears in the error.
    target.imgbtnMyBonusBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_my_bonus_back, "field 'imgbtnMyBonusBack'", ImageButton.class);
    target.layoutMyBonusBack = Utils.findRequiredViewAsType(source, R.id.layout_my_bonus_back, "field 'layoutMyBonusBack'", LinearLayout.class);
    target.tvMyBonusExchange = Utils.findRequiredViewAsType(source, R.id.tv_my_bonus_exchange, "field 'tvMyBonusExchange'", TextView.class);
    target.tblMyBonus = Utils.findRequiredViewAsType(source, R.id.tbl_my_bonus, "field 'tblMyBonus'", TabLayout.class);
    target.vpMyBonus = Utils.findRequiredViewAsType(source, R.id.vp_my_bonus, "field 'vpMyBonus'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnMyBonusBack = null;
    target.layoutMyBonusBack = null;
    target.tvMyBonusExchange = null;
    target.tblMyBonus = null;
    target.vpMyBonus = null;

    this.target = null;
  }
}
