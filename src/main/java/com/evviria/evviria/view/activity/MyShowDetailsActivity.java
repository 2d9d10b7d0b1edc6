/*
 * Plays one student show (type "0") or activity (type "1") in a 16:9 video area, with the other
 * items of the same kind in a horizontal list below it. The intent supplies the type, the current
 * item, the full list, and the text, video and thumbnail for the first display. initViews removes
 * the current item from the list. Tapping a list item loads it into the player and puts the
 * previously playing item back into the list at the tapped position. An activity without a video
 * opens its web page instead. All videos are released when the screen pauses.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.SplendidAdapter;
import com.evviria.evviria.adapter.StudentShowAdapter;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.base.HorizontalListView;
import com.evviria.evviria.bean.MyQueryHomeBeans;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyShowDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.details_video)
    JCVideoPlayerStandard video;
    @BindView(R.id.details_title)
    TextView title;
    @BindView(R.id.details_content)
    TextView content;
    @BindView(R.id.details_list)
    HorizontalListView listView;
    @BindView(R.id.show_details_relative)
    RelativeLayout show_details_relative;
    @BindView(R.id.show_details_back)
    LinearLayout back;

    //声明一个适配器
    private StudentShowAdapter showAdapter;
    /**
     * The student show now in the player. It is kept out of studentShows.
     */
    private MyQueryHomeBeans.ReturnObjBean.StudentShowBean currentStudentShow;
    private List<MyQueryHomeBeans.ReturnObjBean.StudentShowBean> studentShows;
    /**
     * One-slot holder used during a tap. It is empty again by the end of each onItemClick.
     */
    private List<MyQueryHomeBeans.ReturnObjBean.StudentShowBean> historyShows;
    private List<MyQueryHomeBeans.ReturnObjBean.ActivityBean> activities;
    private List<MyQueryHomeBeans.ReturnObjBean.ActivityBean> historyActivities;
    private MyQueryHomeBeans.ReturnObjBean.ActivityBean currentActivity2;
    private int screenWidth;
    private int screenHeight;

    //通过type的值
    private String type;
    /**
     * Position extra from the intent, 0 if absent.
     */
    private int position;

    //声明一个适配器
    private SplendidAdapter activityAdapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ("0".equals(type)) {
            content.setText(studentShows.get(position).getBreif());
            title.setText(studentShows.get(position).getTitle());
            video.setUp(studentShows.get(position).getVedioUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, new Object[]{""});
            Glide.with(this).load(studentShows.get(position).getImg()).into(video.thumbImageView);
            video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The tapped item is parked in the history list while its row is removed.
            historyShows.add(studentShows.get(position));
            studentShows.remove(position);

            // When the list is not empty, the previous current item is inserted once at the tapped
            // position. Example: list [A,B,C] with current X, tapping B (1) gives [A,X,C], and B
            // becomes current.
            for (int i = 0; i < studentShows.size(); i++) {
                if (!studentShows.contains(currentStudentShow)) {
                    studentShows.add(position, currentStudentShow);
                }
            }
            // The parked item becomes current, leaving the history list empty.
            currentStudentShow = historyShows.get(0);
            historyShows.remove(0);

            showAdapter.notifyDataSetChanged();
        } else if ("1".equals(type)) {
            // A video URL takes priority. Otherwise an H5 URL opens a web page. With neither, the
            // tap does nothing.
            if (!StringUtils.isBlank(activities.get(position).getVedioUrl())) {
                content.setText(activities.get(position).getBreif());
                title.setText(activities.get(position).getTitle());
                video.setUp(activities.get(position).getVedioUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, new Object[]{""});
                Glide.with(this).load(activities.get(position).getImg()).into(video.thumbImageView);
                video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                historyActivities.add(activities.get(position));
                activities.remove(position);

                for (int i = 0; i < activities.size(); i++) {
                    if (!activities.contains(currentActivity2)) {
                        activities.add(position, currentActivity2);
                    }
                }
                currentActivity2 = historyActivities.get(0);
                historyActivities.remove(0);

                activityAdapter.notifyDataSetChanged();
            } else if (!StringUtils.isBlank(activities.get(position).getH5Url())) {
                Intent intent = new Intent(this, MyHtmlActivity.class);
                intent.putExtra("h5", activities.get(position).getH5Url());
                intent.putExtra("title", activities.get(position).getTitle());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void initViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        //按16:9设置视频区域高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) show_details_relative.getLayoutParams();
        // Integer division comes first, e.g. a width of 1080 gives 1080/16 = 67, then ×9 = 603.
        layoutParams.height = screenWidth / 16 * 9;
        show_details_relative.setLayoutParams(layoutParams);


        historyShows = new ArrayList<>();
        historyActivities = new ArrayList<>();

        // The type selects the list and adapter. Any other value leaves the list without an
        // adapter.
        type = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position", 0);


        //判断条件
        if ("0".equals(type)) {
            // The current item and the list arrive as Serializable extras and are cast to the bean
            // types.
            currentStudentShow = (MyQueryHomeBeans.ReturnObjBean.StudentShowBean) getIntent().getSerializableExtra("showBeen");

            studentShows = new ArrayList<>();
            studentShows.addAll((Collection<MyQueryHomeBeans.ReturnObjBean.StudentShowBean>)
                    getIntent().getSerializableExtra("showList"));

            Log.d("9999", "接收的集合的个数--------------" + studentShows.size());
            // Drops the entry whose id matches the current item's, compared with ==, so that item
            // is not listed twice.
            for (int i = 0; i < studentShows.size(); i++) {
                if (currentStudentShow.getId() == studentShows.get(i).getId()) {
                    studentShows.remove(i);
                }
            }

            showAdapter = new StudentShowAdapter(studentShows, this);
            listView.setAdapter(showAdapter);
            listView.setFocusable(false);
        } else if ("1".equals(type)) {
            currentActivity2 = (MyQueryHomeBeans.ReturnObjBean.ActivityBean) getIntent().getSerializableExtra("activity");

            activities = new ArrayList<>();
            activities.addAll((Collection<MyQueryHomeBeans.ReturnObjBean.ActivityBean>) getIntent().getSerializableExtra("showList"));

            for (int i = 0; i < activities.size(); i++) {
                // Activities are matched by image URL rather than by id.
                if (currentActivity2.getImg().equals(activities.get(i).getImg())) {
                    activities.remove(i);
                }
            }

            activityAdapter = new SplendidAdapter(activities, this);
            listView.setAdapter(activityAdapter);
            listView.setFocusable(false);
        }


        // One click handler serves both types and branches on type.
        listView.setOnItemClickListener(this);

        // The first display uses separate text, video and image extras, not the fields of the
        // current bean.
        content.setText(getIntent().getStringExtra("content"));
        title.setText(getIntent().getStringExtra("title"));

        video.setUp(getIntent().getStringExtra("video"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, new Object[]{""});
        Glide.with(this).load(getIntent().getStringExtra("iv")).into(video.thumbImageView);
        video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        //自动播放
        video.startButton.performClick();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_show_details;
    }
}
