/*
 * Lists members in a RecyclerView, one row per element, showing the family name.
 * onCreateViewHolder inflates the row, and the holder attaches one click handler to its layout;
 * onBindViewHolder passes the holder to bindHolder to set the text. A tap reaches the listener
 * given to setClickListener together with the row's position. The handler reads the listener only
 * when tapped, so it can be set at any point.
 */
package com.evviria.evviria.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.MembersEntity;

import java.util.List;

public class HelperAdapter extends RecyclerView.Adapter {
    private List<MembersEntity.ReturnObjBean.ResultBean> members;
    /**
     * Each HelperAdapter holds its own listener.
     */
    private OnItemClickListener clickListener;
    public HelperAdapter(List<MembersEntity.ReturnObjBean.ResultBean> members){
        this.members = members;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HelperViewHoler) holder, position);
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }
    class HelperViewHoler extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_helper_item)
        TextView tvHelperItem;
        @BindView(R.id.layout_helper_item)
        RelativeLayout layoutHelperItem;
        public HelperViewHoler(View view){
            super(view);
            ButterKnife.bind(this, view);
            // Attached once per holder rather than once per bind, so a recycled holder keeps the
            // same handler.
            layoutHelperItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        // Taken at tap time so it reflects changes since the bind; it is
                        // RecyclerView.NO_POSITION when the row has left the adapter, and is
                        // passed on as it is.
                        int position = getAdapterPosition();
                        clickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void bindHolder(HelperViewHoler holder, final int position){
        try{
            if(members != null){
                // Only the family name is shown; the null check means a null list binds nothing.
                String familyName = members.get(position).getFamilyName();
                holder.tvHelperItem.setText(familyName);
            }
        }catch (Exception e){
            // Any exception, such as a position past the end of the list, is logged and leaves the
            // text as it was.
            Log.e("HelperAdapter", "onBindViewHolder: " );
            e.printStackTrace();
        }
    }

    public HelperViewHoler createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_helper, parent, false);
        return new HelperViewHoler(view);
    }

    public void setClickListener(OnItemClickListener mClickListener){
        // This sets the listener of this adapter only.
        this.clickListener = mClickListener;
    }
}
