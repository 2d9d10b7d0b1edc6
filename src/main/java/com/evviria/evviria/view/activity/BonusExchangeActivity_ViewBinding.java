/*
 * Fills the five view fields of a BonusExchangeActivity with views looked up by id inside a source
 * view, and nulls them on unbind. Each lookup names the field and the expected widget type, so a
 * missing view or a view of another class is reported against that field. Note that btnBonusExQuit
 * is bound as an ImageButton, not a Button.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class BonusExchangeActivity_ViewBinding<T extends BonusExchangeActivity> implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to reject a second call.
   */
  protected T target;

  public BonusExchangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnBonusExBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_bonus_ex_back, "field 'imgbtnBonusExBack'", ImageButton.class);
    target.layoutBonusExBack = Utils.findRequiredViewAsType(source, R.id.layout_bonus_ex_back, "field 'layoutBonusExBack'", LinearLayout.class);
    target.etBonusEx = Utils.findRequiredViewAsType(source, R.id.et_bonus_ex, "field 'etBonusEx'", EditText.class);
    target.btnBonusExQuit = Utils.findRequiredViewAsType(source, R.id.btn_bonus_ex_quit, "field 'btnBonusExQuit'", ImageButton.class);
    target.btnBonusExConfirm = Utils.findRequiredViewAsType(source, R.id.btn_bonus_ex_confirm, "field 'btnBonusExConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnBonusExBack = null;
    target.layoutBonusExBack = null;
    target.etBonusEx = null;
    target.btnBonusExQuit = null;
    target.btnBonusExConfirm = null;

    this.target = null;
  }
}
