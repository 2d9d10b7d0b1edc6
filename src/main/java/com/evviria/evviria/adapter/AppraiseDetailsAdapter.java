/*
 * Binds a list of appraisal comments to a RecyclerView, one row per comment showing date,
 * nickname, comment text and an avatar. onCreateViewHolder and onBindViewHolder delegate to the
 * public createHolder and bindHolder. The holder caches the four child views so binding needs no
 * lookups. The list is kept by reference, so later changes to it appear once the adapter is
 * notified.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.AppRaiseBeans;
import com.evviria.evviria.utils.CircleImageView;

import java.util.List;

/**
 * 评价详情二级界面适配器
 */
public class AppraiseDetailsAdapter extends RecyclerView.Adapter {
    private List<AppRaiseBeans.ReturnObjBean.ResultBean> items;
    private Context context;

    public AppraiseDetailsAdapter(List<AppRaiseBeans.ReturnObjBean.ResultBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates appraise_details_item without attaching it to parent, since RecyclerView attaches
     * the view itself.
     */
    public AppraiseDetailsAdapter.AppraiseDetailsHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appraise_details_item, parent, false);
        return new AppraiseDetailsAdapter.AppraiseDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AppraiseDetailsHolder) holder, position);
    }

    /**
     * Every field is read from the item at position, and the avatar URL goes to Glide, which shows
     * zhan_wei until the image loads.
     */
    public void bindHolder(AppraiseDetailsHolder appraiseDetailsHolder, int position) {
        try {
            if (items != null) {
                appraiseDetailsHolder.dateText.setText(items.get(position).getCreateDateN());
                appraiseDetailsHolder.editorText.setText(items.get(position).getNickname());
                appraiseDetailsHolder.titleText.setText(items.get(position).getCommentText());
                Glide.with(context)
                        .load(items.get(position).getHeaderImg())
                        .placeholder(R.drawable.zhan_wei)
                        .into(appraiseDetailsHolder.avatarImage);
            }
        } catch (Exception e) {
            // Any exception while binding, such as a position past the list's end, is logged and
            // swallowed, leaving the row partly filled.
            Log.e("MyAppraiseDetailsTwoAd", "onBindViewHolder: ");
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Looks up the title, editor, date and avatar views once per inflated row.
     */
    static class AppraiseDetailsHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView editorText;
        TextView dateText;
        CircleImageView avatarImage;

        public AppraiseDetailsHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.appraise_details_title);
            editorText = (TextView) itemView.findViewById(R.id.appraise_details_editor);
            dateText = (TextView) itemView.findViewById(R.id.appraise_details_date);
            avatarImage = (CircleImageView) itemView.findViewById(R.id.appraise_details_pic);
        }
    }
}
