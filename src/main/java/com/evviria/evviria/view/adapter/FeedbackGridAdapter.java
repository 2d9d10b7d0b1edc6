/*
 * Backs a grid of feedback pictures from a list of path strings, where the entry "addpic" stands
 * for the add button. getView reuses the cell and its holder, shows the add image or loads the
 * path with Glide, then wires the picture and the delete icon to the listener given in the
 * constructor, passing the cell's position. Entries are read straight from the caller's list, so
 * the caller decides where "addpic" sits and any change to that list shows on the next getView.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;

import java.util.List;

/**
 * Grid of chosen feedback pictures plus an "addpic" slot. Taps are reported to the listener with
 * the action "" (a tap on the picture) or "del".
 */
public class FeedbackGridAdapter extends BaseAdapter {
    /**
     * Grows by one on every bind of a picture cell, counting rebinds of the same cell while
     * scrolling, and is written to the debug log.
     */
    private int imageCount = 0;

    private Context context;
    private OnFeedbackActionListener listener;

    private List<String> paths;

    public FeedbackGridAdapter(Context context,
                               List<String> paths, OnFeedbackActionListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid rather than an exception.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object getItem(int i) {
        return paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        FeedbackViewHolder holder = null;
        // A cell is inflated only when none is recycled; its two ImageViews are found once and
        // kept in the holder stored as the view's tag.
        if (view == null) {
            holder = new FeedbackViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_grid, parent, false);
            holder.imageView = (ImageView) view.findViewById(R.id.imgbtn_item_feedback);
            holder.deleteIcon = (ImageView) view.findViewById(R.id.iv_x);
            view.setTag(holder);
        } else {
            holder = (FeedbackViewHolder) view.getTag();
        }
        try {
            String path = paths.get(position);
            // Logs list size, counter, position and path on each bind.
            Log.d("HelperAdapter", "getView: "+ paths.size() +"-"+imageCount+ "-"+position+"---"+path);
            // "addpic" marks the entry that shows the add-picture button
            if (TextUtils.equals("addpic", path)) {
                // A recycled cell may have shown either kind before, so each branch sets the
                // delete icon's visibility explicitly.
                holder.deleteIcon.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.btn_add_pic);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                holder.deleteIcon.setVisibility(View.VISIBLE);
                // Glide shows pic_default while loading and on failure, crops to fill the cell and
                // fades the picture in.
                Glide
                        .with(context)
                        .load(path)
                        .placeholder(R.drawable.pic_default)
                        .error(R.drawable.pic_default)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);

                imageCount = imageCount + 1;
            }
            // The listeners are reset on every bind so that the captured position matches this
            // cell. The add slot reports the same action, so the listener tells it apart by the
            // path.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onFeedbackAction(v, position, "");
                }
            });
            // The icon is GONE on the add slot, so the "del" action can only come from a picture
            // cell.
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("HelperAdapter", "onClick: ");
                    if (listener != null)
                        listener.onFeedbackAction(v, position, "del");
                }
            });

        } catch (Exception e) {
            // An out-of-range position throws, is caught here, and the recycled cell is returned
            // as it was.
            Log.e("FeedbackAdapter", "getView: ");
            e.printStackTrace();
        }

        return view;
    }

    private static class FeedbackViewHolder {
        ImageView imageView;
        ImageView deleteIcon;
    }

    public interface OnFeedbackActionListener {
        void onFeedbackAction(View view, int position, String action);
    }
}
