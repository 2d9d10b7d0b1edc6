/*
 * Binds the seven views of the feedback screen to SetFeedbackActivity's fields. It looks up each
 * id in the given root view, casts it to the field's type, and clears all the fields again on
 * unbind.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class SetFeedbackActivity_ViewBinding<T extends SetFeedbackActivity> implements Unbinder {
    protected T target;

    public SetFeedbackActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type, naming the
        // field in its message, so a mismatched layout fails at bind time.
        target.imgbtnSetFeedBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_set_feed_back, "field 'imgbtnSetFeedBack'", ImageButton.class);
        target.layoutSetFeedBack = Utils.findRequiredViewAsType(source, R.id.layout_set_feed_back, "field 'layoutSetFeedBack'", LinearLayout.class);
        target.etSetFeed = Utils.findRequiredViewAsType(source, R.id.et_set_feed, "field 'etSetFeed'", EditText.class);
        target.tvSetFeedLen = Utils.findRequiredViewAsType(source, R.id.tv_set_feed_len, "field 'tvSetFeedLen'", TextView.class);
        target.gvSetFeed = Utils.findRequiredViewAsType(source, R.id.gv_set_feed, "field 'gvSetFeed'", GridView.class);
        target.tvSetFeedCur = Utils.findRequiredViewAsType(source, R.id.tv_set_feed_cur, "field 'tvSetFeedCur'", TextView.class);
        target.btnSetFeedConfirm = Utils.findRequiredViewAsType(source, R.id.btn_set_feed_confirm, "field 'btnSetFeedConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind works once. A second call throws, because the first one sets target to null at
        // its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgbtnSetFeedBack = null;
        target.layoutSetFeedBack = null;
        target.etSetFeed = null;
        target.tvSetFeedLen = null;
        target.gvSetFeed = null;
        target.tvSetFeedCur = null;
        target.btnSetFeedConfirm = null;

        this.target = null;
    }
}
