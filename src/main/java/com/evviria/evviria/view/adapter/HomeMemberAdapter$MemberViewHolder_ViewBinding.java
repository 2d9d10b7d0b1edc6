/*
 * Connects a member row holder to its views: the constructor looks up ten views by id inside the
 * row's root view and stores each in the matching holder field, and unbind later clears those
 * fields again. The two calls must come in that order, and unbind may run only once, because it
 * throws when the bindings are already cleared.
 */
package com.evviria.evviria.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class HomeMemberAdapter$MemberViewHolder_ViewBinding<T extends HomeMemberAdapter.MemberViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and a null here is how a second unbind
   * is detected.
   */
  protected T target;

  public HomeMemberAdapter$MemberViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view's type; a missing or mismatched
    // view makes it throw, with the quoted field description in the message, so the row layout
    // must contain all ten ids.
    target.tvItemMemName = Utils.findRequiredViewAsType(source, R.id.tv_item_mem_name, "field 'tvItemMemName'", TextView.class);
    target.tvItemMemAge = Utils.findRequiredViewAsType(source, R.id.tv_item_mem_age, "field 'tvItemMemAge'", TextView.class);
    target.tvItemMemSex = Utils.findRequiredViewAsType(source, R.id.tv_item_mem_sex, "field 'tvItemMemSex'", TextView.class);
    target.tvItemMemGrade = Utils.findRequiredViewAsType(source, R.id.tv_item_mem_grade, "field 'tvItemMemGrade'", TextView.class);
    target.tvItemMemExp = Utils.findRequiredViewAsType(source, R.id.tv_item_mem_exp, "field 'tvItemMemExp'", TextView.class);
    target.btnItemTest = Utils.findRequiredViewAsType(source, R.id.btn_item_test, "field 'btnItemTest'", TextView.class);
    target.tvItemMemFlower = Utils.findRequiredViewAsType(source, R.id.tv_item_mem_flower, "field 'tvItemMemFlower'", TextView.class);
    target.ivItemMember = Utils.findRequiredViewAsType(source, R.id.iv_item_member, "field 'ivItemMember'", ImageView.class);
    target.layoutItemWrite = Utils.findRequiredViewAsType(source, R.id.layout_item_write, "field 'layoutItemWrite'", RelativeLayout.class);
    target.layoutItemDel = Utils.findRequiredViewAsType(source, R.id.layout_item_del, "field 'layoutItemDel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the holder's references to these views.
    target.tvItemMemName = null;
    target.tvItemMemAge = null;
    target.tvItemMemSex = null;
    target.tvItemMemGrade = null;
    target.tvItemMemExp = null;
    target.btnItemTest = null;
    target.tvItemMemFlower = null;
    target.ivItemMember = null;
    target.layoutItemWrite = null;
    target.layoutItemDel = null;

    this.target = null;
  }
}
