/*
 * Looks up MyShowDetailsActivity's view fields by id in a source view, checks their types, and
 * assigns them, then clears them again on unbind. findRequiredViewAsType throws if a view is
 * missing or has a different type. unbind nulls every field it set along with its own target
 * reference, and a second call throws IllegalStateException.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;
import com.evviria.evviria.base.HorizontalListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MyShowDetailsActivity_ViewBinding<T extends MyShowDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Each field gets the view with its resource id. The quoted name appears in the error message
     * if the lookup fails.
     */
    public MyShowDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.show_details_back, "field 'back'", LinearLayout.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.details_video, "field 'video'", JCVideoPlayerStandard.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'content'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'listView'", HorizontalListView.class);
        target.show_details_relative = Utils.findRequiredViewAsType(source,R.id.show_details_relative,"field 'show_details_relative'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.video = null;
        target.title = null;
        target.content = null;
        target.listView = null;
        target.show_details_relative = null;
        this.target = null;
    }
}
