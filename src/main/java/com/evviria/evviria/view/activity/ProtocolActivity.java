/*
 * Shows the user agreement: the text from the "textMsg" extra is shown in a scrollable TextView,
 * and either back control closes the screen.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

public class ProtocolActivity extends BaseActivity implements View.OnClickListener
{

    @BindView(R.id.imgbtn_protocol_back)
    ImageButton imgbtnProtocolBack;
    @BindView(R.id.layout_protocol_back)
    LinearLayout layoutProtocolBack;
    @BindView(R.id.tv_protocol_title)
    TextView tvProtocolTitle;
    @BindView(R.id.tv_protocol_msg)
    TextView tvProtocolMsg;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_protocol;
    }

    @Override
    public void initViews()
    {
        //初始化点击监听
        imgbtnProtocolBack.setOnClickListener(this);
        layoutProtocolBack.setOnClickListener(this);
        //允许文本滑动
        tvProtocolMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        //接受传入文字
        Intent intent = getIntent();
        String str = intent.getStringExtra("textMsg");

        tvProtocolTitle.setText("用户协议");
        // If the extra is missing, the text from the layout stays.
        if (str != null) tvProtocolMsg.setText(str);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // There is no break on purpose: the back row swaps the arrow background and then falls
            // through to finish().
            case R.id.layout_protocol_back:
                //切换返回按钮背景后继续关闭页面
                imgbtnProtocolBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_protocol_back:
                finish();
                break;
        }
    }
}
