/*
 * Creates a family member. The user gives the name and learning experience through child
 * activities, the birthday through a date dialog, and sex and school through pop-up dialogs. Each
 * choice goes into a field and into the shared params map. Three text watchers enable the save
 * button only while the name, age and sex labels all have text. Saving serialises params to JSON
 * for BuildMemberPresenter, whose reply arrives in onMemberResult. That reply either ends the
 * screen with a success result or opens MemberTestActivity and waits for it in onActivityResult.
 * initViews must run before any click, because it creates params and presenter.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.BuildMemberPresenter;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.utils.DateChooseDialog;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.BuildMemberView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 创建成员页面
 */
public class BuildMemberActivity extends BaseActivity implements View.OnClickListener, BuildMemberView {
    @BindView(R.id.imgbtn_build_member_back)
    ImageButton imgbtnBuildMemberBack;
    @BindView(R.id.layout_build_member_back)
    LinearLayout layoutBuildMemberBack;
    @BindView(R.id.layout_build_member_name)
    RelativeLayout layoutBuildMemberName;
    @BindView(R.id.layout_build_member_year)
    RelativeLayout layoutBuildMemberYear;
    @BindView(R.id.layout_build_member_sex)
    RelativeLayout layoutBuildMemberSex;
    @BindView(R.id.layout_build_member_exp)
    RelativeLayout layoutBuildMemberExp;
    @BindView(R.id.btn_build_member_save)
    Button btnBuildMemberSave;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_age)
    TextView tvMemberAge;
    @BindView(R.id.tv_member_sex)
    TextView tvMemberSex;
    @BindView(R.id.tv_member_exp)
    TextView tvMemberExp;
    @BindView(R.id.tv_member_school)
    TextView tvMemberSchool;
    @BindView(R.id.layout_build_member_school)
    RelativeLayout layoutBuildMemberSchool;
    /**
     * Set to "1" or "0" by the sex dialog; save sends it as "sex" and also requires it to be
     * non-empty.
     */
    private String sex;
    /**
     * Read from the "login" preferences in initViews; stays null if those preferences are absent.
     */
    private String custId;
    private String memberName, memberAge, learnExp;
    /**
     * Request fields gathered across dialogs and child results. It is created in initViews, and
     * the handlers below write into it.
     */
    private Map<String, String> params;
    private BuildMemberPresenter presenter;
    /**
     * Set to "1", "2" or "3" by the school dialog; save puts it into params even when no school
     * was chosen.
     */
    private String school;
    /*默认没有填充*/
    private boolean nameFilled = false;
    private boolean ageFilled = false;
    private boolean sexFilled = false;
    private String birthDay;
    /**
     * Read from the "onetoone" extra, default 0. With 0 a successful creation returns to the
     * caller, with 1 it continues to the member test, and any other value only shows the message.
     */
    private int entryMode;
    /**
     * A final field with a constant initialiser is a compile-time constant, which lets it serve as
     * a case label in onActivityResult.
     */
    private final int memberTestRequestCode = 0x100;

    @Override
    public void onMemberResult(MemberEntity entity) {
        if (entity.getStatusCode() == Constants.StatusCode.SUCCESS.intValue()) {
            /*成功*/
            if (entity.getReturnObj() != null) {
                String msg = entity.getReturnObj().getMsg();
                if ("1".equals(entity.getReturnObj().getStatus())) {
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    }
                    if (0 == entryMode) {
                        /*创建会员*/
                        Intent intent = getIntent();
                        setResult(Constants.StatusCode.SUCCESS.intValue(), intent);
                        finish();
                    } else if (1 == entryMode) {
                        /*测试会员*/
                        Intent intent = new Intent(this, MemberTestActivity.class);
                        intent.putExtra("custId", custId);
                        // familyId comes from the create response, so the test screen works on the
                        // member just created.
                        intent.putExtra("familyId", entity.getReturnObj().getFamilyId());
                        startActivityForResult(intent, memberTestRequestCode);
                    }
                }
                Log.i("buildMem-msg1-", msg + "-");
            }
        } else {
            /*失败*/
            if (entity.getReturnObj() != null) {
                String msg = entity.getReturnObj().getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
                Log.i("buildMem-msg2-", msg);
            } else {
                Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cases 0x01 and 0x02 match the request codes that onClick uses for name and experience;
        // each accepted result updates both the label and params.
        switch (requestCode) {
            case 0x01:
                // Only result 0x64 with data sets the name. Result 0x0a is ignored without a log,
                // and any other code is logged.
                if (resultCode == 0x64 && data != null) {
                    memberName = data.getStringExtra("name");
                    // Setting the label fires the name watcher, which may enable save.
                    tvMemberName.setText(memberName);
                    params.put("familyName", memberName);
                    Log.i("buildMem-name-", "-" + memberName + "-");
                } else if (resultCode != 0x0a) {
                    Log.i("buildMem-tip-", "get name error");
                }
                break;
            case 0x02:
                // Only result 0xc8 takes the experience; save writes learnExperience into params
                // again with the same value.
                if (resultCode == 0xc8) {
                    learnExp = data.getStringExtra("exp");
                    tvMemberExp.setText(learnExp);
                    params.put("learnExperience", learnExp);
                    Log.i("buildMem-exp-", learnExp + "-");
                } else {
                    Log.i("buildMem-tip-", "get exp null");
                }
                break;
            case memberTestRequestCode:
                // A SUCCESS result from the test screen closes this one with SUCCESS too. 22222
                // sets the same result but leaves this screen open.
                if (resultCode == Constants.StatusCode.SUCCESS.intValue()) {
                    Intent intent1 = getIntent();
                    setResult(Constants.StatusCode.SUCCESS.intValue(), intent1);
                    finish();
                } else if (resultCode == 22222) {
                    Intent intent1 = getIntent();
                    setResult(Constants.StatusCode.SUCCESS.intValue(), intent1);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No break here: the back layout swaps the arrow image, then falls into the image
            // button case and finishes.
            case R.id.layout_build_member_back:
                imgbtnBuildMemberBack.setBackgroundResource(R.drawable.arrow);/*改变图片*/
            case R.id.imgbtn_build_member_back:
                finish();
                break;
            case R.id.layout_build_member_name:
                // The label's current text is passed on, so MemberNameActivity opens with the
                // existing name.
                memberName = tvMemberName.getText().toString();
                /*填写名字*/
                Intent intentName = new Intent(BuildMemberActivity.this, MemberNameActivity.class);
                if (!TextUtils.isEmpty(memberName)) {
                    intentName.putExtra("name", memberName);
                }
                startActivityForResult(intentName, 0x01);
                break;
            case R.id.layout_build_member_year:
                // birthDay goes into params even when calculateAge returns empty. In that case
                // memberAge is empty, save reports the age as missing, and the age label keeps its
                // earlier text.
                new DateChooseDialog(this, new DateChooseDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        birthDay = date;
                        params.put("birthDay", birthDay);
                        memberAge = CommonUtils.calculateAge(date);
                        if (!TextUtils.isEmpty(memberAge)) {
                            tvMemberAge.setText(memberAge);
                        } else {
                            Toast.makeText(BuildMemberActivity.this, "您的选择有误", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).showDialog();
                break;
            case R.id.layout_build_member_sex:
                /*选择性别*/
                final AlertDialog dialog = new AlertDialog.Builder(this)
                        .setView(R.layout.dialog_sex)
                        .show();
                dialog.getWindow().findViewById(R.id.sex_male).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        sex = "1";
                        // Changing the label fires the sex watcher, which updates sexFilled and
                        // the button state.
                        tvMemberSex.setText("男");
                    }
                });
                dialog.getWindow().findViewById(R.id.sex_female).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        sex = "0";
                        tvMemberSex.setText("女");
                    }
                });
                break;
            case R.id.layout_build_member_school:
                // Same pattern as the sex dialog, with three choices whose labels come from string
                // resources.
                final AlertDialog schoolDialog = new AlertDialog.Builder(this)
                        .setView(R.layout.dialog_school)
                        .show();
                schoolDialog.getWindow().findViewById(R.id.school_public).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        schoolDialog.dismiss();
                        school = "1";
                        tvMemberSchool.setText(getResources().getString(R.string.school_public));
                    }
                });

                schoolDialog.getWindow().findViewById(R.id.school_private).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        schoolDialog.dismiss();
                        school = "2";
                        tvMemberSchool.setText(getResources().getString(R.string.school_private));
                    }
                });

                schoolDialog.getWindow().findViewById(R.id.school_world).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        schoolDialog.dismiss();
                        school = "3";
                        tvMemberSchool.setText(getResources().getString(R.string.school_world));
                    }
                });
                break;

            case R.id.layout_build_member_exp:
                // Like the name row, it passes the current text as "learnExperience" and expects
                // its result under request code 0x02.
                learnExp = tvMemberExp.getText().toString();
                /*钢琴学习经历*/
                Intent intentExp = new Intent(BuildMemberActivity.this, LearnExpActivity.class);
                if (!TextUtils.isEmpty(learnExp)) {
                    intentExp.putExtra("learnExperience", learnExp);
                }
                startActivityForResult(intentExp, 0x02);
                break;
            case R.id.btn_build_member_save:
                // Re-checks the three required values from the fields, because the button's
                // clickability follows only the label text. The first missing value, in the order
                // name, age, sex, gets a toast.
                if (!TextUtils.isEmpty(memberName) && !TextUtils.isEmpty(memberAge) && !TextUtils.isEmpty(sex)) {
                    /*保存创建的成员*/
                    params.put("sex", sex);
                    params.put("school", school);
                    params.put("learnExperience", learnExp);
                    params.put("custId", custId);
                    // A fixed origin code sent with every creation request.
                    params.put("origin", "002002");
                    /*发起网络请求*/
                    RequestBody body = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(params));
                    Log.i("buildMem-map-", params.toString());
                    presenter.buildMember(body);
                } else {
                    if (TextUtils.isEmpty(memberName)) {
                        Toast.makeText(this, "请填写孩子姓名", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(memberAge)) {
                        Toast.makeText(this, "请选择年龄", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(sex)) {
                        Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void initViews() {
        /*获取存储的数据*/
        Map interfaceData = PrefsHelper.getInstance().getAllPreferences(this, "login");
        if (interfaceData != null) {
            /*获取存储的数据*/
            custId = (String) interfaceData.get("custId");
        }
        params = new HashMap<>();
        presenter = new BuildMemberPresenter(this);
        // Decides what happens after a successful creation; see onMemberResult.
        entryMode = getIntent().getIntExtra("onetoone", 0);
        Log.d("9999", "接受的类型==============" + entryMode);
        imgbtnBuildMemberBack.setOnClickListener(this);
        layoutBuildMemberBack.setOnClickListener(this);
        tvMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All three watchers share one rule. The button is clickable with the red
                // background only when all three flags are true, otherwise not clickable with the
                // plain one.
                int nameLength = s.length();
                nameFilled = nameLength > 0 ? true : false;
                if (nameFilled && ageFilled && sexFilled) {
                    btnBuildMemberSave.setClickable(true);
                    btnBuildMemberSave.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    btnBuildMemberSave.setClickable(false);
                    btnBuildMemberSave.setBackgroundResource(R.drawable.btn_dl);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layoutBuildMemberName.setOnClickListener(this);
        tvMemberAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int ageLength = s.length();
                ageFilled = ageLength > 0 ? true : false;
                if (nameFilled && ageFilled && sexFilled) {
                    btnBuildMemberSave.setClickable(true);
                    btnBuildMemberSave.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    btnBuildMemberSave.setClickable(false);
                    btnBuildMemberSave.setBackgroundResource(R.drawable.btn_dl);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layoutBuildMemberYear.setOnClickListener(this);
        tvMemberSex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int sexLength = s.length();
                sexFilled = sexLength > 0 ? true : false;
                if (nameFilled && ageFilled && sexFilled) {
                    btnBuildMemberSave.setClickable(true);
                    btnBuildMemberSave.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    btnBuildMemberSave.setClickable(false);
                    btnBuildMemberSave.setBackgroundResource(R.drawable.btn_dl);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layoutBuildMemberSex.setOnClickListener(this);
        layoutBuildMemberSchool.setOnClickListener(this);
        layoutBuildMemberExp.setOnClickListener(this);
        btnBuildMemberSave.setOnClickListener(this);
        // This must follow setOnClickListener, which makes the view clickable. The button stays
        // off until the watchers see all three labels filled.
        btnBuildMemberSave.setClickable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_build_member;
    }
}
