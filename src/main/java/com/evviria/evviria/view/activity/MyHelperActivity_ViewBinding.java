/*
 * Binds the layout views of MyHelperActivity to its fields through Butter Knife and releases them
 * again. The constructor looks each view up by id under the given root view and assigns it to the
 * matching activity field; unbind later sets those same fields to null. Binding must happen before
 * the activity uses any bound view, and unbind can succeed only once.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class MyHelperActivity_ViewBinding<T extends MyHelperActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when a view with the id is missing or has another type, naming
   * the field from the description string, so a layout lacking any of these twenty ids fails at
   * bind time.
   */
  public MyHelperActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnMyHelperBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_my_helper_back, "field 'imgbtnMyHelperBack'", ImageButton.class);
    target.layoutMyHelperBack = Utils.findRequiredViewAsType(source, R.id.layout_my_helper_back, "field 'layoutMyHelperBack'", LinearLayout.class);
    target.btnHelperStart = Utils.findRequiredViewAsType(source, R.id.btn_helper_start, "field 'btnHelperStart'", ImageButton.class);
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", RelativeLayout.class);
    target.tvTimeRealStart = Utils.findRequiredViewAsType(source, R.id.tv_time_real_s, "field 'tvTimeRealStart'", TextView.class);
    target.layoutRealStart = Utils.findRequiredViewAsType(source, R.id.layout_real_start, "field 'layoutRealStart'", RelativeLayout.class);
    target.btnHelperEnd = Utils.findRequiredViewAsType(source, R.id.btn_helper_end, "field 'btnHelperEnd'", ImageButton.class);
    target.layoutEnd = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'layoutEnd'", RelativeLayout.class);
    target.tvTimeRealEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_real_e, "field 'tvTimeRealEnd'", TextView.class);
    target.layoutRealEnd = Utils.findRequiredViewAsType(source, R.id.layout_real_end, "field 'layoutRealEnd'", RelativeLayout.class);
    target.xrMyHelper = Utils.findRequiredViewAsType(source, R.id.xr_my_helper, "field 'xrMyHelper'", XRecyclerView.class);
    target.lvHelperVideo = Utils.findRequiredViewAsType(source, R.id.lv_helper_video, "field 'lvHelperVideo'", ListView.class);
    target.tvHelperVideo = Utils.findRequiredViewAsType(source, R.id.tv_helper_video, "field 'tvHelperVideo'", TextView.class);
    target.layoutHelperVideo = Utils.findRequiredViewAsType(source, R.id.layout_helper_video, "field 'layoutHelperVideo'", RelativeLayout.class);
    target.layoutNoVideo = Utils.findRequiredViewAsType(source, R.id.layout_no_video, "field 'layoutNoVideo'", LinearLayout.class);
    target.layoutHelperAll = Utils.findRequiredViewAsType(source, R.id.layout_helper_all, "field 'layoutHelperAll'", LinearLayout.class);
    target.layoutHelperPre = Utils.findRequiredViewAsType(source, R.id.layout_helper_pre, "field 'layoutHelperPre'", RelativeLayout.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    target.tvTimeE = Utils.findRequiredViewAsType(source, R.id.tv_time_e, "field 'tvTimeE'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, so any second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnMyHelperBack = null;
    target.layoutMyHelperBack = null;
    target.btnHelperStart = null;
    target.layoutStart = null;
    target.tvTimeRealStart = null;
    target.layoutRealStart = null;
    target.btnHelperEnd = null;
    target.layoutEnd = null;
    target.tvTimeRealEnd = null;
    target.layoutRealEnd = null;
    target.xrMyHelper = null;
    target.lvHelperVideo = null;
    target.tvHelperVideo = null;
    target.layoutHelperVideo = null;
    target.layoutNoVideo = null;
    target.layoutHelperAll = null;
    target.layoutHelperPre = null;
    target.tvTimeS = null;
    target.tvTimeE = null;
    target.layoutNoData = null;

    this.target = null;
  }
}
