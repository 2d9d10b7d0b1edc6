/*
 * Shows the customer's three message categories (contact, course, system) on one screen and lets
 * the user open each one. initViews builds a single JSON request body from the custId extra and
 * asks MyMsgPresenter to load. The presenter answers through onQueryMsgSuccess, which copies each
 * returned item into shared scratch fields and then calls the matching show method, so those
 * fields must be set before each show call. Tapping a row opens its detail screen for a result,
 * and a matching result reloads with the same request body. Leaving through back or either back
 * control returns a readStatus extra that sums up the three unread flags.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MyMsgEntity;
import com.evviria.evviria.presenter.MyMsgPresenter;
import com.evviria.evviria.view.contract.MyMsgView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: 我的消息
 */
public class MyMsgActivity extends BaseActivity implements View.OnClickListener, MyMsgView {

    /**
     * The intent that launched this screen, assigned in initViews. It is reused to carry
     * readStatus back as the result, so it must be set before any back action runs.
     */
    private Intent intent;
    /**
     * Request fields; after the body is built they are read only for logging in onActivityResult.
     */
    private Map<String, String> params;

    private String custId;
    private MyMsgPresenter presenter;
    /**
     * Built once in initViews and resent unchanged on every reload, so every reload queries the
     * same customer.
     */
    private RequestBody requestBody;

    @BindView(R.id.imgbtn_my_msg_back)
    ImageButton imgbtnMyMsgBack;
    @BindView(R.id.iv_msg_contact)
    ImageView ivMsgContact;
    @BindView(R.id.tv_msg_contact)
    TextView tvMsgContact;
    @BindView(R.id.tv_msg_contact_msg)
    TextView tvMsgContactMsg;
    @BindView(R.id.tv_msg_contact_time)
    TextView tvMsgContactTime;
    @BindView(R.id.layout_msg_contact)
    RelativeLayout layoutMsgContact;
    @BindView(R.id.iv_msg_course)
    ImageView ivMsgCourse;
    @BindView(R.id.tv_msg_course)
    TextView tvMsgCourse;
    @BindView(R.id.tv_msg_course_msg)
    TextView tvMsgCourseMsg;
    @BindView(R.id.tv_msg_course_time)
    TextView tvMsgCourseTime;
    @BindView(R.id.layout_msg_course)
    RelativeLayout layoutMsgCourse;
    @BindView(R.id.iv_msg_sys)
    ImageView ivMsgSys;
    @BindView(R.id.tv_msg_sys)
    TextView tvMsgSys;
    @BindView(R.id.tv_msg_sys_msg)
    TextView tvMsgSysMsg;
    @BindView(R.id.tv_msg_sys_time)
    TextView tvMsgSysTime;
    @BindView(R.id.layout_msg_sys)
    RelativeLayout layoutMsgSys;

    @BindView(R.id.iv_msg_contact_dot)
    ImageView ivMsgContactDot;
    @BindView(R.id.iv_msg_course_dot)
    ImageView ivMsgCourseDot;
    @BindView(R.id.iv_msg_sys_dot)
    ImageView ivMsgSysDot;
    @BindView(R.id.layout_my_msg_back)
    LinearLayout layoutMyMsgBack;


    /**
     * Scratch fields overwritten for each returned item in onQueryMsgSuccess and read by the show
     * methods. Once the loop ends they hold only the last item's values.
     */
    private String configName;
    private String configCode;
    private String remark;
    private String status;
    private String readStatus;
    private String contactStatus;
    /**
     * Per-row unread flags kept after the loop, because the scratch status field is overwritten
     * each iteration. onBackPressed and onClick combine them into readStatus.
     */
    private String courseStatus;
    private String sysStatus;
    private String configValue;
    private String date;

