/*
 * Binds MyBonusFragment's list and empty-state views from the layout by id, failing if either is
 * missing or of the wrong type; unbind clears them.
 */
package com.evviria.evviria.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class MyBonusFragment_ViewBinding<T extends MyBonusFragment> implements Unbinder {
  protected T target;

  public MyBonusFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvFgBonus = Utils.findRequiredViewAsType(source, R.id.lv_fg_bonus, "field 'lvFgBonus'", XRecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFgBonus = null;
    target.layoutNoData = null;

    this.target = null;
  }
}
