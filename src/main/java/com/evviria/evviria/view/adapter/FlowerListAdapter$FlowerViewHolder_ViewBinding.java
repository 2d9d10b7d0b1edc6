/*
 * Binds the four text views of a FlowerViewHolder row by id and clears them again. The constructor
 * looks each one up in source and assigns it. unbind nulls the same fields and the holder
 * reference, and throws if run a second time.
 */
package com.evviria.evviria.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class FlowerListAdapter$FlowerViewHolder_ViewBinding<T extends FlowerListAdapter.FlowerViewHolder> implements Unbinder {
  protected T target;

  public FlowerListAdapter$FlowerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvItemFloWeek = Utils.findRequiredViewAsType(source, R.id.tv_item_flo_week, "field 'tvItemFloWeek'", TextView.class);
    target.tvItemFloMonth = Utils.findRequiredViewAsType(source, R.id.tv_item_flo_month, "field 'tvItemFloMonth'", TextView.class);
    target.tvItemFloTeacher = Utils.findRequiredViewAsType(source, R.id.tv_item_flo_teacher, "field 'tvItemFloTeacher'", TextView.class);
    target.tvItemFloCourse = Utils.findRequiredViewAsType(source, R.id.tv_item_flo_course, "field 'tvItemFloCourse'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemFloWeek = null;
    target.tvItemFloMonth = null;
    target.tvItemFloTeacher = null;
    target.tvItemFloCourse = null;

    this.target = null;
  }
}
