/*
 * Binds the five views of MyHomeMemberActivity to its fields from a source view and clears them
 * again on unbind. The constructor looks up each id as a required view of the stated type. unbind
 * nulls the same fields and drops the target.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class MyHomeMemberActivity_ViewBinding<T extends MyHomeMemberActivity> implements Unbinder {
  protected T target;

  public MyHomeMemberActivity_ViewBinding(T target,View source){
     this.target=target;

    target.imgbtnMyMemberBack=Utils.findRequiredViewAsType(source,R.id.imgbtn_my_member_back,"field 'imgbtnMyMemberBack'",ImageButton.class);
    target.layoutMyMemberBack=Utils.findRequiredViewAsType(source,R.id.layout_my_member_back,"field 'layoutMyMemberBack'",LinearLayout.class);
    target.btnMyMemberBuild=Utils.findRequiredViewAsType(source,R.id.btn_my_member_build,"field 'btnMyMemberBuild'",Button.class);
    target.rcMyMember=Utils.findRequiredViewAsType(source,R.id.rc_my_member,"field 'rcMyMember'",XRecyclerView.class);
    target.layoutNoData=Utils.findRequiredViewAsType(source,R.id.layout_no_data,"field 'layoutNoData'",LinearLayout.class);

  }
  @Override
  public void unbind(){
     T target=this.target;
      // target is null only after an earlier unbind, so a second unbind throws instead of running
      // again.
      if(target==null)throw new IllegalStateException("Bindings already cleared.");

      target.imgbtnMyMemberBack=null;
      target.layoutMyMemberBack=null;
      target.btnMyMemberBuild=null;
      target.rcMyMember=null;
      target.layoutNoData=null;

      this.target=null;
  }

}
