/*
 * Binds the four views that MemberFLowerListActivity uses by looking them up by id under the given
 * root view and writing them straight into the activity's fields. findRequiredViewAsType throws if
 * a view is missing or has the wrong type. unbind nulls the same fields again.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class MemberFLowerListActivity_ViewBinding<T extends MemberFLowerListActivity> implements Unbinder {
  protected T target;

  public MemberFLowerListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnMemFlowerBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_mem_flower_back, "field 'imgbtnMemFlowerBack'", ImageButton.class);
    target.layoutMemFlowerBack = Utils.findRequiredViewAsType(source, R.id.layout_mem_flower_back, "field 'layoutMemFlowerBack'", LinearLayout.class);
    target.tvFlowerNum = Utils.findRequiredViewAsType(source, R.id.tv_flower_num, "field 'tvFlowerNum'", TextView.class);
    target.xrFlowerList = Utils.findRequiredViewAsType(source, R.id.xr_flower_list, "field 'xrFlowerList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: it clears target at the end, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnMemFlowerBack = null;
    target.layoutMemFlowerBack = null;
    target.tvFlowerNum = null;
    target.xrFlowerList = null;

    this.target = null;
  }
}
