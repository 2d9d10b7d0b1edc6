/*
 * Fills the home page's student-show ListView, one cell per entry with a title and an image loaded
 * by Glide. getView reuses convertView through a tagged StudentHolder. The list is kept by
 * reference and must be non-null before getCount is called.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.MyQueryHomeBeans;

import java.util.List;

/**
 * 封装首页学生秀视图的adapter
 */
public class StudentShowAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MyQueryHomeBeans.ReturnObjBean.StudentShowBean> students;
    private Context context;

    public StudentShowAdapter(List<MyQueryHomeBeans.ReturnObjBean.StudentShowBean> students, Context context) {
        this.students = students;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A row is inflated from activities_item_one only when convertView is null; otherwise the
     * tagged holder is reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentHolder studentHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activities_item_one, parent, false);
            studentHolder = new StudentHolder(convertView);
            convertView.setTag(studentHolder);
        } else {
            studentHolder = (StudentHolder) convertView.getTag();
        }
        try {
            studentHolder.title.setText(students.get(position).getTitle());
            // Glide loads the image URL into the cell's image view. The title is set first, so it
            // stays even if the load call throws.
            Glide.with(context)
                    .load(students.get(position).getImg())
                    .into(studentHolder.image);
        } catch (Exception e) {
            // Errors are logged and swallowed, and the row is still returned.
            Log.e("MyActivitiesAdapter", "getView: ");
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Caches the title and image views of one row.
     */
    public class StudentHolder {
        TextView title;
        ImageView image;

        public StudentHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.activity_item_tv);
            image = (ImageView) convertView.findViewById(R.id.activity_video_view);
        }
    }
}
