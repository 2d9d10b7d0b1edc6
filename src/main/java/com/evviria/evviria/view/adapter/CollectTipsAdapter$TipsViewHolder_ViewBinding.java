/*
 * Binds the five view fields of a tips row holder to the views with matching ids in the inflated
 * row, and clears them on unbind. The constructor fails if any id is missing or belongs to a view
 * of another type. unbind nulls the fields and then the stored target, so a second call throws
 * IllegalStateException.
 */
package com.evviria.evviria.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class CollectTipsAdapter$TipsViewHolder_ViewBinding<T extends CollectTipsAdapter.TipsViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  protected T target;

  public CollectTipsAdapter$TipsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the error message if the view is missing or has the wrong
    // type.
    target.ivCollectTips = Utils.findRequiredViewAsType(source, R.id.iv_collect_tips, "field 'ivCollectTips'", ImageView.class);
    target.tvCollectTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_tips_title, "field 'tvCollectTipsTitle'", TextView.class);
    target.tvCollectTips = Utils.findRequiredViewAsType(source, R.id.tv_collect_tips, "field 'tvCollectTips'", TextView.class);
    target.relative_00 = Utils.findRequiredViewAsType(source, R.id.relative_00, "field 'relative_00'", RelativeLayout.class);
    target.relative_01 = Utils.findRequiredViewAsType(source, R.id.relative_01, "field 'relative_01'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCollectTips = null;
    target.tvCollectTipsTitle = null;
    target.tvCollectTips = null;
    target.relative_00 = null;
    target.relative_01 = null;

    this.target = null;
  }
}
