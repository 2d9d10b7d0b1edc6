/*
 * Binds the WebView and back layout of MyIntroduceActivity to its fields from a source view, and
 * nulls both fields and the target on unbind.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MyIntroduceActivity_ViewBinding<T extends MyIntroduceActivity> implements Unbinder {
  protected T target;

  public MyIntroduceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.introduce_web, "field 'web'", WebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.introduce_back, "field 'back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web = null;
    target.back = null;

    this.target = null;
  }
}
