/*
 * Connects EditNicknameActivity's five view fields to a layout. The constructor finds each id in
 * source, checks its type and assigns it to target; unbind nulls the fields and target.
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

public class EditNicknameActivity_ViewBinding<T extends EditNicknameActivity> implements Unbinder {
  protected T target;

  public EditNicknameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnNicknameBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_nickname_back, "field 'imgbtnNicknameBack'", ImageButton.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.btnNicknameQuit = Utils.findRequiredViewAsType(source, R.id.btn_nickname_quit, "field 'btnNicknameQuit'", ImageButton.class);
    target.btnNicknameConfirm = Utils.findRequiredViewAsType(source, R.id.btn_nickname_confirm, "field 'btnNicknameConfirm'", Button.class);
    target.layoutNickBack = Utils.findRequiredViewAsType(source, R.id.layout_nick_back, "field 'layoutNickBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after unbind, so a second call throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnNicknameBack = null;
    target.etNickname = null;
    target.btnNicknameQuit = null;
    target.btnNicknameConfirm = null;
    target.layoutNickBack = null;

    this.target = null;
  }
}
