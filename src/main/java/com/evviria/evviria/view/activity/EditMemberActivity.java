/*
 * Lets the user edit one family member's name, birth date, sex, school and learning experience,
 * then sends the changes as JSON. initData reads the current values from the launching Intent,
 * shows them and sets up requestParams. Each row click opens a picker screen, a date dialog or an
 * option dialog, which updates the shown text and the selected fields. Save checks the shown text
 * and compares it with the starting values; it then either closes with a negative result or
 * serializes requestParams and hands it to MemberPresenter. onMember handles the reply and closes
 * the screen with a success result when the reply's status is "1".
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.presenter.MemberPresenter;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.utils.DateChooseDialog;
import com.evviria.evviria.view.contract.MemberCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Acts as the click listener for every row and button, and as the MemberCallback passed to
 * MemberPresenter.
 */
public class EditMemberActivity extends BaseActivity implements View.OnClickListener,MemberCallback{


    @BindView(R.id.imgbtn_edit_member_back)
    ImageButton imgbtnEditMemberBack;
    @BindView(R.id.layout_edit_member_back)
    LinearLayout layoutEditMemberBack;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.layout_edit_member_name)
    RelativeLayout layoutEditMemberName;
    @BindView(R.id.tv_member_age)
    TextView tvMemberAge;
    @BindView(R.id.layout_edit_member_year)
    RelativeLayout layoutEditMemberYear;
    @BindView(R.id.tv_member_sex)
    TextView tvMemberSex;
    @BindView(R.id.layout_edit_member_sex)
    RelativeLayout layoutEditMemberSex;
    @BindView(R.id.tv_member_exp)
    TextView tvMemberExp;
    @BindView(R.id.layout_edit_member_exp)
    RelativeLayout layoutEditMemberExp;
    @BindView(R.id.btn_edit_member_save)
    Button btnEditMemberSave;
    @BindView(R.id.tv_member_school)
    TextView tvMemberSchool;
    @BindView(R.id.layout_edit_member_school)
    RelativeLayout layoutEditMemberSchool;
    /**
     * Starting values from the launching Intent, read in initData; age is derived from birthDay by
     * CommonUtils.calculateAge. Save compares the screen against these to spot an unchanged
     * record.
     */
    private String familyName, birthDay, age,sex,school,learnExperience;
    private String TAG = EditMemberActivity.class.getSimpleName();
    private MemberPresenter editMemberPresenter;
    /**
     * Current choices. name and selectedExperience come from picker screens, selectedSex and
     * selectedSchool from option dialogs (null until one is picked), and ageText and
     * selectedBirthDay from the date dialog. Save overwrites name, ageText and selectedExperience
     * with the shown text.
     */
    private String name,ageText,selectedSex,selectedBirthDay,selectedSchool,selectedExperience;
    /**
     * Request body. id, custId and origin are set once in initData. familyName and learnExperience
     * are added when their pickers return, birthDay when the picked date gives an age, and sex and
     * school only at Save.
     */
    private Map<String,String> requestParams;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_member;
    }

    @Override
    public void initViews() {
        // initData runs before any listener is attached, so requestParams and the presenter exist
        // before a click can reach onClick.
        initData();
        imgbtnEditMemberBack.setOnClickListener(this);
        layoutEditMemberBack.setOnClickListener(this);
        layoutEditMemberName.setOnClickListener(this);
        layoutEditMemberYear.setOnClickListener(this);
        layoutEditMemberSex.setOnClickListener(this);
        layoutEditMemberSchool.setOnClickListener(this);
        layoutEditMemberExp.setOnClickListener(this);
        btnEditMemberSave.setOnClickListener(this);
    }
    private void initData(){
        String id = getIntent().getStringExtra("id");
        String custId = getIntent().getStringExtra("custId");
        familyName = getIntent().getStringExtra("familyName");
        birthDay = getIntent().getStringExtra("birthDay");
        age = CommonUtils.calculateAge(birthDay);
        sex = getIntent().getStringExtra("sex");
        school = getIntent().getStringExtra("school");
        learnExperience = getIntent().getStringExtra("learnExperience");
        tvMemberName.setText(familyName);
        tvMemberAge.setText(age);
        // Sex codes "1" and "0" are the same codes the sex dialog assigns to its sex_male and
        // sex_female options; any other value leaves the label as the layout defines it.
        if ("1".equals(sex)){
            tvMemberSex.setText("男");
        }else if ("0".equals(sex)){
            tvMemberSex.setText("女");
        }
        // School codes "1", "2" and "3" map to the public, private and world strings, matching the
        // codes the school dialog assigns; any other code leaves the label unset.
        if ("2".equals(school)){
            tvMemberSchool.setText(getResources().getString(R.string.school_private));
        }else if ("1".equals(school)){
            tvMemberSchool.setText(getResources().getString(R.string.school_public));
        }else if ("3".equals(school)){
            tvMemberSchool.setText(getResources().getString(R.string.school_world));
        }
        tvMemberExp.setText(learnExperience);

        requestParams =new HashMap<>();
        requestParams.put("id",id);
        requestParams.put("custId",custId);
        // origin is a fixed value, the same one the nickname screen sends.
        requestParams.put("origin","002002");
        // The activity is passed as the presenter's argument, and onMember is the MemberCallback
        // method that handles the MemberEntity reply.
        editMemberPresenter = new MemberPresenter(this);
    }

    @Override
    public void onMember(MemberEntity memberEntity) {
        // Only a status code equal to StatusCode.SUCCESS counts as accepted. Even then, the screen closes
        // only when the return object's status is "1". Other codes show the message as a toast.
        if (memberEntity.getStatusCode() == Constants.StatusCode.SUCCESS.intValue()){
            // A success code with no return object does nothing, so the screen stays open.
            if (memberEntity.getReturnObj()!=null){
                String msg = memberEntity.getReturnObj().getMsg();
                if ("1".equals(memberEntity.getReturnObj().getStatus())){
                    // The caller gets StatusCode.SUCCESS as the result after a saved edit. It gets the
                    // negative of StatusCode.SUCCESS when Save found nothing changed.
                    setResult(Constants.StatusCode.SUCCESS.intValue());
                    finish();
                }
                // The message is logged whether or not the screen closed.
                Log.i("-msg1-",msg+"-");
            }
        }else{
            // On a failure code, the message is toasted only when a return object exists.
            if (memberEntity.getReturnObj()!=null){
                String msg = memberEntity.getReturnObj().getMsg();
                Toast.makeText(EditMemberActivity.this, msg, Toast.LENGTH_SHORT).show();
                Log.i("-msg2-",msg);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the name screen and 2 is the experience screen, matching the codes
        // onClick passes to startActivityForResult. Each accepted value is shown and put into
        // requestParams at once.
        switch (requestCode) {
            case 1:
                // The name screen returns result 100 with the name. Result 10 is ignored without a
                // log, and any other result is only logged.
                if (resultCode == 100 && data != null) {
                    name = data.getStringExtra("name");
                    tvMemberName.setText(name);
                    Log.i("-name-", "-" + name + "-");
                    requestParams.put("familyName",name);
                } else if (resultCode != 10) {
                    Log.i("-tip-", "get name error");
                }
                break;
            case 2:
                // The experience screen signals a value with result 200 and the "exp" extra.
                if (resultCode == 200) {
                    selectedExperience = data.getStringExtra("exp");
                    tvMemberExp.setText(selectedExperience);
                    requestParams.put("learnExperience",selectedExperience);
                    Log.i("-exp-", selectedExperience + "-");
                } else {
                    Log.i("-tip-", "get exp null");
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No break: clicking the layout sets the arrow background, then falls through to the
            // shared finish() below.
            case R.id.layout_edit_member_back:
                imgbtnEditMemberBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_edit_member_back:
                finish();
                break;
            case R.id.layout_edit_member_name:
                Intent intent_name = new Intent(this, MemberNameActivity.class);
                // name stays null until the name screen returns one, so the first open passes the
                // text shown from the Intent.
                if (name == null){
                    intent_name.putExtra("name",tvMemberName.getText().toString());
                }else {
                    intent_name.putExtra("name",name);
                }
                startActivityForResult(intent_name, 1);
                break;
            case R.id.layout_edit_member_year:
                DateChooseDialog dialog_1 = new DateChooseDialog(this, new DateChooseDialog.OnDateSelectedListener(){
                                                                           @Override
                                                                           public void onDateSelected(String selectedData) {
                                                                               // The date goes into requestParams only when an age
                                                                               // can be calculated from it.
                                                                               selectedBirthDay = selectedData;
                                                                               ageText = CommonUtils.calculateAge(selectedData);
                                                                               if (!TextUtils.isEmpty(ageText)){
                                                                                   tvMemberAge.setText(ageText);
                                                                                   requestParams.put("birthDay",selectedBirthDay);
                                                                               }else {
                                                                                   Toast.makeText(EditMemberActivity.this, "您的选择有误", Toast.LENGTH_SHORT).show();
                                                                               }
                                                                           }
                    });
                    dialog_1.showDialog();
                break;
            case R.id.layout_edit_member_sex:
                // show() comes before the lookups so that the dialog_sex layout given to setView
                // is inflated and its option views can be found through the window.
                android.support.v7.app.AlertDialog dialog_sex = new android.support.v7.app.AlertDialog.Builder(this)
                        .setView(R.layout.dialog_sex).show();
                // Each option dismisses the dialog, stores its code in selectedSex and updates the
                // label. The codes match the ones initData reads from the sex extra.
                dialog_sex.getWindow().findViewById(R.id.sex_male).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_sex.dismiss();
                        selectedSex = "1";
                        tvMemberSex.setText("男");
                    }
                });
                dialog_sex.getWindow().findViewById(R.id.sex_female).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_sex.dismiss();
                        selectedSex = "0";
                        tvMemberSex.setText("女");
                    }
                });
                break;
            case R.id.layout_edit_member_school:
                // Built like the sex dialog: show() first, then each option view gets a listener
                // that stores its code and shows the matching string.
                android.support.v7.app.AlertDialog dialog_school = new android.support.v7.app.AlertDialog.Builder(this).setView(R.layout.dialog_school).show();
                dialog_school.getWindow().findViewById(R.id.school_public).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_school.dismiss();
                        selectedSchool = "1";
                        tvMemberSchool.setText(getResources().getString(R.string.school_public));
                    }
                });
                dialog_school.getWindow().findViewById(R.id.school_private).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_school.dismiss();
                        selectedSchool = "2";
                        tvMemberSchool.setText(getResources().getString(R.string.school_private));
                    }
                });
                dialog_school.getWindow().findViewById(R.id.school_world).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_school.dismiss();
                        selectedSchool = "3";
                        tvMemberSchool.setText(getResources().getString(R.string.school_world));
                    }
                });
                break;
            case R.id.layout_edit_member_exp:
                Intent intent_exp = new Intent(this, LearnExpActivity.class);
                // As with the name row, the shown text is passed until the experience screen has
                // returned a value.
                if (selectedExperience == null){
                    intent_exp.putExtra("learnExperience",tvMemberExp.getText().toString());
                }else {
                    intent_exp.putExtra("learnExperience",selectedExperience);
                }
                startActivityForResult(intent_exp, 2);
                break;
            case R.id.btn_edit_member_save:
                // Save reads the shown text back into the fields, so the checks below judge what
                // the user sees, including values set by the pickers.
                name = tvMemberName.getText().toString();
                ageText = tvMemberAge.getText().toString();
                String gender = tvMemberSex.getText().toString();
                selectedExperience = tvMemberExp.getText().toString();
                // The name, age and sex labels must be non-empty; school and experience may be
                // empty.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(ageText) && !TextUtils.isEmpty(gender)){
                    // nothing changed: close without sending a request
                    if (familyName.equals(name) && age.equals(ageText) && (selectedSex == null || sex.equals(selectedSex)) && (selectedSchool == null || school.equals(selectedSchool)) && learnExperience.equals(selectedExperience)){
                        // Sex and school count as unchanged when never picked or picked with the
                        // old code. The birth date is compared only through its age text, so a new
                        // date that gives the same age text closes here and is not sent.
                        setResult(-Constants.StatusCode.SUCCESS.intValue());
                        finish();
                    }else {
                        Log.i("editMem", "onClick: ");
                        // When no option was picked, null is stored. fastjson's default output
                        // leaves null-valued map entries out, so those keys are then not in the
                        // JSON.
                        requestParams.put("sex",selectedSex);
                        requestParams.put("school",selectedSchool);
                        // requestParams is serialized with fastjson and sent with
                        // Constants.jsonMediaType; onMember then handles the reply.
                        RequestBody body = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
                        editMemberPresenter.requestMember(body);
                    }

                }else {
                    // Only the first missing field is reported, checked in the order name, age,
                    // sex.
                    if (TextUtils.isEmpty(name)){
                        Toast.makeText(this, "请填写孩子姓名", Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(ageText)){
                        Toast.makeText(this, "请选择年龄", Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(gender)){
                        Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

}
