/*
 * Shows the user's collected courses in a RecyclerView, one horizontally scrollable row per entry,
 * and sends a delete request when a row's hidden delete area is tapped. The constructor reads the
 * login preferences once and builds a shared request map holding custId and origin. Each delete
 * tap adds the goods number under "favorite", serializes the map to JSON and passes it to a
 * DeleteCollectPresenter that was given this adapter as its callback. Binding sizes three nested
 * layouts from MainActivity.screenWidth, so the visible part fills the screen and the delete area
 * sits just past its right edge. Tapping a row opens CourseDetailsActivity for a result through
 * the hosting MyCollectionActivity.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.DeleterCollectBeans;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.presenter.DeleteCollectPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.CartChangeListener;
import com.evviria.evviria.view.contract.ItemClickListener;
import com.evviria.evviria.view.contract.DeleteCollectCallback;
import com.evviria.evviria.view.activity.CourseDetailsActivity;
import com.evviria.evviria.view.activity.MainActivity;
import com.evviria.evviria.view.activity.MyCollectionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 课程收藏Adapter
 */


public class CollectCourseAdapter extends RecyclerView.Adapter implements DeleteCollectCallback{
    /**
     * Stored by reference, so changes the owner makes to the list show up here. The click handlers
     * index into it when the tap happens, not when the row is bound.
     */
    private List<MyCollectionEntity.ReturnObjBean.ResultBean> items;
    private Context context;
    private ItemClickListener itemClickListener;
    private Map<String, ?> loginInfo;
    private CartChangeListener collectListener;  // 删除收藏后的回调接口
    /**
     * Row height and delete-area width: 90 dp converted to pixels. At density 3.0 this gives 270
     * px.
     */
    private int itemWidth;
    /**
     * One map is shared by every row and reused for each delete. "favorite" is overwritten on
     * every tap, while custId and origin keep the values set in the constructor.
     */
    private Map<String, String> params;   // 请求参数
    /**
     * Request code passed to startActivityForResult when course details are opened.
     */
    private final int requestCode=1656;
    private DeleteCollectPresenter collectApi;
    /**
     * Holds only the body of the most recent delete request.
     */
    private RequestBody requestBody;


    public CollectCourseAdapter(List<MyCollectionEntity.ReturnObjBean.ResultBean> lists, Context context, CartChangeListener collectListener) {
        this.items = lists;
        this.context = context;
        this.collectListener = collectListener;
        // The cast truncates the fraction, so 90 × 2.625 = 236.25 becomes 236.
        itemWidth = (int) (90 * context.getResources().getDisplayMetrics().density);
        params = new HashMap<>();
        loginInfo = PrefsHelper.getInstance().getAllPreferences(context, "login");
        // Concatenating with "" turns a missing custId into the text "null" instead of throwing.
        params.put("custId", loginInfo.get("custId") + "");
        params.put("origin", "002002");
        // The presenter is given this adapter as its DeleteCollectCallback.
        collectApi = new DeleteCollectPresenter(this);
    }


