/*
 * Shows knowledge entries with a cover image, a title and a description, inflating
 * small_known_item once per row and reusing it through a SmallKnownHolder in the view tag. getView
 * rebinds all three fields for each position, loading the image with Glide behind the know_zhan
 * placeholder.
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
import com.evviria.evviria.bean.MySmallKnownBeans;

import java.util.List;

/**
 * Plain list adapter for knowledge items, reusing rows through the holder stored in the view tag.
 */
public class MySmallKnownAdapter extends BaseAdapter {

    private List<MySmallKnownBeans.ReturnObjBean.ResultBean> items;
    private Context context;
    private LayoutInflater inflater;

    public MySmallKnownAdapter(List<MySmallKnownBeans.ReturnObjBean.ResultBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list reference is kept and must not be null, since its size is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        SmallKnownHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.small_known_item, parent, false);

            holder = new SmallKnownHolder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (SmallKnownHolder) convertView.getTag();
        }

        // A failure in any getter or in Glide is logged and dropped, so the row keeps whatever
        // part was already bound.
        try {

            // The description goes into the view named title and the title into the view named
            // name; the view IDs decide where each appears on screen.
            holder.titleText.setText(items.get(i).getKnowledgeDesc());
            holder.nameText.setText(items.get(i).getTitle());
            // Loading into the holder's ImageView replaces any request left from the row's
            // previous position, so a recycled row does not end up with an older image.
            Glide.with(context).load(items.get(i).getMaxImg()).placeholder(R.drawable.know_zhan).into(holder.imageView);

        } catch (Exception e) {
            Log.e("MySmallKnownAdapter", "getView: ");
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
