/*
 * Binds the two back controls and the WebView that MemberTestActivity uses by looking them up by
 * id under the root view and writing them into the activity's fields. Each lookup throws when the
 * view is absent or of the wrong type, and unbind sets the three fields back to null.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MemberTestActivity_ViewBinding<T extends MemberTestActivity> implements Unbinder {
  protected T target;

  public MemberTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnTestMemberBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_test_member_back, "field 'imgbtnTestMemberBack'", ImageButton.class);
    target.layoutTestMemberBack = Utils.findRequiredViewAsType(source, R.id.layout_test_member_back, "field 'layoutTestMemberBack'", LinearLayout.class);
    target.wvTest = Utils.findRequiredViewAsType(source, R.id.wv_test, "field 'wvTest'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because unbind clears target, any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnTestMemberBack = null;
    target.layoutTestMemberBack = null;
    target.wvTest = null;

    this.target = null;
  }
}
