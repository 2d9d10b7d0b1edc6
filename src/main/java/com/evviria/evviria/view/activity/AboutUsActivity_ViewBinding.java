/*
 * Fills the four view fields of an AboutUsActivity with views looked up by id inside a source
 * view, and clears them again on unbind. The constructor assigns every field in one pass, and each
 * lookup requires the view to exist with the named type. unbind works once: it nulls target, so a
 * second call throws.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnAboutBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_about_back, "field 'imgbtnAboutBack'", ImageButton.class);
    target.layoutAboutBack = Utils.findRequiredViewAsType(source, R.id.layout_about_back, "field 'layoutAboutBack'", LinearLayout.class);
    target.tvAboutMsg = Utils.findRequiredViewAsType(source, R.id.tv_about_msg, "field 'tvAboutMsg'", TextView.class);
    target.tvAboutTitle = Utils.findRequiredViewAsType(source, R.id.tv_about_title, "field 'tvAboutTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnAboutBack = null;
    target.layoutAboutBack = null;
    target.tvAboutMsg = null;
    target.tvAboutTitle = null;

    this.target = null;
  }
}
