/*
 * Finds CollectTipsFragment's list and placeholder views by id in the inflated layout and stores
 * them on the fragment. unbind nulls both fields and the stored target.
 */
package com.evviria.evviria.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class CollectTipsFragment_ViewBinding<T extends CollectTipsFragment> implements Unbinder {
  protected T target;

  public CollectTipsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xrCollectTips = Utils.findRequiredViewAsType(source, R.id.xr_collect_tips, "field 'xrCollectTips'", XRecyclerView.class);
    target.know_zhan = Utils.findRequiredViewAsType(source, R.id.know_zhan_relative, "field 'know_zhan'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrCollectTips = null;
    target.know_zhan = null;

    this.target = null;
  }
}
