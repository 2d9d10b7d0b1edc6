/*
 * Finds CollectCourseFragment's list and placeholder views by id in the inflated layout and stores
 * them on the fragment. unbind nulls both fields and the stored target.
 */
package com.evviria.evviria.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class CollectCourseFragment_ViewBinding<T extends CollectCourseFragment> implements Unbinder {
  protected T target;

  public CollectCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xrCollectCourse = Utils.findRequiredViewAsType(source, R.id.xr_collect_course, "field 'xrCollectCourse'", XRecyclerView.class);
    target.collect_zhan = Utils.findRequiredViewAsType(source, R.id.collect_zhan_relative, "field 'collect_zhan'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrCollectCourse = null;
    target.collect_zhan = null;

    this.target = null;
  }
}
