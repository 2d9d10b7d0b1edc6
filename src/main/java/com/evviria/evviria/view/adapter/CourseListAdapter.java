/*
 * Shows course entries in a RecyclerView, one row per element of courses, and marks rows whose
 * class date equals a reference day given at construction. onCreateViewHolder inflates the row
 * layout and builds a holder that binds its views. onBindViewHolder passes each holder to
 * bindHolder, which reads the entry, sets texts, colors and icons, loads the image with Glide and
 * attaches a click handler. Taps are forwarded with the row's position and category id to the
 * listener from setClickListener. The handler reads that listener only when tapped, so it may be
 * set before or after rows are bound.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.MyCourseEntity;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter {
    /**
     * These three fields hold the reference day that each entry's parsed class date is compared
     * against. bindHolder has locals with the same names, so it reads these fields through this.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Held as given, not copied; a null list gives zero rows, and bindHolder then does nothing.
     */
    private List<MyCourseEntity.ReturnObjBean> courses;
    private Context context;
    private ItemClickListener clickListener;

    public CourseListAdapter(int year, int month, int day, Context context, List<MyCourseEntity.ReturnObjBean> courses) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.context = context;
        this.courses = courses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CourseListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public CourseListViewHolder createHolder(ViewGroup parent, int viewType){
        // Inflated with attachToRoot false because the RecyclerView adds the row itself; parent is
        // still passed so the root's layout parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course_list, parent, false);
        return new CourseListViewHolder(view);
    }

    public interface ItemClickListener{
        /**
         * categoryId is the entry's category id as captured when the row was bound.
         */
        void onItemClick(View v, int position, String categoryId);
    }

    class CourseListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_my_course_list)
        TextView tvMyCourseList;
        @BindView(R.id.iv_course_list)
        ImageView ivCourseList;
        @BindView(R.id.iv_course_alpha)
        ImageView ivCourseAlpha;
        @BindView(R.id.tv_course_list_name)
        TextView tvCourseListName;
        @BindView(R.id.iv_course_type)
        ImageView ivCourseType;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_course_list_teacher)
        TextView tvCourseListTeacher;
        @BindView(R.id.tv_course_time)
        TextView tvCourseTime;
        @BindView(R.id.layout_course_list)
        RelativeLayout layoutCourseList;
        public CourseListViewHolder(View view){
            super(view);
            // Fills every BindView field through the matching ViewBinding class, so the fields are
            // usable only after this call.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A class date that does not parse is logged, and the row is still bound with its date label
     * shown as not matching.
     */
    public void bindHolder(final CourseListViewHolder holder, final int position){
        try {
            if(courses != null){

                String classDateNew = courses.get(position).getClassDateNew();
                String weekName = courses.get(position).getWeekName();
                String classDate = courses.get(position).getClassDate();
                // classDate is read as three dash-separated numbers for year, month and day. A
                // part such as 05 parses to 5, so the numeric compare below ignores leading zeros.
                String[] split = classDate.split("-");
                int year = 0, month = 0, day = 0;
                // Stays false if any part fails to parse, so an unparsed date can never match the
                // reference day, even though the defaults are 0.
                boolean dateParsed = false;
                try {
                    year = Integer.parseInt(split[0]);
                    month = Integer.parseInt(split[1]);
                    day = Integer.parseInt(split[2]);
                    dateParsed = true;
                } catch (NumberFormatException e) {
                    Log.e("CourseListAdapter", "onBindViewHolder: ");
                    e.printStackTrace();
                }
                String goodsName = courses.get(position).getGoodsName();
                String categoryName = courses.get(position).getCategoryName();
                String teacherName = courses.get(position).getTeacherName();
                String startTime = courses.get(position).getStartTime();
                String endTime = courses.get(position).getEndTime();
                String imgUrl = courses.get(position).getImgUrl();
                final String categoryId = courses.get(position).getCategoryId();
                String status = courses.get(position).getStatus();


                // Rows dated on the reference day get the first text color, and every other row,
                // including one with an unparsed date, gets the second. Both branches set a color
                // because the holder may be recycled from a row that had the other one.
                if(dateParsed && this.year == year && this.month == month && this.day == day){
                    holder.tvMyCourseList.setTextColor(Color.parseColor("#FFFF404A"));
                }else {
                    holder.tvMyCourseList.setTextColor(Color.parseColor("#333333"));
                }
                // The label joins the two strings with no separator.
                holder.tvMyCourseList.setText(classDateNew + weekName);
                // Only C01 and C02 set the type icon, the overlay visibility and the two text
                // colors. Status "1" picks the first look with the overlay hidden, and any other
                // status, null included, picks the second look with the overlay shown. For any
                // other category id, these four views keep whatever a previous bind left on them.
                if("C01".equals(categoryId)){
                    if("1".equals(status)){
                        holder.ivCourseType.setBackgroundResource(R.drawable.face_to_face_blue);
                        holder.ivCourseAlpha.setVisibility(View.GONE);
                        holder.tvCourseName.setTextColor(Color.parseColor("#888888"));
                        holder.tvCourseTime.setTextColor(Color.parseColor("#888888"));
                    }else {
                        holder.ivCourseType.setBackgroundResource(R.drawable.face_to_face_gray);
                        holder.ivCourseAlpha.setVisibility(View.VISIBLE);
                        holder.tvCourseName.setTextColor(Color.parseColor("#d4d4d4"));
                        holder.tvCourseTime.setTextColor(Color.parseColor("#d4d4d4"));
                    }
                }else if("C02".equals(categoryId)) {
                    if ("1".equals(status)) {
                        holder.ivCourseType.setBackgroundResource(R.drawable.group);
                        holder.ivCourseAlpha.setVisibility(View.GONE);
                        holder.tvCourseName.setTextColor(Color.parseColor("#888888"));
                        holder.tvCourseTime.setTextColor(Color.parseColor("#888888"));
                    } else {
                        holder.ivCourseType.setBackgroundResource(R.drawable.group_gray);
                        holder.ivCourseAlpha.setVisibility(View.VISIBLE);
                        holder.tvCourseName.setTextColor(Color.parseColor("#d4d4d4"));
                        holder.tvCourseTime.setTextColor(Color.parseColor("#d4d4d4"));
                    }
                }
                // If the image fails to load, the placeholder drawable is shown instead.
                Glide.with(context).load(imgUrl)
                        .error(R.drawable.zhan_wei)
                        .into(holder.ivCourseList);
                holder.tvCourseListName.setText(goodsName);
                holder.tvCourseName.setText(categoryName);
                holder.tvCourseListTeacher.setText(teacherName);
                // A single-character hour gets a leading zero: a startTime of 9 and an endTime of
                // 14 show as 09:00-14:00, and an empty string becomes 0.
                if(startTime.length() < 2){
                    startTime = "0"+ startTime;
                }
                if(endTime.length() < 2 ){
                    endTime = "0"+ endTime;
                }
                holder.tvCourseTime.setText(startTime+":00-"+endTime+":00");

                // A new listener replaces the one from the row's previous bind. It reports
                // position and categoryId as they were at this bind and reads clickListener only
                // when tapped, so with no listener set the tap is ignored.
                holder.layoutCourseList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(clickListener != null){
                            clickListener.onItemClick(v, position, categoryId);
                        }
                    }
                });
            }
        }catch (NumberFormatException e){
            Log.e("CourseListAdapter", "onBindViewHolder: " );
            e.printStackTrace();
        }
    }

    /**
     * Rows that are already bound use the new listener on their next tap, because the handler
     * reads the field at that moment.
     */
    public void setClickListener(ItemClickListener listener){
        this.clickListener = listener;
    }
}
