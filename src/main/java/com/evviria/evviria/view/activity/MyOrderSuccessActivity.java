/*
 * Shows a confirmation of a placed order built from intent extras, and offers a service hotline.
 * initViews fills the text views, prepares one reusable dialog and asks ServicePresenter for the
 * hotline config. onCallService stores the number in servicePhone and shows it. Tapping the
 * hotline row shows the dialog with that number. Its confirm button opens the dialer only once
 * servicePhone is non-empty, so a tap before the reply arrives just closes the dialog.
 */
package com.evviria.evviria.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.presenter.ServicePresenter;
import com.evviria.evviria.view.contract.CallServiceView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//订单成功页面
public class MyOrderSuccessActivity extends BaseActivity implements CallServiceView {
    private LinearLayout backButton;
    private TextView nameText, numText, msgText, typeText, timeText, listenNumberText;
    private RelativeLayout callNumLayout;
    private AlertDialog callDialog = null;
    /**
     * Null until onCallService runs. The dialog and the dialer read it at tap time, not at setup.
     */
    private String servicePhone;

    //我们的服务电话
    private ServicePresenter configPresenter;
    private RequestBody requestBody;
    private Map<String, String> requestParams;

    @Override
    public void onCallService(CallServiceEntity callServiceEntity) {
        // getReturnObj() is dereferenced directly, so a reply without a return object throws here.
        servicePhone = callServiceEntity.getReturnObj().getConfigValue();
        listenNumberText.setText("如有疑问请拨打：" + callServiceEntity.getReturnObj().getConfigValue());
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.try_order_back);//返回键
        nameText = findViewById(R.id.order_name_tv);
        numText = findViewById(R.id.order_num_tv);
        msgText = findViewById(R.id.order_msg_tv);
        typeText = findViewById(R.id.order_type_tv);
        timeText = findViewById(R.id.order_time_tv);

        listenNumberText = findViewById(R.id.listen_number);//疑问热线
        callNumLayout = findViewById(R.id.order_call_num);//我们的服务电话

        // Extras map by key, not by view name: "man" fills nameText and "name" fills msgText. A
        // missing extra leaves its view empty.
        nameText.setText(getIntent().getStringExtra("man"));
        numText.setText(getIntent().getStringExtra("num"));
        msgText.setText(getIntent().getStringExtra("name"));
        typeText.setText(getIntent().getStringExtra("type"));

        timeText.setText(getIntent().getStringExtra("time"));
        // The dialog is created once and reused. Each tap shows it again and reinstalls its
        // content view and listeners.
        callDialog = new AlertDialog.Builder(this).create();
        //返回键
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderSuccessActivity.this.finish();
            }
        });

        callNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.show();
                // The custom layout is set after show() because an AlertDialog builds its own
                // content when first shown, which would replace a view set earlier.
                callDialog.getWindow().setContentView(R.layout.dialog_contact);
                ((TextView) callDialog.getWindow().findViewById(R.id.tv_contact_phone)).setText(servicePhone);
                callDialog.getWindow().findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                    }
                });
                callDialog.getWindow().findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (servicePhone != null && !"".equals(servicePhone)){
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
                            startActivity(intent);
                        }
                        callDialog.dismiss();

                    }
                });
            }
        });

        requestParams = new HashMap<String, String>();
        configPresenter = new ServicePresenter(this);
        // Sends {"configCode":"003001","origin":"002002"}. The reply arrives in
        // onCallService.
        requestParams.put("configCode", "003001");
        requestParams.put("origin", "002002");
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), com.alibaba.fastjson.JSON.toJSONString(requestParams));
        configPresenter.loadCallService(requestBody);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_success;
    }

    @Override
    public void onCustomerLoaded(QueryCustomerBeans queryCustomerBeans) {

    }

    /**
     * Errors are ignored, so after a failed request servicePhone stays null and the confirm button
     * only dismisses the dialog.
     */
    @Override
    public void onError(String errorMessage) {

    }
}