    private String contactName;
    private String courseName;
    private String sysName;
    /**
     * Per-row codes and names, passed as extras when that row's detail screen is opened.
     */
    private String contactCode;
    private String courseCode;
    private String sysCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg;
    }


    /**
     * 显示系统消息
     */
    private void showSysMsg() {
        // Loads the icon from configValue; if loading fails, the bundled tips drawable is shown
        // instead.
        Glide.with(this).load(configValue).error(R.drawable.tips).into(ivMsgSys);
        tvMsgSys.setText(configName);

        // "1" shows the unread dot and "2" hides it. Any other value, including null, leaves the
        // dot as it was.
        if ("1".equals(status)) {
            ivMsgSysDot.setVisibility(View.VISIBLE);
        } else if ("2".equals(status)) {
            ivMsgSysDot.setVisibility(View.GONE);
        }

        // A null remark falls back to the placeholder text. An empty string still counts as
        // present and is shown as it is.
        if (remark != null) {
            tvMsgSysMsg.setVisibility(View.VISIBLE);
            tvMsgSysMsg.setText(remark);
        } else {
            tvMsgSysMsg.setText("暂无消息");
        }

        if (date != null) {
            tvMsgSysTime.setVisibility(View.VISIBLE);
            tvMsgSysTime.setText(date);
        } else {
            // INVISIBLE rather than GONE keeps the time slot's space, so the row layout does not
            // shift when no date is returned.
            tvMsgSysTime.setVisibility(View.INVISIBLE);
        }

        Log.i("MSG_SYS", configName + "-" + status + "-" + remark + "-");
    }


    /**
     * 显示老师消息
     */
    private void showCourseMsg() {
        // Same steps as showSysMsg, applied to the course row, with the write drawable as the
        // fallback icon.
        Glide.with(this).load(configValue).error(R.drawable.write).into(ivMsgCourse);
        tvMsgCourse.setText(configName);
        if ("1".equals(status)) {
            ivMsgCourseDot.setVisibility(View.VISIBLE);
        } else if ("2".equals(status)) {
            ivMsgCourseDot.setVisibility(View.GONE);
        }


        if (remark != null) {
            tvMsgCourseMsg.setVisibility(View.VISIBLE);
            tvMsgCourseMsg.setText(remark);
        } else {
            tvMsgCourseMsg.setText("暂无消息");
        }

        if (date != null) {
            tvMsgCourseTime.setVisibility(View.VISIBLE);
            tvMsgCourseTime.setText(date);
        } else {
            tvMsgCourseTime.setVisibility(View.INVISIBLE);
        }

        Log.i("MSG_TEACHER", configName + "-" + status + "-" + remark + "-");
    }


    /**
     * 显示联系人消息
     */
    private void showContactMsg() {
        // Same steps as showSysMsg, applied to the contact row, with the contact drawable as the
        // fallback icon.
        Glide.with(this).load(configValue).error(R.drawable.contact).into(ivMsgContact);
        tvMsgContact.setText(configName);
        if ("1".equals(status)) {
            ivMsgContactDot.setVisibility(View.VISIBLE);
        } else if ("2".equals(status)) {
            ivMsgContactDot.setVisibility(View.GONE);
        }

        if (remark != null) {
            tvMsgContactMsg.setVisibility(View.VISIBLE);
            tvMsgContactMsg.setText(remark);
        } else {
            tvMsgContactMsg.setText("暂无消息");
        }

        if (date != null) {
            tvMsgContactTime.setVisibility(View.VISIBLE);
            tvMsgContactTime.setText(date);
        } else {
            tvMsgContactTime.setVisibility(View.INVISIBLE);
        }

        Log.i("MSG_CONTACT", configName + "-" + status + "-" + remark + "-");
    }


    @Override
    public void onQueryMsgSuccess(MyMsgEntity msgEntity) {
        // Rows are filled only when the status code equals the success constant; any other
        // response leaves the screen unchanged.
        if (msgEntity.getStatusCode() == Constants.StatusCode.SUCCESS) {
            List<MyMsgEntity.ReturnObjBean> beans = msgEntity.getReturnObj();
            // Position decides the row: index 0 is contact, 1 is course and 2 is system. Items
            // past index 2 still overwrite the scratch fields, but no row shows them. With fewer
            // than three items, the remaining rows keep their layout defaults.
            for (int i = 0; i < beans.size(); i++) {
                Log.d("myMsg", "onQueryMsgSuccess: " + i + "--" + beans.toString());
                configName = beans.get(i).getConfigName();
                configCode = beans.get(i).getConfigCode();
                remark = beans.get(i).getRemark();
                status = beans.get(i).getStatus();//读取消息的状态（是否有未读的消息）读一次显示为读过的状态
                configValue = beans.get(i).getConfigValue();//显示的图片的资源码
                date = beans.get(i).getDate();
                // The row's status, code and name are copied out before the next iteration
                // overwrites the scratch fields.
                if (i == 0) {
                    contactStatus = status;
                    contactCode = configCode;
                    contactName = configName;
                    showContactMsg();
                } else if (i == 1) {
                    courseStatus = status;
                    courseCode = configCode;
                    courseName = configName;
                    showCourseMsg();
                } else if (i == 2) {
                    sysStatus = status;
                    sysCode = configCode;
                    sysName = configName;
                    showSysMsg();
                }
            }
        }
    }


    @Override
    public void showMessage(String msg) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0, 1 and 2 match those used to open the contact, course and system screens
        // in onClick. Each branch reloads only when the result code equals its own constant, and a
        // reload refreshes all three rows and their dots.
        switch (requestCode) {
            case 0:
                if (resultCode == Constants.AppConfig.requestCodeThree) {
                    Log.i("msgMap", params.toString());
                    //联系人
                    presenter.loadMyMsg(requestBody);
                }
                break;
            case 1:
                if (resultCode == Constants.AppConfig.requestCodeTwo) {
                    //课程
                    presenter.loadMyMsg(requestBody);
                }
                break;
            case 2:
                if (resultCode == Constants.AppConfig.requestCodeOne) {
                    //系统
                    presenter.loadMyMsg(requestBody);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // readStatus is "1" if any row is still flagged "1", and "2" only when none is. Example:
        // contact "2", course "1" and system null gives "1".
        if (TextUtils.equals("1", contactStatus) || TextUtils.equals("1", courseStatus) || TextUtils.equals("1", sysStatus)) {
            readStatus = "1";
        } else {
            readStatus = "2";
        }
        Log.d("myMsg", "onBackPressed: " + readStatus);
        // The flag travels back on the launching intent itself, returned with RESULT_OK before the
        // default back handling closes the screen.
        intent.putExtra("readStatus", readStatus);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // There is no break here: the outer back layout changes the button background and then
            // falls through to the same result-setting path as the button.
            case R.id.layout_my_msg_back:
                imgbtnMyMsgBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_my_msg_back:
                if (TextUtils.equals("1", contactStatus) || TextUtils.equals("1", courseStatus) || TextUtils.equals("1", sysStatus)) {
                    readStatus = "1";
                } else {
                    readStatus = "2";
                }
                intent.putExtra("readStatus", readStatus);
                setResult(RESULT_OK, intent);
                // finish is called directly, so onBackPressed does not run on this path; that is
                // why the readStatus logic is repeated above.
                finish();
                break;
            case R.id.layout_msg_contact:
                //联系人
                Intent contactIntent = new Intent(MyMsgActivity.this, MsgContactActivity.class);
                contactIntent.putExtra("custId", custId);
                contactIntent.putExtra("configCode", contactCode);
                contactIntent.putExtra("configName", contactName);
                // Request code 0 links this screen's result to the contact branch of
                // onActivityResult; the course and system rows below use 1 and 2.
                startActivityForResult(contactIntent, 0);
                break;
            case R.id.layout_msg_course:
                //课程
                Intent courseIntent = new Intent(MyMsgActivity.this, MsgCourseActivity.class);
                courseIntent.putExtra("custId", custId);
                courseIntent.putExtra("configCode", courseCode);
                courseIntent.putExtra("configName", courseName);
                startActivityForResult(courseIntent, 1);
                break;
            case R.id.layout_msg_sys:
                //系统消息
                Intent sysIntent = new Intent(MyMsgActivity.this, MsgSysActivity.class);
                sysIntent.putExtra("custId", custId);
                sysIntent.putExtra("configCode", sysCode);
                sysIntent.putExtra("configName", sysName);
                startActivityForResult(sysIntent, 2);
                break;
            default:
                break;
        }
    }


    @Override
    public void initViews() {
        presenter = new MyMsgPresenter(this);
        intent = getIntent();
        // custId is null if the extra is absent. It is then placed in the request and passed to
        // every detail screen as null.
        custId = intent.getStringExtra("custId");
        params = new HashMap<>();
        params.put("paraCode", "016");
        params.put("custId", custId);
        params.put("origin", "002002");
        // The body is built once here with fixed paraCode and origin values and is reused for all
        // later reloads.
        requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
        // The load starts before the click listeners are set; its results arrive through
        // onQueryMsgSuccess.
        presenter.loadMyMsg(requestBody);

        imgbtnMyMsgBack.setOnClickListener(this);
        layoutMyMsgBack.setOnClickListener(this);
        layoutMsgContact.setOnClickListener(this);
        layoutMsgCourse.setOnClickListener(this);
        layoutMsgSys.setOnClickListener(this);
    }
}
