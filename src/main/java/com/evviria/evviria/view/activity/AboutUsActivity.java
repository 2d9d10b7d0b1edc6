/*
 * Shows a fixed title and an optional scrollable message taken from the launching intent, and
 * closes itself when either back control is tapped. getLayoutId names the layout that holds the
 * views the BindView fields refer to, and initViews then sets up the listeners and the text.
 */
package com.evviria.evviria.view.activity;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{
     @BindView(R.id.imgbtn_about_back)
     ImageButton imgbtnAboutBack;
     @BindView(R.id.layout_about_back)
     LinearLayout layoutAboutBack;
     @BindView(R.id.tv_about_msg)
     TextView tvAboutMsg;
     @BindView(R.id.tv_about_title)
     TextView tvAboutTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        imgbtnAboutBack.setOnClickListener(this);
        layoutAboutBack.setOnClickListener(this);
        // Lets the message TextView scroll its own content when the text is taller than the view.
        tvAboutMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        String textTitle = "关于我们";
        String textMsg = getIntent().getStringExtra("textMsg");
        tvAboutTitle.setText(textTitle);
        // Without a textMsg extra the message view keeps whatever text the layout gave it.
        if (textMsg!=null)
            tvAboutMsg.setText(textMsg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // No break here: tapping the image button swaps its background and then runs the
            // layout case, so both back controls finish the activity.
            case R.id.imgbtn_about_back:
                imgbtnAboutBack.setBackgroundResource(R.drawable.arrow);
            case R.id.layout_about_back:
                finish();
                break;
        }
    }
}
