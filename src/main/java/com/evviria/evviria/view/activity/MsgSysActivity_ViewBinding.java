/*
 * Butter Knife binding for MsgSysActivity: the constructor looks up five views in the source view
 * and stores them in the activity's fields, and unbind sets those fields back to null.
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

public class MsgSysActivity_ViewBinding<T extends MsgSysActivity> implements Unbinder {
  protected T target;

  public MsgSysActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; when it does not, the quoted field name is
    // used in the error.
    target.imgbtnMsgSysBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_msg_sys_back, "field 'imgbtnMsgSysBack'", ImageButton.class);
    target.layoutMsgSysBack = Utils.findRequiredViewAsType(source, R.id.layout_msg_sys_back, "field 'layoutMsgSysBack'", LinearLayout.class);
    target.xrMsgSysList = Utils.findRequiredViewAsType(source, R.id.xr_msg_sys_list, "field 'xrMsgSysList'", XRecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnMsgSysBack = null;
    target.layoutMsgSysBack = null;
    target.xrMsgSysList = null;
    target.layoutNoData = null;
    target.tvTitle = null;

    this.target = null;
  }
}
