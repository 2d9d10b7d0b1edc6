/*
 * Shows entries in a RecyclerView as rows of four texts: week, month-day, teacher and goods name.
 * onCreateViewHolder inflates the row layout into a holder that binds its views. onBindViewHolder
 * passes each holder to bindHolder, which copies the four strings of the entry at that position.
 * The adapter has no click handling and no state beyond the list.
 */
package com.evviria.evviria.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.FlowerEntity;

import java.util.List;

public class FlowerListAdapter extends RecyclerView.Adapter {
    /**
     * Not copied; a null list yields zero rows, and bindHolder then does nothing.
     */
    private List<FlowerEntity.ReturnObjBean.ResultBean> flowers;
    public FlowerListAdapter(List<FlowerEntity.ReturnObjBean.ResultBean> flowers) {
        this.flowers = flowers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FlowerViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return flowers == null ? 0 : flowers.size();
    }

    /**
     * Static, so it holds no reference to the adapter; it reads no adapter state.
     */
    static class FlowerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_flo_week)
        TextView tvItemFloWeek;
        @BindView(R.id.tv_item_flo_month)
        TextView tvItemFloMonth;
        @BindView(R.id.tv_item_flo_teacher)
        TextView tvItemFloTeacher;
        @BindView(R.id.tv_item_flo_course)
        TextView tvItemFloCourse;

        public FlowerViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void bindHolder(FlowerViewHolder holder, int position) {
        // Any exception while binding is logged and ends the bind. Views set before it keep their
        // new text, and the rest keep the previous row's.
        try{
            if(flowers != null){
                String week = flowers.get(position).getWeek();
                String monthDay = flowers.get(position).getMonthDay();
                String teacherName = flowers.get(position).getTeacherName();
                String goodsName = flowers.get(position).getGoodsName();

                holder.tvItemFloWeek.setText(week);
                holder.tvItemFloMonth.setText(monthDay);
                holder.tvItemFloTeacher.setText(teacherName);
                holder.tvItemFloCourse.setText(goodsName);
            }
        }catch (Exception e){
            Log.e("FlowerListAdapter", "onBindViewHolder: " );
            e.printStackTrace();
        }
    }

    public FlowerViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flower_list, parent, false);
        return new FlowerViewHolder(view);
    }

}
