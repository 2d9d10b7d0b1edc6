/*
 * Fills the home page's one-to-one course ListView; each row shows a name, optional grade,
 * optional lesson count, price, buy-status label, description and cover image. getView reuses
 * convertView and its tagged CourseHomeHolder, so every view it touches must be set on each bind.
 * That is why each optional field has both a VISIBLE and a GONE branch. Tapping the free icon
 * reads the stored login flag and opens either the try-listen screen or the login screen.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.MyQueryHomeBeans;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.activity.MyTryListenActivity;

import java.util.List;
import java.util.Map;

/**
 * 首页一对一课程列表的adapter
 */
public class CourseHomeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MyQueryHomeBeans.ReturnObjBean.OneToOneCourseBean> items;
    private Context context;
    /**
     * Refilled from the "login" preferences on every free-icon tap, so a login that happens after
     * the list is built is still seen.
     */
    private Map<String, ?> loginInfo;

    public CourseHomeAdapter(List<MyQueryHomeBeans.ReturnObjBean.OneToOneCourseBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A fresh row is inflated and tagged with its holder only when convertView is null; otherwise
     * the holder is read back from the tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseHomeHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_team_item_one, parent, false);
            holder = new CourseHomeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CourseHomeHolder) convertView.getTag();
        }
        try {
            holder.title.setText(items.get(position).getGoodsName());
            // Null and empty grade names both hide the grade label; a non-empty name is shown as
            // is.
            if (items.get(position).getGradesName() != null && !"".equals(items.get(position).getGradesName())) {
                holder.gradeText.setVisibility(View.VISIBLE);
                holder.gradeText.setText(items.get(position).getGradesName());
            } else {
                holder.gradeText.setVisibility(View.GONE);
            }
            // The lesson count is shown with the 课时 suffix, so a classNum of "12" reads "12课时".
            if (items.get(position).getClassNum() != null && !"".equals(items.get(position).getClassNum())) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(items.get(position).getClassNum() + "课时");
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
            // The unit price is prefixed with "￥ ", so 99 shows as "￥ 99".
            holder.rightPriceText.setText("￥ " + items.get(position).getPricePerUnit());
            if (items.get(position).getClassNum() != null && !"".equals(items.get(position).getClassNum())) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(items.get(position).getClassNum() + "课时");
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

            // A null status is compared safely and shows the label. Statuses "0", "1" and "2"
            // all hide the label; other values show it, since rows are recycled.
            if ("0".equals(items.get(position).getBuyStatus())) {
                holder.buyStatusText.setVisibility(View.GONE);
            } else if ("1".equals(items.get(position).getBuyStatus())) {
                holder.buyStatusText.setVisibility(View.GONE);
            } else if ("2".equals(items.get(position).getBuyStatus())) {
                holder.buyStatusText.setVisibility(View.GONE);
            } else {
                holder.buyStatusText.setVisibility(View.VISIBLE);
            }

            // A new listener replaces the one from the row's previous position on each bind. It
            // reads no row data, so every row opens the same screen.
            holder.freeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginInfo = PrefsHelper.getInstance().getAllPreferences(context, "login");
                    // Only the string "1" counts as logged in; a missing key gives null, and it or
                    // any other value, including a non-String one, sends the user to
                    // LoginActivity.
                    if ("1".equals(loginInfo.get("isLogin"))) {
                        Intent intent = new Intent(context, MyTryListenActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });

            // Glide loads the cover URL into coverImage with zhan_wei as the placeholder, and the
            // URL is also logged at debug level.
            holder.introText.setText(items.get(position).getTitle());
            Glide.with(context)
                    .load(items.get(position).getMinImg())
                    .placeholder(R.drawable.zhan_wei)
                    .into(holder.coverImage);
            Log.d("9999", "图片地址" + items.get(position).getMinImg());
        } catch (Exception e) {
            // Any exception while filling a row is logged and swallowed, and the row is still
            // returned, partly bound.
            Log.e("MyCourseHomeAdapter", "getView: ");
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches the row's child views; one is built per inflated row and stored as its tag.
     */
    public class CourseHomeHolder {
        TextView title;
        TextView gradeText;
        TextView timeText;
        TextView marketPriceText;
        TextView retailPriceText;
        TextView introText;
        ImageView coverImage;
        TextView buyStatusText;
        TextView rightPriceText;
        ImageView freeImage;

        public CourseHomeHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.course_team_title);
            gradeText = (TextView) convertView.findViewById(R.id.course_team_tv);
            retailPriceText = (TextView) convertView.findViewById(R.id.course_team_right_tv);
            coverImage = (ImageView) convertView.findViewById(R.id.course_team_iv);
            marketPriceText = (TextView) convertView.findViewById(R.id.course_team_right_price);
            timeText = (TextView) convertView.findViewById(R.id.course_team_time);
            introText = (TextView) convertView.findViewById(R.id.introduce);
            buyStatusText = (TextView) convertView.findViewById(R.id.can_buy);
            rightPriceText = (TextView) convertView.findViewById(R.id.right_price);
            freeImage = (ImageView) convertView.findViewById(R.id.free_iv);
        }
    }
}
