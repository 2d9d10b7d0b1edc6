/*
 * Supplies activity cards, each an image and a title; cards come from activities_item_one, are
 * reused through a SplendidHolder in the tag when a convertView is passed in, and are rebound per
 * position.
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
 * 精彩活动横向列表的adapter
 */
public class SplendidAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MyQueryHomeBeans.ReturnObjBean.ActivityBean> activities;
    private Context context;

    public SplendidAdapter(List<MyQueryHomeBeans.ReturnObjBean.ActivityBean> activities, Context context) {
        this.activities = activities;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // activities must not be null; its size is read directly.
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SplendidHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activities_item_one, parent, false);
            holder = new SplendidHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SplendidHolder) convertView.getTag();
        }
        // Binding errors are logged and swallowed, so a bad item leaves a partly filled card.
        try {
            holder.title.setText(activities.get(position).getTitle());
            // No placeholder is given here, unlike the course and knowledge lists, so the image
            // area shows no placeholder while the image loads.
            Glide.with(context)
                    .load(activities.get(position).getImg())
                    .into(holder.image);
        } catch (Exception e) {
            Log.e("SplendidAdapter", "getView: ");
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds the title and image views found once when the card is inflated.
     */
    public class SplendidHolder {
        TextView title;
        ImageView image;

        public SplendidHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.activity_item_tv);
            image = (ImageView) convertView.findViewById(R.id.activity_video_view);
        }
    }
}
