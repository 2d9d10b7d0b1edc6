/*
 * Binds home-page group courses into rows showing the course name, an optional grade label, an
 * optional lesson count, a unit price, a title line and a cover image loaded through Glide. Rows
 * are inflated once and reused through a GroupCourseHolder kept in the view tag, and getView
 * rebinds every field from the item at the requested position.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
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

import java.util.List;

/**
 * 首页小组课程列表的adapter
 */
public class GroupCourseAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MyQueryHomeBeans.ReturnObjBean.GroupCourseBean> items;
    private Context context;

    public GroupCourseAdapter(List<MyQueryHomeBeans.ReturnObjBean.GroupCourseBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // items must not be null; its size is read straight from it.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupCourseHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_team_item_one, parent, false);
            holder = new GroupCourseHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupCourseHolder) convertView.getTag();
        }
        // Any exception while binding is logged and swallowed, so one bad item leaves its row
        // partly filled instead of stopping the list.
        try {
            MyQueryHomeBeans.ReturnObjBean.GroupCourseBean item = items.get(position);
            holder.title.setText(item.getGoodsName());
            if (item.getGradesName() != null && !"".equals(item.getGradesName())) {
                holder.gradeText.setVisibility(View.VISIBLE);
                holder.gradeText.setText(item.getGradesName());
            } else {
                holder.gradeText.setVisibility(View.GONE);
            }
            // classNum is treated as text: with "12" the label reads "12课时", and with null or ""
            // the label is hidden so a recycled row loses the old count.
            if (item.getClassNum() != null && !"".equals(item.getClassNum())) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(item.getClassNum() + "课时");
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
            holder.rightPriceText.setText("￥ " + item.getPricePerUnit());
            holder.introText.setText(item.getTitle());
            // Glide shows zhan_wei until the image arrives; loading into the same ImageView
            // replaces any pending load from the row's previous position.
            Glide.with(context)
                    .load(item.getMinImg())
                    .placeholder(R.drawable.zhan_wei)
                    .into(holder.coverImage);
        } catch (Exception e) {
            Log.e("GroupCourseAdapter", "getView: ");
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches the six child views of course_team_item_one so rebinding does no view lookups.
     */
    public class GroupCourseHolder {
        TextView title;
        TextView gradeText;
        TextView timeText;
        TextView introText;
        TextView rightPriceText;
        ImageView coverImage;

        public GroupCourseHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.course_team_title);
            gradeText = (TextView) convertView.findViewById(R.id.course_team_tv);
            coverImage = (ImageView) convertView.findViewById(R.id.course_team_iv);
            timeText = (TextView) convertView.findViewById(R.id.course_team_time);
            introText = (TextView) convertView.findViewById(R.id.introduce);
            rightPriceText = (TextView) convertView.findViewById(R.id.right_price);
        }
    }
}
