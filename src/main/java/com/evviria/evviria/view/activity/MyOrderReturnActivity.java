/*
 * Shows the result of a payment, switching between success and failure layouts by the "status"
 * extra, and reports back to the opening activity through result code 10004. The "ONE" extra in
 * that result is "000" when the user backs out, uses the back button or returns from the order
 * details, and "111" when they choose to go home. The re-pay link finishes without setting a
 * result. The details link opens MyOrderDetailsActivity for request 10005, and onActivityResult
 * closes this screen too when that activity answers with 10005.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

public class MyOrderReturnActivity extends BaseActivity {
    private TextView returnText, homeText, detailsText, backText;
    private RelativeLayout topLayout, failLayout;
    private RelativeLayout detailsLayout, homeLayout, backLayout, returnBackLayout;
    private int returnType;
    private String status,orderNum,orderStatus;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 10005/10005 from the details screen forwards the "000" result; any other
        // result leaves this screen open.
        if (requestCode==10005&&resultCode==10005){
            Intent intent=new Intent();
            intent.putExtra("ONE", "000");
            setResult(10004, intent);
            MyOrderReturnActivity.this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("ONE", "000");
        // setResult runs before finish, so the result is attached when the activity closes.
        setResult(10004, intent);
        MyOrderReturnActivity.this.finish();
        super.onBackPressed();
    }

        @Override
    public void initViews() {
        returnText = findViewById(R.id.return_text);//相关提示文本
        homeText = findViewById(R.id.home_tv);//返回首页文本
        detailsText = findViewById(R.id.details_tv);//查看详情文本
        backText = findViewById(R.id.back_tv);//重新支付

        topLayout = findViewById(R.id.relative_top);//支付成功的顶部行
        failLayout = findViewById(R.id.relative_fail);//支付失败的顶部行
        detailsLayout = findViewById(R.id.go_details);//查看详情
        homeLayout = findViewById(R.id.go_home);//返回首页
        backLayout = findViewById(R.id.go_back);//重新支付
        returnBackLayout = findViewById(R.id.return_back_layout);//返回键

        homeText.setText("返回首页");
        homeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        homeText.getPaint().setAntiAlias(true);//抗锯齿

        detailsText.setText("查看详情");
        detailsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        detailsText.getPaint().setAntiAlias(true);//抗锯齿

        backText.setText("重新支付");
        backText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        backText.getPaint().setAntiAlias(true);//抗锯齿

        Intent intent = getIntent();//获取成功或是失败传递过来的值
        // orderNum is later passed on to the details screen; orderStatus is only logged here.
        status = intent.getStringExtra("status");
        returnType = intent.getIntExtra("type", -1);
        orderNum = intent.getStringExtra("num");
        orderStatus = intent.getStringExtra("orderStatus");
        Log.d("9999","orderStatus==============="+orderStatus);
        //根据status来判断选择展示的样式 0代表失败  1代表成功
        if (status.equals("0")) {
            returnText.setText("支付失败");
            failLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            homeLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
        } else if (status.equals("1")) {
            returnText.setText("支付成功");
            failLayout.setVisibility(View.GONE);
            backLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            homeLayout.setVisibility(View.VISIBLE);
            detailsLayout.setVisibility(View.VISIBLE);
        }

        //返回键
        returnBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("ONE", "000");
                setResult(10004, intent);
                MyOrderReturnActivity.this.finish();
            }
        });
        //返回首页
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // This is the only path that sends "111", so the caller can tell it apart from the
                // "000" sent by every back path.
                intent.putExtra("ONE", "111");
                setResult(10004, intent);
                MyOrderReturnActivity.this.finish();
            }
        });
        //查看详情
        detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderReturnActivity.this, MyOrderDetailsActivity.class);
                intent.putExtra("num", orderNum);
                // The details screen is always opened with this fixed order status and these fixed
                // type values, not with the orderStatus extra received here.
                intent.putExtra("orderStatus", "034002");
                intent.putExtra("hours",  "");
                intent.putExtra("minutes", "");
                intent.putExtra("type", "1");
                intent.putExtra("type_num", 4);
                // When the details screen returns, onActivityResult decides whether this screen
                // closes as well.
                startActivityForResult(intent, 10005 );//到订单详情时  返回跳回此页面
            }
        });

        //重新支付
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no setResult here, so the caller gets the default canceled result with
                // no "ONE" extra.
                MyOrderReturnActivity.this.finish();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.order_return_item;
    }
}
