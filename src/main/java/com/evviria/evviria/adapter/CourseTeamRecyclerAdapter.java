/*
 * Binds course/team results to a RecyclerView, with the price layout chosen by a single category
 * id given to the constructor rather than by each item. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder. Row clicks go through each holder to an
 * ItemClickListener. A holder only gets the listener if it was set before that holder was created.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.view.contract.ItemClickListener;

import java.util.List;

/**
 * 课程_团队列表页面的adapter
 */
public class CourseTeamRecyclerAdapter extends RecyclerView.Adapter {
    private List<CourseTeamBeans.ReturnObjBean.ResultBean> items;
    private Context context;
    private ItemClickListener itemListener;
    /**
     * Applies to all rows. bindHolder calls equals on it, so a null value throws inside the try
     * and is caught, leaving the price and later views of that row unbound.
     */
    private String categoryId;

    public CourseTeamRecyclerAdapter(List<CourseTeamBeans.ReturnObjBean.ResultBean> items, Context context, String categoryId) {
        this.items = items;
        this.context = context;
        this.categoryId = categoryId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The current itemListener is copied into the holder here, so a later setItemListener call
     * does not reach holders already created.
     */
    public CourseTeamRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_team_item, parent, false);
        return new CourseTeamRecyclerHolder(view, itemListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CourseTeamRecyclerHolder) holder, position);
    }

    /**
     * Each optional field has both VISIBLE and GONE branches because holders are recycled between
     * positions.
     */
    public void bindHolder(CourseTeamRecyclerHolder holder, int position) {
        try {
            if (items != null) {
                holder.title.setText(items.get(position).getGoodsName());
                if (items.get(position).getGradesName() != null && !"".equals(items.get(position).getGradesName())) {
                    holder.gradeText.setVisibility(View.VISIBLE);
                    holder.gradeText.setText(items.get(position).getGradesName());
                } else {
                    holder.gradeText.setVisibility(View.GONE);
                }
                if (items.get(position).getClassNum() != null && !"".equals(items.get(position).getClassNum())) {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText(items.get(position).getClassNum() + "课时");
                } else {
                    holder.timeText.setVisibility(View.GONE);
                }

                // C02 needs both prices to be non-null; if either is null, neither price view is
                // changed for that row.
                if (this.categoryId.equals("C02")) {
                    if (items.get(position).getRetailPrice() != null && items.get(position).getMarketPrice() != null) {
                        // Prices are compared with equals: retail 60 and market 60 show only "￥
                        // 60", while retail 60 and market 90 show "￥ 60" plus a struck-through "￥
                        // 90".
                        if (items.get(position).getRetailPrice().equals(items.get(position).getMarketPrice())) {
                            //如果市场价和零售价相等，则只显示零售价，隐藏市场价
                            holder.retailPriceText.setText("￥ " + items.get(position).getRetailPrice());
                            holder.marketPriceText.setVisibility(View.GONE);
                        } else {
                            //如果市场价和零售价不相等，则显示零售价和划线的市场价
                            holder.marketPriceText.setVisibility(View.VISIBLE);
                            holder.retailPriceText.setText("￥ " + items.get(position).getRetailPrice());
                            holder.marketPriceText.setText("￥ " + items.get(position).getMarketPrice());
                            // Strike-through is added to the existing paint flags.
                            holder.marketPriceText.setPaintFlags(holder.marketPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
                        }
                    }
                } else if (this.categoryId.equals("C01")) {
                    // C01 shows only the retail price; any other category id sets neither price
                    // view.
                    holder.retailPriceText.setText("￥ " + items.get(position).getRetailPrice());
                    holder.marketPriceText.setVisibility(View.GONE);
                }

                // Only status "0" shows the can_buy label; any other status, null included, hides
                // it.
                if ("0".equals(items.get(position).getBuyStatus())) {
                    holder.buyStatusText.setVisibility(View.VISIBLE);
                } else {
                    holder.buyStatusText.setVisibility(View.GONE);
                }

                // The cover loads through Glide with zhan_wei as the placeholder, and its URL is
                // logged before the description is set.
                Glide.with(context)
                        .load(items.get(position).getMinImg())
                        .placeholder(R.drawable.zhan_wei)
                        .into(holder.coverImage);
                Log.d("9999", "图片地址" + items.get(position).getMinImg());
                holder.introText.setText(items.get(position).getTitle());
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failing row stays partly bound instead
            // of crashing the list.
            Log.e("MyCourseTeamAdapter", "onBindViewHolder: ");
            e.printStackTrace();
        }
    }

    /**
     * Must be called before the RecyclerView creates holders, because the listener is handed to
     * each holder only in createHolder.
     */
    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Caches the row's eight views and makes the whole item view clickable.
     */
    static class CourseTeamRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView gradeText;
        TextView timeText;
        TextView marketPriceText;
        TextView retailPriceText;
        TextView introText;
        ImageView coverImage;
        TextView buyStatusText;

        /**
         * Set once at construction; when it is null, clicks are ignored.
         */
        ItemClickListener listener;

        public CourseTeamRecyclerHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.course_team_title);
            gradeText = (TextView) itemView.findViewById(R.id.course_team_tv);
            retailPriceText = (TextView) itemView.findViewById(R.id.course_team_right_tv);
            coverImage = (ImageView) itemView.findViewById(R.id.course_team_iv);
            buyStatusText = (TextView) itemView.findViewById(R.id.can_buy);
            timeText = (TextView) itemView.findViewById(R.id.course_team_time);
            marketPriceText = (TextView) itemView.findViewById(R.id.course_team_right_price);
            introText = (TextView) itemView.findViewById(R.id.introduce);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The reported position is the layout position minus one, so tapping the row at
                // layout position 3 reports 2, and the row at position 0 reports -1.
                listener.onItemClick(v, getLayoutPosition() - 1);
            }
        }
    }
}
