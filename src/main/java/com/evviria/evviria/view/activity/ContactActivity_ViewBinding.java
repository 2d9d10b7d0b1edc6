/*
 * Butter Knife binding for ContactActivity. The constructor finds each of the four views by id in
 * the source view and stores it in the matching field of the target; Utils.findRequiredViewAsType
 * reports a missing view or one of the wrong type. unbind clears those fields and the target
 * reference.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class ContactActivity_ViewBinding<T extends ContactActivity> implements Unbinder {
  protected T target;

  public ContactActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnContactBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_contact_back, "field 'imgbtnContactBack'", ImageButton.class);
    target.layoutContactBack = Utils.findRequiredViewAsType(source, R.id.layout_contact_back, "field 'layoutContactBack'", LinearLayout.class);
    target.layoutOnline = Utils.findRequiredViewAsType(source, R.id.layout_online, "field 'layoutOnline'", RelativeLayout.class);
    target.layoutHotline = Utils.findRequiredViewAsType(source, R.id.layout_hotline, "field 'layoutHotline'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnContactBack = null;
    target.layoutContactBack = null;
    target.layoutOnline = null;
    target.layoutHotline = null;

    this.target = null;
  }
}
