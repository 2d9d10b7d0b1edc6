/*
 * Looks up the five views that MsgContactActivity declares with @BindView inside the given root
 * view and assigns them to its fields. unbind sets those fields back to null. Butter Knife's
 * findRequiredViewAsType fails when an id is missing or the view has another type, so the layout
 * must contain all five.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class MsgContactActivity_ViewBinding<T extends MsgContactActivity> implements Unbinder {
    protected T target;

    public MsgContactActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.imgbtnMsgContactBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_msg_contact_back, "field 'imgbtnMsgContactBack'", ImageButton.class);
        target.layoutMsgContactBack = Utils.findRequiredViewAsType(source, R.id.layout_msg_contact_back, "field 'layoutMsgContactBack'", LinearLayout.class);
        target.xrMsgContactList = Utils.findRequiredViewAsType(source, R.id.xr_msg_contact_list, "field 'xrMsgContactList'", XRecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgbtnMsgContactBack = null;
        target.layoutMsgContactBack = null;
        target.xrMsgContactList = null;
        target.layoutNoData = null;
        target.tvTitle = null;

        this.target = null;
    }
}
