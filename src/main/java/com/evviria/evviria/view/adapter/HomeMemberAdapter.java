/*
 * Shows a list of member records as RecyclerView rows, one row per entry of the list given to the
 * constructor. onCreateViewHolder inflates the member row layout and builds a holder whose
 * constructor binds its views and, if a click listener is already set, routes taps on five of
 * those views to it together with the row's adapter position. onBindViewHolder then fills the
 * holder from the record at that position, replacing empty or unknown values with fallbacks. The
 * list is held by reference, so changes the caller makes to it are read on the next count or bind.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.utils.CommonUtils;

import java.util.List;

public class HomeMemberAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Each HomeMemberAdapter instance keeps its own listener.
     */
    private MemberItemClickListener clickListener;
    /**
     * List shared with the caller; null is allowed and counts as zero rows.
     */
    private List<MembersEntity.ReturnObjBean.ResultBean> members;
    public HomeMemberAdapter(Context context, List<MembersEntity.ReturnObjBean.ResultBean> members) {
        super();
        this.context = context;
        this.members = members;
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    public MemberViewHolder createMemberViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but without attaching, since RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_member, parent, false);
        MemberViewHolder holder = new MemberViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns MemberViewHolder instances.
        bindMember((MemberViewHolder) holder, position);
    }

    /**
     * When no exception occurs, every text view gets its text or visibility set on each bind, so a
     * recycled holder does not keep an earlier row's values; the image view is left untouched.
     */
    public void bindMember(MemberViewHolder holder, int position) {

        try {
            if (members != null) {
                String familyName = members.get(position).getFamilyName();
                String birthDay = members.get(position).getBirthDay();
                String sex = members.get(position).getSex();
                String learnExperience = members.get(position).getLearnExperience();
                String evaluateGrade = members.get(position).getEvaluateGrade();
                String allRedFlower = members.get(position).getAllRedFlower();
                holder.tvItemMemName.setText(familyName);
                // Age is computed only for a non-empty birthday containing a dash; anything else,
                // null included, blanks the age text rather than leaving a recycled value.
                if (!TextUtils.isEmpty(birthDay) && birthDay.contains("-")) {
                    holder.tvItemMemAge.setText(CommonUtils.calculateAge(birthDay));
                } else {
                    holder.tvItemMemAge.setText("");
                }
                // Sex codes "1" and "0" show one of two labels; any other value, null included,
                // hides the view.
                if ("1".equals(sex)) {
                    holder.tvItemMemSex.setVisibility(View.VISIBLE);
                    holder.tvItemMemSex.setText("男");
                } else if ("0".equals(sex)){
                    holder.tvItemMemSex.setVisibility(View.VISIBLE);
                    holder.tvItemMemSex.setText("女");
                } else {
                    holder.tvItemMemSex.setVisibility(View.GONE);
                }
                // An empty or null experience shows the placeholder "无" instead of a blank.
                if (TextUtils.isEmpty(learnExperience)) {
                    holder.tvItemMemExp.setText("无");
                }else{
                    holder.tvItemMemExp.setText(learnExperience);
                }
                // Grade and test button are mutually exclusive: a grade hides the test button, and
                // no grade shows the button in its place.
                if (!TextUtils.isEmpty(evaluateGrade)) {
                    holder.btnItemTest.setVisibility(View.GONE);
                    holder.tvItemMemGrade.setVisibility(View.VISIBLE);
                    holder.tvItemMemGrade.setText(evaluateGrade);
                } else {
                    holder.tvItemMemGrade.setVisibility(View.GONE);
                    holder.btnItemTest.setVisibility(View.VISIBLE);
                }
                // For example, "12" shows as "12朵". An empty value clears the view's text.
                if (!TextUtils.isEmpty(allRedFlower)) {
                    holder.tvItemMemFlower.setText(allRedFlower + "朵");
                } else {
                    holder.tvItemMemFlower.setText("");
                }

            }
        }catch (Exception e){
            // Any failure mid-bind, such as an index past the list end, is logged and swallowed;
            // views set before the failure keep the new values, and the rest keep those of the
            // recycled holder.
            Log.e("HomeMemberAdapter", "onBindViewHolder: " );
            e.printStackTrace();
        }
    }

    /**
     * This only affects holders built after the call, because the holder constructor attaches
     * click handlers only when the listener is already set.
     */
    public void setClickListener(MemberItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Inner, non-static class, so its constructor can read the adapter's clickListener field.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_mem_name)
        TextView tvItemMemName;
        @BindView(R.id.tv_item_mem_age)
        TextView tvItemMemAge;
        @BindView(R.id.tv_item_mem_sex)
        TextView tvItemMemSex;
        @BindView(R.id.tv_item_mem_grade)
        TextView tvItemMemGrade;
        @BindView(R.id.tv_item_mem_exp)
        TextView tvItemMemExp;
        @BindView(R.id.btn_item_test)
        TextView btnItemTest;
        @BindView(R.id.tv_item_mem_flower)
        TextView tvItemMemFlower;
        @BindView(R.id.iv_item_member)
        ImageView ivItemMember;
        @BindView(R.id.layout_item_write)
        RelativeLayout layoutItemWrite;
        @BindView(R.id.layout_item_del)
        RelativeLayout layoutItemDel;

        public MemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Lets long experience text be scrolled within the view.
            tvItemMemExp.setMovementMethod(ScrollingMovementMethod.getInstance());
            // handle clicking
            if (clickListener != null) {
                layoutItemDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is being removed, so the listener may receive -1.
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                });
                layoutItemWrite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                });
                tvItemMemFlower.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                });
                ivItemMember.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                });
                btnItemTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                });
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always delegates to createMemberViewHolder and ignores viewType, so every row uses one
        // layout.
        return createMemberViewHolder(parent, viewType);
    }

    /**
     * Callback for taps on a row's delete, write, flower, image and test views, given the tapped
     * view and the row position.
     */
    public interface MemberItemClickListener {
        void onItemClick(View v, int position);
    }

}
