/*
 * Binds the four views of ProtocolActivity to their fields by resource id when the object is
 * built, and clears them in unbind.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  public ProtocolActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails instead of leaving a field null when the view is missing or has
    // another type.
    target.imgbtnProtocolBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_protocol_back, "field 'imgbtnProtocolBack'", ImageButton.class);
    target.layoutProtocolBack = Utils.findRequiredViewAsType(source, R.id.layout_protocol_back, "field 'layoutProtocolBack'", LinearLayout.class);
    target.tvProtocolTitle = Utils.findRequiredViewAsType(source, R.id.tv_protocol_title, "field 'tvProtocolTitle'", TextView.class);
    target.tvProtocolMsg = Utils.findRequiredViewAsType(source, R.id.tv_protocol_msg, "field 'tvProtocolMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnProtocolBack = null;
    target.layoutProtocolBack = null;
    target.tvProtocolTitle = null;
    target.tvProtocolMsg = null;

    this.target = null;
  }
}
