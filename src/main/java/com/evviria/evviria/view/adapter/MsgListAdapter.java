/*
 * Lists messages of one type, fixed for the adapter's life by the msgType code passed in:
 * "016003", "016001" and "016002" each pick a layout, a set of views and the fields filled on
 * bind. createHolder inflates the matching layout, and MsgViewHolder, an inner class, looks up
 * only that type's views and reads the adapter's listener to wire the row's tap. bindHolder fills
 * date and text and toggles the arrow by the ifJump flag. Since the tap handler is attached when a
 * holder is built, setClickListener must come before the RecyclerView creates its holders.
 */
package com.evviria.evviria.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.MsgListEntity;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter {
    /**
     * Set only in the constructor; createHolder, MsgViewHolder and bindHolder all branch on it, so
     * every holder of one adapter has the same view set.
     */
    private String msgType;
    /**
     * Each MsgListAdapter instance keeps its own listener, and the holder constructors read it
     * directly.
     */
    private OnMsgClickListener clickListener;
    private List<MsgListEntity.ReturnObjBean.ResultBean> messages;

    public MsgListAdapter(List<MsgListEntity.ReturnObjBean.ResultBean> messages, String msgType) {
        this.messages = messages;
        this.msgType = msgType;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    public MsgViewHolder createHolder(ViewGroup parent, int viewType) {
        // For a code outside the three, no layout is inflated and createHolder returns null.
        MsgViewHolder holder = null;
        View v = null;
        // The item layout depends on the message type code
        if ("016003".equals(msgType)) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_contact_list, parent, false);
        } else if ("016001".equals(msgType)) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_sys_list, parent, false);
        } else if ("016002".equals(msgType)) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_course_list, parent, false);
        }
        if (v != null) {
            holder = new MsgViewHolder(v, msgType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds MsgViewHolder instances.
        bindHolder((MsgViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row of one adapter uses the layout chosen by msgType.
        return createHolder(parent, viewType);
    }

    /**
     * A holder checks the listener once in its constructor, so holders created before this call
     * never get a tap handler.
     */
    public void setClickListener(OnMsgClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindHolder(MsgViewHolder holder, int position) {
        try {
            // A null entry is skipped and the recycled row keeps its previous text.
            MsgListEntity.ReturnObjBean.ResultBean bean = messages.get(position);
            if (bean != null) {
                String sendDate = bean.getSendDate();
                String msgText = bean.getMsgText();
                String ifJump = bean.getIfJump();
                // Only the view fields for this adapter's type were looked up, so each branch
                // touches just that set and the others stay null.
                if ("016003".equals(msgType)) {
                    holder.contactDate.setText(sendDate);
                    holder.contactMsg.setText(msgText);
                    // ifJump "0" hides the arrow and "1" shows it; any other value leaves the
                    // arrow as the recycled row had it.
                    if ("0".equals(ifJump)) {
                        holder.contactArrow.setVisibility(View.GONE);
                    } else if ("1".equals(ifJump)) {
                        holder.contactArrow.setVisibility(View.VISIBLE);
                    }
                } else if ("016001".equals(msgType)) {
                    holder.sysDate.setText(sendDate);
                    holder.sysMsg.setText(msgText);
                    if ("0".equals(ifJump)) {
                        holder.sysArrow.setVisibility(View.GONE);
                    } else if ("1".equals(ifJump)) {
                        holder.sysArrow.setVisibility(View.VISIBLE);
                    }
                } else if ("016002".equals(msgType)) {
                    holder.courseDate.setText(sendDate);
                    holder.courseMsg.setText(msgText);
                    if ("0".equals(ifJump)) {
                        holder.courseArrow.setVisibility(View.GONE);
                    } else if ("1".equals(ifJump)) {
                        holder.courseArrow.setVisibility(View.VISIBLE);
                    }
                }

            }
        } catch (Exception e) {
            // An out-of-range position or missing view lands here; the error is logged and the row
            // is left as it was.
            Log.e("MsgListAdapter", "onBindViewHolder: ");
            e.printStackTrace();
        }
    }

    /**
     * Declared as an inner class so its constructor can read the adapter's clickListener; the view
     * fields for the two other types stay null.
     */
    class MsgViewHolder extends RecyclerView.ViewHolder {

        TextView sysDate;
        TextView sysMsg;
        ImageView sysArrow;
        RelativeLayout sysLayout;
        TextView courseDate;
        TextView courseMsg;
        ImageView courseArrow;
        RelativeLayout courseLayout;
        TextView contactDate;
        TextView contactMsg;
        ImageView contactArrow;
        RelativeLayout contactLayout;

        public MsgViewHolder(View itemView, String msgType) {
            super(itemView);
            if ("016003".equals(msgType)) {
                contactDate = (TextView) itemView.findViewById(R.id.tv_item_msg_contact_date);
                contactMsg = (TextView) itemView.findViewById(R.id.tv_item_msg_contact_msg);
                contactArrow = (ImageView) itemView.findViewById(R.id.iv_item_contact_arrow);
                contactLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item_msg_contact);
                // With no listener at construction, this row has no tap handler for as long as the
                // holder lives.
                if (clickListener != null) {
                    contactLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index comes from getAdapterPosition(), called when the tap happens.
                            clickListener.onItemClick(v, getAdapterPosition());
                        }
                    });
                }
            } else if ("016001".equals(msgType)) {
                sysDate = (TextView) itemView.findViewById(R.id.tv_item_msg_sys_date);
                sysMsg = (TextView) itemView.findViewById(R.id.tv_item_msg_sys_msg);
                sysArrow = (ImageView) itemView.findViewById(R.id.iv_item_sys_arrow);
                sysLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item_msg_sys);
                if (clickListener != null) {
                    sysLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the
                            // row's position is not known, for example while the adapter has
                            // pending updates, so the listener may receive -1.
                            clickListener.onItemClick(v, getAdapterPosition());
                        }
                    });
                }
            } else if ("016002".equals(msgType)) {
                courseDate = (TextView) itemView.findViewById(R.id.tv_item_msg_course_date);
                courseMsg = (TextView) itemView.findViewById(R.id.tv_item_msg_course_msg);
                courseArrow = (ImageView) itemView.findViewById(R.id.iv_item_course_arrow);
                courseLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item_msg_course);
                if (clickListener != null) {
                    courseLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemClick(v, getAdapterPosition());
                        }
                    });
                }
            }
        }
    }

    /**
     * Receives the tapped row layout and the index from getAdapterPosition().
     */
    public interface OnMsgClickListener {
        void onItemClick(View view, int position);
    }

}
