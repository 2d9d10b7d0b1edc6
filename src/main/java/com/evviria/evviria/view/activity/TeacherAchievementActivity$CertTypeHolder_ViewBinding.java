/*
 * Binds one certificate-type section. tv_cert_title and layout_cert are looked up under the
 * inflated section view and stored in the holder's fields, and unbind clears them.
 * ButterKnife.bind in CertTypeHolder reaches this class through the nested class's binary name.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class TeacherAchievementActivity$CertTypeHolder_ViewBinding<T extends TeacherAchievementActivity.CertTypeHolder> implements Unbinder {
  protected T target;

  public TeacherAchievementActivity$CertTypeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCertTitle = Utils.findRequiredViewAsType(source, R.id.tv_cert_title, "field 'tvCertTitle'", TextView.class);
    target.layoutCert = Utils.findRequiredViewAsType(source, R.id.layout_cert, "field 'layoutCert'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCertTitle = null;
    target.layoutCert = null;

    this.target = null;
  }
}
