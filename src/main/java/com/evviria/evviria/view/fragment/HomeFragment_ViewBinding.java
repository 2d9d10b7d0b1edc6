/*
 * Connects a HomeFragment to the views in its inflated layout and later lets go of them. The
 * constructor looks up each view by resource id under the given root view, checks its type and
 * stores it straight into a field of the fragment, so those fields must be reachable from this
 * package. unbind walks the same fields, sets each back to null and drops its own reference to the
 * fragment, after which any further unbind throws. Every field bound in the constructor must also
 * be cleared in unbind, or the fragment keeps that view after release.
 */
package com.evviria.evviria.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;
import com.evviria.evviria.base.HorizontalListView;
import com.evviria.evviria.base.MyListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Generic over T so one binding also serves subclasses of HomeFragment; it implements
 * ButterKnife's Unbinder so the fragment can hold it under that type and call unbind when its
 * views go away.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being bound: set in the constructor, cleared at the end of unbind, and unbind
   * relies on that null to detect a repeated call.
   */
  protected T target;

  /**
   * source is the root of the inflated layout; each id below must exist under it with the stated
   * class, otherwise findRequiredViewAsType throws, the lookups after the failing one never run
   * and the fragment is left partly bound. The quoted text, such as field 'homeSearch', names the
   * field in that error message.
   */
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Toolbar text, search text and five entry icons; several field names differ from their ids,
    // for example group comes from home_group_class and konw from home_small_know, so trace a view
    // from the layout by its id.
    target.tvHomeToolbarPos = Utils.findRequiredViewAsType(source, R.id.tv_home_toolbar_pos, "field 'tvHomeToolbarPos'", TextView.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.home_group_class, "field 'group'", ImageView.class);
    target.onetoone = Utils.findRequiredViewAsType(source, R.id.home_onetoone, "field 'onetoone'", ImageView.class);
    target.konw = Utils.findRequiredViewAsType(source, R.id.home_small_know, "field 'konw'", ImageView.class);
    target.listen = Utils.findRequiredViewAsType(source, R.id.home_try_listen, "field 'listen'", ImageView.class);
    target.appraisal = Utils.findRequiredViewAsType(source, R.id.home_appraisal, "field 'appraisal'", ImageView.class);
    // home_viewpager must be a support-library ViewPager or the type check fails.
    target.home_viewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'home_viewpager'", ViewPager.class);
    // relativeLayout takes room_one_more; the ten ImageViews one through ten after it use ids with
    // the same names as their fields.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.room_one_more, "field 'relativeLayout'", RelativeLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", ImageView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", ImageView.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", ImageView.class);
    target.seven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'seven'", ImageView.class);
    target.eight = Utils.findRequiredViewAsType(source, R.id.eight, "field 'eight'", ImageView.class);
    target.nine = Utils.findRequiredViewAsType(source, R.id.nine, "field 'nine'", ImageView.class);
    target.ten = Utils.findRequiredViewAsType(source, R.id.ten, "field 'ten'", ImageView.class);
    // Two MyListView lists: listView from home_choose_listview and homeLv from home_know_listview.
    target.listView = Utils.findRequiredViewAsType(source, R.id.home_choose_listview, "field 'listView'", MyListView.class);
    target.homeLv = Utils.findRequiredViewAsType(source, R.id.home_know_listview, "field 'homeLv'", MyListView.class);
    target.relative_class = Utils.findRequiredViewAsType(source, R.id.relative_class, "field 'relative_class'", RelativeLayout.class);
    target.group_relative_class = Utils.findRequiredViewAsType(source, R.id.group_relative_class, "field 'group_relative_class'", RelativeLayout.class);
    target.city_relative = Utils.findRequiredViewAsType(source, R.id.city_relative, "field 'city_relative'", RelativeLayout.class);
    target.home_zhan = Utils.findRequiredViewAsType(source, R.id.home_zhan_relative, "field 'home_zhan'", RelativeLayout.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout_home, "field 'linear_layout'", LinearLayout.class);
    // The field is spelled swipe_layou while its id is swipe_layout; renaming the field means
    // changing this line and the matching null in unbind.
    target.swipe_layou = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layou'", SwipeRefreshLayout.class);
    // Three of the four JCVideoPlayerStandard players are bound here; the fourth,
    // splendid_video_vcr, is bound further down.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JCVideoPlayerStandard.class);
    target.vcr = Utils.findRequiredViewAsType(source, R.id.video_vcr, "field 'vcr'", JCVideoPlayerStandard.class);
    target.group_vcr = Utils.findRequiredViewAsType(source, R.id.group_video_vcr, "field 'group_vcr'", JCVideoPlayerStandard.class);
    // horizon_list is one of two HorizontalListView fields; the other, splendid_lv, takes the id
    // splendid_horizon_list.
    target.horizon_list = Utils.findRequiredViewAsType(source, R.id.horizon_list, "field 'horizon_list'", HorizontalListView.class);
    // mScrollView is found through the id x_scrollview and must be a NestedScrollView.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollview, "field 'mScrollView'", NestedScrollView.class);
    // Two similar names to keep apart: field one_more is bound to one_one_more, while field more,
    // further down, is bound to the id one_more.
    target.one_more = Utils.findRequiredViewAsType(source, R.id.one_one_more, "field 'one_more'", RelativeLayout.class);
    target.group_more = Utils.findRequiredViewAsType(source, R.id.group_one_more, "field 'group_more'", RelativeLayout.class);
    target.group_lv = Utils.findRequiredViewAsType(source, R.id.group_choose_listview, "field 'group_lv'", MyListView.class);
    target.splendid_lv = Utils.findRequiredViewAsType(source, R.id.splendid_horizon_list, "field 'splendid_lv'", HorizontalListView.class);
    // splendid_iv comes from splendid_video_view, yet it must be an ImageView, not a player, for
    // the type check to pass.
    target.splendid_iv = Utils.findRequiredViewAsType(source, R.id.splendid_video_view, "field 'splendid_iv'", ImageView.class);
    target.splendid_tv = Utils.findRequiredViewAsType(source, R.id.splendid_tv, "field 'splendid_tv'", TextView.class);
    target.fragment_relative = Utils.findRequiredViewAsType(source, R.id.fragment_relative, "field 'fragment_relative'", RelativeLayout.class);
    // First of three notification blocks: inform_three comes from inform_linear and owns nine
    // TextViews, a time, class and name for each of rows one, two and three, read from the bell_*
    // ids.
    target.inform_three = Utils.findRequiredViewAsType(source, R.id.inform_linear, "field 'inform_three'", RelativeLayout.class);
    target.three_one_time = Utils.findRequiredViewAsType(source, R.id.bell_time_one, "field 'three_one_time'", TextView.class);
    target.three_two_time = Utils.findRequiredViewAsType(source, R.id.bell_time_two, "field 'three_two_time'", TextView.class);
    target.three_three_time = Utils.findRequiredViewAsType(source, R.id.bell_time_three, "field 'three_three_time'", TextView.class);
    target.three_one_class = Utils.findRequiredViewAsType(source, R.id.bell_class_one, "field 'three_one_class'", TextView.class);
    target.three_two_class = Utils.findRequiredViewAsType(source, R.id.bell_class_two, "field 'three_two_class'", TextView.class);
    target.three_three_class = Utils.findRequiredViewAsType(source, R.id.bell_class_three, "field 'three_three_class'", TextView.class);
    target.three_one_name = Utils.findRequiredViewAsType(source, R.id.bell_name_one, "field 'three_one_name'", TextView.class);
    target.three_two_name = Utils.findRequiredViewAsType(source, R.id.bell_name_two, "field 'three_two_name'", TextView.class);
    target.three_three_name = Utils.findRequiredViewAsType(source, R.id.bell_name_three, "field 'three_three_name'", TextView.class);
    // inform_two holds only rows two and three, six TextViews whose field names match their ids.
    target.inform_two = Utils.findRequiredViewAsType(source, R.id.inform_two, "field 'inform_two'", RelativeLayout.class);
    target.two_bell_time_two = Utils.findRequiredViewAsType(source, R.id.two_bell_time_two, "field 'two_bell_time_two'", TextView.class);
    target.two_bell_time_three = Utils.findRequiredViewAsType(source, R.id.two_bell_time_three, "field 'two_bell_time_three'", TextView.class);
    target.two_bell_class_two = Utils.findRequiredViewAsType(source, R.id.two_bell_class_two, "field 'two_bell_class_two'", TextView.class);
    target.two_bell_class_three = Utils.findRequiredViewAsType(source, R.id.two_bell_class_three, "field 'two_bell_class_three'", TextView.class);
    target.two_bell_name_two = Utils.findRequiredViewAsType(source, R.id.two_bell_name_two, "field 'two_bell_name_two'", TextView.class);
    target.two_bell_name_three = Utils.findRequiredViewAsType(source, R.id.two_bell_name_three, "field 'two_bell_name_three'", TextView.class);
    // inform_one holds only row three: one time, one class and one name.
    target.inform_one = Utils.findRequiredViewAsType(source, R.id.inform_one, "field 'inform_one'", RelativeLayout.class);
    target.one_bell_time_three = Utils.findRequiredViewAsType(source, R.id.one_bell_time_three, "field 'one_bell_time_three'", TextView.class);
    target.one_bell_class_three = Utils.findRequiredViewAsType(source, R.id.one_bell_class_three, "field 'one_bell_class_three'", TextView.class);
    target.one_bell_name_three = Utils.findRequiredViewAsType(source, R.id.one_bell_name_three, "field 'one_bell_name_three'", TextView.class);
    // Here field more takes the id one_more, unlike field one_more above, which takes
    // one_one_more.
    target.more = Utils.findRequiredViewAsType(source, R.id.one_more, "field 'more'", RelativeLayout.class);
    target.splendid_more = Utils.findRequiredViewAsType(source, R.id.splendid_one_more, "field 'splendid_more'", RelativeLayout.class);
    // fragment_two is read from fragment_text_two.
    target.fragment_two = Utils.findRequiredViewAsType(source, R.id.fragment_text_two, "field 'fragment_two'", TextView.class);
    // Five LinearLayout sections whose field names equal their ids.
    target.show_linear = Utils.findRequiredViewAsType(source, R.id.show_linear, "field 'show_linear'", LinearLayout.class);
    target.small_linear = Utils.findRequiredViewAsType(source, R.id.small_linear, "field 'small_linear'", LinearLayout.class);
    target.group_linear = Utils.findRequiredViewAsType(source, R.id.group_linear, "field 'group_linear'", LinearLayout.class);
    target.splendid_linear = Utils.findRequiredViewAsType(source, R.id.splendid_linear, "field 'splendid_linear'", LinearLayout.class);
    target.room_linear = Utils.findRequiredViewAsType(source, R.id.room_linear, "field 'room_linear'", LinearLayout.class);
    // The fourth video player, matching the three bound earlier.
    target.splendid_video_vcr = Utils.findRequiredViewAsType(source, R.id.splendid_video_vcr, "field 'splendid_video_vcr'", JCVideoPlayerStandard.class);
    target.zhan_group = Utils.findRequiredViewAsType(source, R.id.zhan_group, "field 'zhan_group'", ImageView.class);
    // zhan_small is bound from the id zhan_video.
    target.zhan_small = Utils.findRequiredViewAsType(source, R.id.zhan_video, "field 'zhan_small'", ImageView.class);
    // Section RelativeLayouts whose field names equal their ids, including relative2.
    target.show_top_relative = Utils.findRequiredViewAsType(source, R.id.show_top_relative, "field 'show_top_relative'", RelativeLayout.class);
    target.one_relative_one = Utils.findRequiredViewAsType(source, R.id.one_relative_one, "field 'one_relative_one'", RelativeLayout.class);
    target.group_relative_one = Utils.findRequiredViewAsType(source, R.id.group_relative_one, "field 'group_relative_one'", RelativeLayout.class);
    target.splendid_relative_one = Utils.findRequiredViewAsType(source, R.id.splendid_relative_one, "field 'splendid_relative_one'", RelativeLayout.class);
    target.splendid_relative_two = Utils.findRequiredViewAsType(source, R.id.splendid_relative_two, "field 'splendid_relative_two'", RelativeLayout.class);
    target.relative2 = Utils.findRequiredViewAsType(source, R.id.relative2, "field 'relative2'", RelativeLayout.class);
    target.show_relative = Utils.findRequiredViewAsType(source, R.id.show_relative, "field 'show_relative'", RelativeLayout.class);
    // Four cards in a row, prefixed show_, oneToone_, homegroup_ and splendid_, each with a
    // RelativeLayout, an ImageView, and content and title TextViews taken from ids ending in
    // content_one and title_one.
    target.show_relative_iv = Utils.findRequiredViewAsType(source, R.id.show_relative_iv, "field 'show_relative_iv'", ImageView.class);
    target.show_content = Utils.findRequiredViewAsType(source, R.id.show_relative_content_one, "field 'show_content'", TextView.class);
    target.show_title = Utils.findRequiredViewAsType(source, R.id.show_relative_title_one, "field 'show_title'", TextView.class);
    target.oneToone_relative = Utils.findRequiredViewAsType(source, R.id.oneToone_relative, "field 'oneToone_relative'", RelativeLayout.class);
    target.oneToone_relative_iv = Utils.findRequiredViewAsType(source, R.id.oneToone_relative_iv, "field 'oneToone_relative_iv'", ImageView.class);
    target.oneToone_content = Utils.findRequiredViewAsType(source, R.id.oneToone_relative_content_one, "field 'oneToone_content'", TextView.class);
    target.oneToone_title = Utils.findRequiredViewAsType(source, R.id.oneToone_relative_title_one, "field 'oneToone_title'", TextView.class);
    target.homegroup_relative = Utils.findRequiredViewAsType(source, R.id.homegroup_relative, "field 'homegroup_relative'", RelativeLayout.class);
    target.homegroup_relative_iv = Utils.findRequiredViewAsType(source, R.id.homegroup_relative_iv, "field 'homegroup_relative_iv'", ImageView.class);
    target.homegroup_content = Utils.findRequiredViewAsType(source, R.id.homegroup_relative_content_one, "field 'homegroup_content'", TextView.class);
    target.homegroup_title = Utils.findRequiredViewAsType(source, R.id.homegroup_relative_title_one, "field 'homegroup_title'", TextView.class);
    target.splendid_relative = Utils.findRequiredViewAsType(source, R.id.splendid_relative, "field 'splendid_relative'", RelativeLayout.class);
    target.splendid_relative_iv = Utils.findRequiredViewAsType(source, R.id.splendid_relative_iv, "field 'splendid_relative_iv'", ImageView.class);
    target.splendid_content = Utils.findRequiredViewAsType(source, R.id.splendid_relative_content_one, "field 'splendid_content'", TextView.class);
    target.splendid_title = Utils.findRequiredViewAsType(source, R.id.splendid_relative_title_one, "field 'splendid_title'", TextView.class);
  }

  /**
   * Releases every view the constructor stored so the fragment holds no reference to a layout that
   * has been torn down.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the null check and all the clears use one reference.
    T target = this.target;
    // Once a call has cleared the fields and dropped target, any further unbind fails here with
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the order they were bound, one null for each lookup in the
    // constructor, which makes a missing line easy to spot when comparing the two lists.
    target.tvHomeToolbarPos = null;
    target.homeSearch = null;
    target.group = null;
    target.onetoone = null;
    target.konw = null;
    target.listen = null;
    target.appraisal = null;
    target.home_viewpager = null;
    target.relativeLayout = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.eight = null;
    target.nine = null;
    target.ten = null;
    target.listView = null;
    target.homeLv = null;
    target.relative_class = null;
    target.group_relative_class = null;
    target.city_relative = null;
    target.home_zhan = null;
    target.warning = null;
    target.linear_layout = null;
    target.swipe_layou = null;
    // Only the player references are dropped; the player views receive no calls here.
    target.videoView = null;
    target.vcr = null;
    target.group_vcr = null;
    target.horizon_list = null;
    target.mScrollView = null;
    target.one_more = null;
    target.group_more = null;
    target.group_lv = null;
    target.splendid_lv = null;
    target.splendid_iv = null;
    target.splendid_tv = null;
    target.fragment_relative = null;
    // Notification block fields, cleared as three groups of nine, six and three TextViews, each
    // after its block's RelativeLayout.
    target.inform_three = null;
    target.three_one_time = null;
    target.three_two_time = null;
    target.three_three_time = null;
    target.three_one_class = null;
    target.three_two_class = null;
    target.three_three_class = null;
    target.three_one_name = null;
    target.three_two_name = null;
    target.three_three_name = null;
    target.inform_two = null;
    target.two_bell_time_two = null;
    target.two_bell_time_three = null;
    target.two_bell_class_two = null;
    target.two_bell_class_three = null;
    target.two_bell_name_two = null;
    target.two_bell_name_three = null;
    target.inform_one = null;
    target.one_bell_time_three = null;
    target.one_bell_class_three = null;
    target.one_bell_name_three = null;
    target.more = null;
    target.splendid_more = null;
    target.fragment_two = null;
    target.show_linear = null;
    target.small_linear = null;
    target.group_linear = null;
    target.splendid_linear = null;
    target.room_linear = null;
    // The fourth player and the two zhan images, in the same order as their lookups.
    target.splendid_video_vcr = null;
    target.zhan_group = null;
    target.zhan_small = null;
    target.show_top_relative = null;
    target.one_relative_one = null;
    target.group_relative_one = null;
    target.splendid_relative_one = null;
    target.splendid_relative_two = null;
    target.relative2 = null;
    // The four card groups, four fields each, ending the clears.
    target.show_relative = null;
    target.show_relative_iv = null;
    target.show_content = null;
    target.show_title = null;
    target.oneToone_relative = null;
    target.oneToone_relative_iv = null;
    target.oneToone_content = null;
    target.oneToone_title = null;
    target.homegroup_relative = null;
    target.homegroup_relative_iv = null;
    target.homegroup_content = null;
    target.homegroup_title = null;
    target.splendid_relative = null;
    target.splendid_relative_iv = null;
    target.splendid_content = null;
    target.splendid_title = null;

    // Dropping target last is what makes the check above reject a later call; the fragment itself
    // is changed only through its fields.
    this.target = null;
  }
}
