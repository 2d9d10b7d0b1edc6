/*
 * Looks up 28 child views of a MyFragment layout by resource id in a given root view and stores
 * each in the matching fragment field, then clears those fields again on unbind. The constructor
 * does all the lookups at once, so every listed id must exist in the inflated layout, with a
 * compatible view class. unbind must be called at most once per binding, after which the fragment
 * no longer holds any of these views.
 */
package com.evviria.evviria.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;
import com.evviria.evviria.utils.CircleImageView;

/**
 * The type parameter lets the same binding fill any MyFragment subclass, since it only writes
 * fields declared on MyFragment.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
    /**
     * Holds the fragment between construction and unbind; a null value marks the binding as
     * already cleared.
     */
    protected T target;

    /**
     * source must be the root of the fragment's inflated layout, and this must run before the
     * fragment reads any of the fields set here.
     */
    public MyFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted field name is the description used in that error.
        target.tvMyDl = Utils.findRequiredViewAsType(source, R.id.tv_my_dl, "field 'tvMyDl'", TextView.class);
        // The login image is looked up as the project's CircleImageView, so the layout must
        // declare that class for this id, not a plain ImageView.
        target.ivMyLogin = Utils.findRequiredViewAsType(source, R.id.iv_my_login, "field 'ivMyLogin'", CircleImageView.class);
        target.layoutMyDl = Utils.findRequiredViewAsType(source, R.id.layout_my_dl, "field 'layoutMyDl'", RelativeLayout.class);
        target.btnMyTopSet = Utils.findRequiredViewAsType(source, R.id.btn_my_top_set, "field 'btnMyTopSet'", RadioButton.class);
        target.layoutMyTopSet = Utils.findRequiredViewAsType(source, R.id.layout_my_top_set, "field 'layoutMyTopSet'", LinearLayout.class);
        target.layoutMyContact = Utils.findRequiredViewAsType(source, R.id.layout_my_contact, "field 'layoutMyContact'", RelativeLayout.class);
        target.btnMyContact = Utils.findRequiredViewAsType(source, R.id.btn_my_contact, "field 'btnMyContact'", ImageView.class);
        target.tvMyContact = Utils.findRequiredViewAsType(source, R.id.tv_my_contact, "field 'tvMyContact'", TextView.class);
        target.tvMyLost = Utils.findRequiredViewAsType(source, R.id.tv_my_lost, "field 'tvMyLost'", TextView.class);
        target.layoutMyLost = Utils.findRequiredViewAsType(source, R.id.layout_my_lost, "field 'layoutMyLost'", RelativeLayout.class);
        target.layoutMyCourse = Utils.findRequiredViewAsType(source, R.id.layout_my_course, "field 'layoutMyCourse'", RelativeLayout.class);
        target.layoutMyHelper = Utils.findRequiredViewAsType(source, R.id.layout_my_helper, "field 'layoutMyHelper'", RelativeLayout.class);
        target.btnMyOrder = Utils.findRequiredViewAsType(source, R.id.btn_my_order, "field 'btnMyOrder'", ImageView.class);
        target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
        target.layoutMyOrder = Utils.findRequiredViewAsType(source, R.id.layout_my_order, "field 'layoutMyOrder'", RelativeLayout.class);
        target.btnMyMsg = Utils.findRequiredViewAsType(source, R.id.btn_my_msg, "field 'btnMyMsg'", ImageView.class);
        target.tvMyMsg = Utils.findRequiredViewAsType(source, R.id.tv_my_msg, "field 'tvMyMsg'", TextView.class);
        target.layoutMyMsg = Utils.findRequiredViewAsType(source, R.id.layout_my_msg, "field 'layoutMyMsg'", RelativeLayout.class);
        target.layoutMyMember = Utils.findRequiredViewAsType(source, R.id.layout_my_member, "field 'layoutMyMember'", RelativeLayout.class);
        target.btnMyBonus = Utils.findRequiredViewAsType(source, R.id.btn_my_bonus, "field 'btnMyBonus'", ImageView.class);
        target.tvMyBonus = Utils.findRequiredViewAsType(source, R.id.tv_my_bonus, "field 'tvMyBonus'", TextView.class);
        target.layoutMyBonus = Utils.findRequiredViewAsType(source, R.id.layout_my_bonus, "field 'layoutMyBonus'", RelativeLayout.class);
        target.btnMyCollect = Utils.findRequiredViewAsType(source, R.id.btn_my_collect, "field 'btnMyCollect'", ImageView.class);
        target.tvMyCollect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tvMyCollect'", TextView.class);
        target.layoutMyCollect = Utils.findRequiredViewAsType(source, R.id.layout_my_collect, "field 'layoutMyCollect'", RelativeLayout.class);
        target.ivMsgDot = Utils.findRequiredViewAsType(source, R.id.iv_msg_dot, "field 'ivMsgDot'", ImageView.class);
        target.tvMoney= Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.layoutMyReserve= Utils.findRequiredViewAsType(source, R.id.layout_my_reserve, "field 'layoutMyReserve'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The field is read once into a local, so the check and all the writes below use the same
        // reference.
        T target=this.target;
        // A second call to unbind throws instead of silently doing nothing, which exposes a double
        // unbind in the caller's lifecycle handling.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every view set in the constructor is nulled here, so the fragment stops referencing the
        // destroyed view hierarchy and cannot touch stale views.
        target.tvMyDl=null;
        target.ivMyLogin=null;
        target.layoutMyDl=null;
        target.btnMyTopSet=null;
        target.layoutMyTopSet=null;
        target.layoutMyContact=null;
        target.btnMyContact=null;
        target.tvMyContact=null;
        target.tvMyLost=null;
        target.layoutMyLost=null;
        target.layoutMyCourse=null;
        target.layoutMyHelper=null;
        target.btnMyOrder=null;
        target.tvMyOrder=null;
        target.layoutMyOrder=null;
        target.btnMyMsg=null;
        target.tvMyMsg=null;
        target.layoutMyMsg=null;
        target.layoutMyMember=null;
        target.btnMyBonus=null;
        target.tvMyBonus=null;
        target.layoutMyBonus=null;
        target.btnMyCollect=null;
        target.tvMyCollect=null;
        target.layoutMyCollect=null;
        target.ivMsgDot=null;
        target.tvMoney=null;
        target.layoutMyReserve=null;
        // Clearing target makes any later unbind call fail at the null check above.
        this.target=null;
    }
}
