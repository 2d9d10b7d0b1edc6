/*
 * Binds the home page's knowledge items into small_known_item rows with cover, title and
 * description, using the same layout and view IDs as the knowledge-list adapter but over
 * KnowledgeBean items. Rows are reused through a SmallKnownHolder in the tag, and every field is
 * rebound per position.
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
 * 首页小知识列表的adapter
 */
public class SmallKnownAdapter extends BaseAdapter {
    private List<MyQueryHomeBeans.ReturnObjBean.KnowledgeBean> items;
    private Context context;
    private LayoutInflater inflater;

    public SmallKnownAdapter(List<MyQueryHomeBeans.ReturnObjBean.KnowledgeBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // items must be non-null; its size is read directly.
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
        SmallKnownHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.small_known_item, parent, false);
            holder = new SmallKnownHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SmallKnownHolder) convertView.getTag();
        }
        // Exceptions from getters or Glide only log, leaving the row partly bound rather than
        // stopping the list.
        try {
            // getKnowledgeDesc fills titleText and getTitle fills nameText, the same placement the
            // other knowledge adapter uses.
            holder.titleText.setText(items.get(position).getKnowledgeDesc());
            holder.nameText.setText(items.get(position).getTitle());
            // The know_zhan placeholder shows until the image loads; a new load on the reused
            // ImageView replaces the previous row's pending one.
            Glide.with(context).load(items.get(position).getMaxImg()).placeholder(R.drawable.know_zhan).into(holder.imageView);
        } catch (Exception e) {
            Log.e("SmallKnownAdapter", "getView: ");
            e.printStackTrace();
        }
        return convertView;
    }

    public class SmallKnownHolder {
        ImageView imageView;
        TextView nameText, titleText;

        public SmallKnownHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.small_known_iv);
            nameText = (TextView) view.findViewById(R.id.small_known_name);
            titleText = (TextView) view.findViewById(R.id.small_known_title);
        }
    }
}
