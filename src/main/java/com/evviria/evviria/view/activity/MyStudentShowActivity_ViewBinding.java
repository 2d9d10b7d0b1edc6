/*
 * Finds three views of a MyStudentShowActivity in the given source view and stores them in its
 * fields, then clears them on unbind. Each lookup is required, so a missing id fails at
 * construction.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MyStudentShowActivity_ViewBinding<T extends MyStudentShowActivity> implements Unbinder {
    protected T target;

    public MyStudentShowActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.student_show_back, "field 'back'", LinearLayout.class);
        target.showListView = Utils.findRequiredViewAsType(source, R.id.show_list, "field 'showListView'", ListView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled as the last step below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.back = null;

        target.showListView = null;

        target.title = null;

        this.target = null;
    }
}
