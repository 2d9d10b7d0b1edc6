/*
 * Connects the twelve view fields of ResetPwdActivity to their layout views and releases them
 * again. The constructor looks up each id in source, checks its type and assigns the view to the
 * target's field. unbind nulls the same fields and the stored target, so binding must happen
 * before ResetPwdActivity uses the views, and unbind may run only once.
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

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
    protected T target;

    public ResetPwdActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is absent or
        // the view has another type, instead of leaving the field null.
        target.imgbtnResetBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_reset_back, "field 'imgbtnResetBack'", ImageButton.class);
        target.layoutResetBack = Utils.findRequiredViewAsType(source, R.id.layout_reset_back, "field 'layoutResetBack'", LinearLayout.class);
        target.etResetUpPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_up_pwd, "field 'etResetUpPwd'", EditText.class);
        target.imgbtnResetUpEye = Utils.findRequiredViewAsType(source, R.id.imgbtn_reset_up_eye, "field 'imgbtnResetUpEye'", ImageButton.class);
        target.imgbtnResetUpX = Utils.findRequiredViewAsType(source, R.id.imgbtn_reset_up_x, "field 'imgbtnResetUpX'", ImageButton.class);
        target.etResetMidPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_mid_pwd, "field 'etResetMidPwd'", EditText.class);
        target.imgbtnResetMidEye = Utils.findRequiredViewAsType(source, R.id.imgbtn_reset_mid_eye, "field 'imgbtnResetMidEye'", ImageButton.class);
        target.imgbtnResetMidX = Utils.findRequiredViewAsType(source, R.id.imgbtn_reset_mid_x, "field 'imgbtnResetMidX'", ImageButton.class);
        target.etResetDownPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_down_pwd, "field 'etResetDownPwd'", EditText.class);
        target.imgbtnResetDownEye = Utils.findRequiredViewAsType(source, R.id.imgbtn_reset_down_eye, "field 'imgbtnResetDownEye'", ImageButton.class);
        target.imgbtnResetDownX = Utils.findRequiredViewAsType(source, R.id.imgbtn_reset_down_x, "field 'imgbtnResetDownX'", ImageButton.class);
        target.btnResetConfirm = Utils.findRequiredViewAsType(source, R.id.btn_reset_confirm, "field 'btnResetConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgbtnResetBack = null;
        target.layoutResetBack = null;
        target.etResetUpPwd = null;
        target.imgbtnResetUpEye = null;
        target.imgbtnResetUpX = null;
        target.etResetMidPwd = null;
        target.imgbtnResetMidEye = null;
        target.imgbtnResetMidX = null;
        target.etResetDownPwd = null;
        target.imgbtnResetDownEye = null;
        target.imgbtnResetDownX = null;
        target.btnResetConfirm = null;

        this.target = null;
    }
}
