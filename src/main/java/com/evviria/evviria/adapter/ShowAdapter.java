/*
 * Feeds a list-based view with one row per show item. getView inflates show_item only when no
 * recycled view is given, and caches the row's child views in a ShowViewHolder stored as the
 * view's tag. It then forces the row container to the fixed itemHeight from the constructor, and
 * fills the cover image, title, brief text and play-icon visibility from the item at that
 * position. The list is kept by reference, so getCount always reflects its current size.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.MyShowBeans;

import java.util.List;

public class ShowAdapter extends BaseAdapter {
    private Context context;
    private int itemHeight;
    private LayoutInflater inflater;

    private List<MyShowBeans.ReturnObjBean> items;

    public ShowAdapter(List<MyShowBeans.ReturnObjBean> items, Context context, int itemHeight) {
        this.items = items;
        this.itemHeight = itemHeight;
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


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShowViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.show_item, parent, false);
            viewHolder = new ShowViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShowViewHolder) convertView.getTag();
        }
        // The cast relies on the container's parent being a LinearLayout. The height is set on
        // every bind, recycled or not, so each row ends up exactly itemHeight pixels tall.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.itemLayout.getLayoutParams();
        layoutParams.height = itemHeight;
        viewHolder.itemLayout.setLayoutParams(layoutParams);
        // Any exception while binding is logged and swallowed. Fields not yet set keep whatever
        // the recycled view last showed.
        try {
            // A video URL shows the play icon, and otherwise an H5 URL hides it. When both are
            // blank the icon is hidden as well.
            if (!StringUtils.isBlank(items.get(position).getVedioUrl())){
            viewHolder.playIcon.setVisibility(View.VISIBLE);}
            else if (!StringUtils.isBlank(items.get(position).getH5Url())) {
               viewHolder.playIcon.setVisibility(View.GONE);}
            else {
               viewHolder.playIcon.setVisibility(View.GONE);}

            // Glide loads the cover image from getImg into the cached ImageView of this row.
            Glide.with(context).load(items.get(position).getImg()).into(viewHolder.cover);
            viewHolder.title.setText(items.get(position).getTitle());
            viewHolder.content.setText(items.get(position).getBreif());
        } catch (Exception e) {
            Log.e("MyStudentShowAdapter","getView: ");
            e.printStackTrace();
        }
        return convertView;
    }

    class ShowViewHolder {
        ImageView cover;
        TextView title;
        TextView content;
        ImageView playIcon;
        RelativeLayout itemLayout;

        /**
         * Looks up the five child views once per inflated row, so later binds of a recycled row
         * skip findViewById.
         */
        public ShowViewHolder(View view) {
            cover = view.findViewById(R.id.show_video);
            title = view.findViewById(R.id.show_title);
            content = view.findViewById(R.id.show_context);
            playIcon = view.findViewById(R.id.center_iv);
            itemLayout = view.findViewById(R.id.show_item_relative);
        }
    }
}