    /**
     * Holder for one course row. Its fields are filled by the binding class, keyed to the ids in
     * item_collect_course.
     */
    static class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_collect_course)
        ImageView ivCollectCourse;   //课程图片
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;      //课程名字
        @BindView(R.id.tv_collect_course_class)
        TextView tvCollectCourseClass;  //课程年级
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;       // 课程价格
        @BindView(R.id.relative_00)
        RelativeLayout relative_00;
        @BindView(R.id.relative_01) // 真实的课程购买布局
        RelativeLayout relative_01;
        @BindView(R.id.relative_02) // 点击删除的view
        RelativeLayout relative_02;
        @BindView(R.id.tv_course_agoprice)  // 以前的价格
        TextView agoPrice;
        @BindView(R.id.collect_can_buy)  // 能否购买的
        TextView can_buy;
        @BindView(R.id.xia_jia)
        TextView xia_jia; // 已失效
        @BindView(R.id.collect_title)
        TextView collect_title;
        @BindView(R.id.tv_collect_course_classNum)
        TextView classNum;
        @BindView(R.id.horizon_tal)
        HorizontalScrollView horizon;

        /**
         * Null when no listener had been set by the time the holder was built, which is why
         * onClick checks for it.
         */
        ItemClickListener clickListener;

        public CourseViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // The reported index is one less than the layout position, so the row at position
                // 3 reports 2.
                clickListener.onItemClick(view, getLayoutPosition() - 1);
            }
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * viewType is not used, so every row inflates the same layout. The row is not attached to
     * parent here; the RecyclerView attaches it later.
     */
    public CourseViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_course, parent, false);
        CourseViewHolder viewHolder = new CourseViewHolder(v, itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder bindHolder, int position) {
        // The cast holds because onCreateViewHolder only ever builds CourseViewHolder.
        CourseViewHolder holder = (CourseViewHolder) bindHolder;
        bindCourseView(holder, position);
    }

    @Override
    public void onCollectDeleted(DeleterCollectBeans deleterBeans) {
        // Logs the response and shows its message as a short toast. The row was already removed
        // when the delete area was tapped.
        Log.d("9999", deleterBeans.toString());
        Toast.makeText(context,deleterBeans.getReturnObj().getMsg(),Toast.LENGTH_SHORT).show();
    }

    /**
     * Only holders created after this call receive the listener, because each holder keeps the
     * listener it was given at construction.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Binds data, sizes the swipe layout and sets both click listeners. Only NumberFormatException
     * is caught; a non-numeric star count is logged and the rest of the row is still bound.
     */
    public void bindCourseView(final CourseViewHolder holder, final int position) {
        try {
            if (items != null) {
                // A row whose obj is null keeps the text and visibility left over from the
                // recycled view, but it still gets the sizes and listeners set below.
                MyCollectionEntity.ReturnObjBean.ResultBean.ObjBean obj = this.items.get(position).getObj();
                if (obj != null) {
                    String pageTitle = obj.getGoodsName();
                    String minImg = obj.getMinImg();
                    float startNum = 0;
                    try {
                        startNum = Float.parseFloat(obj.getStarNum());
                    } catch (NumberFormatException e) {
                        Log.e("CollectCourseAdapter", "bindCourseView: ", e);
                    }
                    String retailPrice = obj.getRetailPrice();
                    String grade = obj.getGradesName();

                    Glide.with(context).load(minImg).placeholder(R.drawable.zhan_wei).into(holder.ivCollectCourse);
                    holder.tvCourseTitle.setText(pageTitle);
                    // buyStatus "0" shows the can_buy label, and "1" or "2" hides it. Any other
                    // value leaves the label as the recycled view had it.
                    if ("0".equals(obj.getBuyStatus())) {
                        holder.can_buy.setVisibility(View.VISIBLE);
                    } else if ("1".equals(obj.getBuyStatus())) {
                        holder.can_buy.setVisibility(View.GONE);
                    } else if ("2".equals(obj.getBuyStatus())) {
                        holder.can_buy.setVisibility(View.GONE);
                    }

                     // Status "0" shows the xia_jia label and every other value hides it. The same
                     // "0" also stops the relative_01 tap from opening details.
                     if (obj.getStatus().equals("0")){
                         holder.xia_jia.setVisibility(View.VISIBLE);
                     }else {

                         holder.xia_jia.setVisibility(View.GONE);
                    }
                    //将课程的等级显示出来
                    if (grade != null && !"".equals(grade)) {
                        holder.tvCollectCourseClass.setVisibility(View.VISIBLE);
                        holder.tvCollectCourseClass.setText(grade);
                    } else {
                        holder.tvCollectCourseClass.setVisibility(View.GONE);
                    }


                    // 课程的课时

                    if (this.items.get(position).getObj().getClassNum() != null && !"".equals(this.items.get(position).getObj().getClassNum())){
                        // For example, a classNum of "12" shows as "12课时".
                        holder.classNum.setVisibility(View.VISIBLE);
                        holder.classNum.setText(this.items.get(position).getObj().getClassNum() + "课时");

                    }else {

                        holder.classNum.setVisibility(View.GONE);
                    }

                    // C01 只显示零售价; C02 在零售价与市场价不同时另显示划线的市场价
                    if ("C01".equals(obj.getCategoryId())) {
                        // A retail price of "99" shows as "￥ 99". For any category other than C01
                        // or C02, the price views keep the text from the recycled view.
                        holder.agoPrice.setVisibility(View.GONE);

                        holder.tvCoursePrice.setText("￥ " + this.items.get(position).getObj().getRetailPrice());
                    } else if ("C02".equals(obj.getCategoryId())) {
                        // The prices are compared as strings, so "99" and "99.00" count as
                        // different and the crossed-out market price is shown.
                        if (this.items.get(position).getObj().getRetailPrice().equals(this.items.get(position).getObj().getMarketPrice())){
                            holder.agoPrice.setVisibility(View.GONE);
                            holder.tvCoursePrice.setText("￥ " + this.items.get(position).getObj().getRetailPrice());
                        }else {

                            holder.agoPrice.setVisibility(View.VISIBLE);
                            holder.tvCoursePrice.setText("￥ " + this.items.get(position).getObj().getRetailPrice());
                            holder.agoPrice.setText("￥ "+this.items.get(position).getObj().getMarketPrice());
                            // Strike-through is added to the paint's flags; it stays on this recycled
                            // view, which is hidden whenever the prices match.
                            holder.agoPrice.setPaintFlags(holder.agoPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                    }

                    // 课程标题
                    holder.collect_title.setText(this.items.get(position).getObj().getTitle());

                }


            }


            // relative_00 is one screen width plus itemWidth wide. With a 1080 px screen and
            // itemWidth 270 it is 1350 × 270 px, so it overflows the scroll view by exactly the
            // delete area.
            FrameLayout.LayoutParams params_0 = new FrameLayout.LayoutParams(MainActivity.screenWidth+itemWidth,itemWidth);
            holder.relative_00.setLayoutParams(params_0);
            Log.d("9999","屏幕宽度===============" + MainActivity.screenWidth);
            // relative_01 fills one screen width, which is the part visible before the row is
            // scrolled.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MainActivity.screenWidth, itemWidth);
            holder.relative_01.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            // Placing the delete area at x = screenWidth puts it right after relative_01, so it
            // only comes into view when horizon is scrolled sideways.
            params2.leftMargin = MainActivity.screenWidth;
            holder.relative_02.setLayoutParams(params2);

            // The listeners are set again on every bind, so a recycled view gets handlers that use
            // its new position.
            holder.relative_02.setOnClickListener(new View.OnClickListener() {  // 点击执行删除
                @Override
                public void onClick(View view) {
                    // The goods number is taken from the item at the position captured at bind
                    // time.
                    CollectCourseAdapter.this.params.put("favorite", items.get(position).getObj().getGoodsNo());
                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            com.alibaba.fastjson.JSON.toJSONString(CollectCourseAdapter.this.params));
                    // The request is sent and the row is removed through collectListener straight
                    // away, without waiting for the response.
                    collectApi.requestDeleteCollect(requestBody);
                    collectListener.removeItem(position);
                    // Scrolls the row back so its delete area is hidden again.
                    holder.horizon.smoothScrollTo(0,0);
                }

            });
            holder.relative_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Tapping a row whose status is "0" does nothing.
                    if (!"0".equals(items.get(position).getObj().getStatus())) {
                        Intent intent =new Intent(context, CourseDetailsActivity.class);
                        String number=items.get(position).getObj().getId();
                        String pic=items.get(position).getObj().getMinImg();
                        intent.putExtra("str",number);
                        intent.putExtra("pic",pic);
                        intent.putExtra("goodsStyle",items.get(position).getObj().getGoodsStyle());
                        // The "buyStatus" extra is filled from getStatus(), not from
                        // getBuyStatus().
                        intent.putExtra("buyStatus",items.get(position).getObj().getStatus());
                        intent.putExtra("number",items.get(position).getObj().getGoodsNo());
                        intent.putExtra("startNum",items.get(position).getObj().getStarNum());
                        ((MyCollectionActivity)context).startActivityForResult(intent,requestCode);
                    }

                }
            });




        } catch (NumberFormatException e) {
            // Catches only a NumberFormatException raised outside the inner star parse. Any other
            // exception propagates to the RecyclerView.
            Log.e("CollectCourseAdapter", "onBindViewHolder: ");
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same course holder.
        return createCourseViewHolder(parent,viewType);
    }
}
