/*
 * Runs a trial-lesson booking screen. initViews wires the views and sends three requests through
 * presenters: the consultation phone, the customer profile and the family list. The presenters
 * answer through the callbacks this activity implements. Choosing a contact, a family or a course
 * type writes into submitParams and calls refreshSubmitState, which enables submission only when
 * familyId, contactTel and categoryName are all set. submit sends one booking at a time, and
 * onTryToListen either opens the success screen or shows the server message. onActivityResult
 * takes the edited contact (request code 0) or reloads families after a member is built
 * (requestCodeBuildMember).
 */
package com.evviria.evviria.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.FamilyGridAdapter;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.utils.MyGirdView;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.bean.QueryFamilyBeans;
import com.evviria.evviria.bean.TryToListenBeans;
import com.evviria.evviria.presenter.ServicePresenter;
import com.evviria.evviria.presenter.FamilyPresenter;
import com.evviria.evviria.presenter.TryToListenPresenter;
import com.evviria.evviria.presenter.CustomerPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.CallServiceView;
import com.evviria.evviria.view.contract.CustomerView;
import com.evviria.evviria.view.contract.BalanceView;
import com.evviria.evviria.view.contract.NetworkView;
import com.evviria.evviria.view.contract.IdListView;
import com.evviria.evviria.view.contract.BaseDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyTryListenActivity extends BaseActivity implements AdapterView.OnItemClickListener,CallServiceView,CustomerView,
        BalanceView,NetworkView,IdListView,BaseDataView {

    private String contactName; //联系人名字
    /**
     * One of the three values refreshSubmitState requires; it stays null until the profile has a
     * mobile or the editor returns a number.
     */
    private String contactTel; //联系电话
    private LinearLayout backLayout;
    private RelativeLayout editorLayout;
    private TextView contactNameView;
    private TextView contactTelView;
    private TextView listenNumberView;
    private RelativeLayout toJoinLayout;
    private RelativeLayout nowJoinLayout;
    private RelativeLayout nowToJoinLayout;
    private RelativeLayout callNumberLayout;
    private Button tryButton;
    /**
     * Passed to the editor as its starting values; they stay empty strings until onCustomerLoaded
     * finds a nickname or mobile.
     */
    private String editName="";
    private String editTel="";


    private RelativeLayout groupLayout;
    private RelativeLayout oneToOneLayout;
    private RelativeLayout myOrderLayout;
    private TextView groupTextView;
    private TextView oneTextView;
    private Map<String,String>configParams;
    private ServicePresenter configPresenter;
    /**
     * Set by onCallService; the dialog shows it and dials it only when it is non-empty.
     */
    private String consultPhone; //咨询电话
    private RequestBody configBody;
    private Map<String,String>customerParams;
    private CustomerPresenter customerPresenter;
    private RequestBody customerBody;
    //选择家庭相关参数
    private List<QueryFamilyBeans.ReturnObjBean.ResultBean> familyList;
    /**
     * Passed unchanged to FamilyGridAdapter along with initialCategory.
     */
    private String adapterHint="";
    private String initialCategory="1";

    private FamilyPresenter familyPresenter;//查询家庭接口
    private Map<String,String>familyQueryParams;
    private RequestBody familyBody;
    private FamilyGridAdapter familyAdapter;
    private MyGirdView familyGridView;
    /**
     * Created once in initViews and reused; its layout and button listeners are set again each
     * time it is shown.
     */
    private AlertDialog contactDialog = null;

    /**
     * The booking request body. custId and origin are set in initViews; contactMan and tel,
     * familyId and categoryId are added as the user chooses them.
     */
    private Map<String, String> submitParams;
    private TryToListenPresenter submitPresenter;
    private RequestBody submitBody;
    private Map<String, ?> loginInfo;

    /**
     * True from submit until onTryToListen runs, so taps in between send nothing.
     */
    private boolean isLoading = false;

    /**
     * Request code for BuildMemberActivity, kept apart from the editor's code 0 so
     * onActivityResult can tell the two results apart.
     */
    final private  int requestCodeBuildMember=2432;
    private boolean canSubmit=false;
    private String familyId;
    /**
     * Grid index of the chosen family, or -1 for none; onItemClick uses it to reset the previous
     * highlight.
     */
    private int selectedPosition=-1;
    /**
     * Set only by the two course-type buttons; refreshSubmitState treats null as no course chosen.
     */
    private String categoryName;

    @Override
    public void onBuyStatusLoaded(String value) {

    }

    @Override
    public void onSelectedListLoaded(List<Integer> value) {

    }

    /**
     * Stores the returned config value as consultPhone for the call dialog and shows it under the
     * form.
     */
    @Override
    public void onCallService(CallServiceEntity queryCallServiceBean) {
        Log.d("9999",queryCallServiceBean.toString());
        consultPhone=queryCallServiceBean.getReturnObj().getConfigValue();
        listenNumberView.setText("如有疑问请拨打："+queryCallServiceBean.getReturnObj().getConfigValue());
    }

    /**
     * Fills the contact fields from the profile. An empty or null nickname keeps the placeholder
     * and leaves contactMan out of submitParams. An empty or null mobile keeps contactTel null,
     * which keeps submission off.
     */
    @Override
    public void onCustomerLoaded(QueryCustomerBeans queryCustomerBeans) {
        Log.d("9999",queryCustomerBeans.toString());
        if (queryCustomerBeans!=null) {
            if (queryCustomerBeans.getReturnObj()!=null) {

                if (queryCustomerBeans.getReturnObj().getNickname() != null
                        && !"".equals(queryCustomerBeans.getReturnObj().getNickname())) {

                    contactNameView.setText(queryCustomerBeans.getReturnObj().getNickname());
                    submitParams.put("contactMan", queryCustomerBeans.getReturnObj().getNickname());
                    contactName = queryCustomerBeans.getReturnObj().getNickname();
                    editName = queryCustomerBeans.getReturnObj().getNickname();
                } else {
                    contactNameView.setText("联系人");
                }

                if (queryCustomerBeans.getReturnObj().getCustMobile() != null
                        && !"".equals(queryCustomerBeans.getReturnObj().getCustMobile())) {

                    contactTelView.setText(queryCustomerBeans.getReturnObj().getCustMobile());
                    submitParams.put("tel", queryCustomerBeans.getReturnObj().getCustMobile());
                    contactTel = queryCustomerBeans.getReturnObj().getCustMobile();
                    editTel = queryCustomerBeans.getReturnObj().getCustMobile();
                } else {
                    contactTelView.setText("联系电话");
                }
            }
        }

        // Runs whether or not anything was filled, so the button always matches the current state.
        refreshSubmitState();

    }

    @Override
    public void onError(String value) {

    }

    /**
     * Refills familyList in place rather than replacing it, because the adapter holds the same
     * list object. A null returnObj leaves the grid as it was.
     */
    @Override
    public void onFamilyListLoaded(QueryFamilyBeans queryFamilyBeans) {
        if (queryFamilyBeans.getReturnObj() != null) {
            List<QueryFamilyBeans.ReturnObjBean.ResultBean> familyBeen = queryFamilyBeans.getReturnObj().getResult();
            familyList.clear();
            familyList.addAll(familyBeen);
            Log.d("9999", queryFamilyBeans.toString());
            familyAdapter.notifyDataSetChanged();
            Log.d("try", "onQueryFamilyListener: " + familyList.toString());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the editor opened from editorLayout; its "name" and "number" extras become
        // both the shown contact and the submitted contactMan and tel.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            contactNameView.setText(data.getStringExtra("name"));
            Log.d("9999",data.getStringExtra("name"));
            contactTelView.setText(data.getStringExtra("number"));
            contactName = data.getStringExtra("name");
            contactTel = data.getStringExtra("number");
            submitParams.put("contactMan",data.getStringExtra("name"));
            submitParams.put("tel",data.getStringExtra("number"));
            refreshSubmitState();
        }

        // After a member is built, reloads page 1 with up to 100 families; familyQueryParams still
        // holds custId and origin from initViews.
        if(requestCode==requestCodeBuildMember&&resultCode== Constants.StatusCode.SUCCESS.intValue()){ //标识刷新数据
            familyQueryParams.put("pageNo", "1");
            familyQueryParams.put("pageSize", "100");
            familyBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(familyQueryParams));
            familyPresenter.loadFamily(familyBody);
            Log.d("try", "onActivityResult: " + familyQueryParams.toString());
        }
    }
    /**
     * First clears the highlight on the previous choice, then either selects the clicked family or
     * opens the member-building screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (-1 != selectedPosition) {
            TextView text = (TextView)familyGridView.getChildAt(selectedPosition).findViewById(R.id.family_grid_tv);
            text.setBackgroundResource(R.drawable.rectangle_three_background);
            text.setTextColor(Color.parseColor("#888888"));
        }

        // A click at index familyList.size() opens BuildMemberActivity; with three families,
        // indexes 0 to 2 select a family and index 3 opens it. When the list is empty, any click
        // opens it.
        if (familyList.size() != 0 && position != familyList.size()) {
            TextView text = (TextView)familyGridView.getChildAt(position).findViewById(R.id.family_grid_tv);
            text.setTextColor(Color.parseColor("#d3322a"));
            // familyId is what refreshSubmitState checks and what is sent; selectedPosition lets
            // the next click undo this highlight.
            familyId=familyList.get(position).getFamilyId();
            selectedPosition=position;
            view.setSelected(true);
            submitParams.put("familyId",familyId);
            refreshSubmitState();
        }else {
            Intent intent=new Intent(MyTryListenActivity.this,BuildMemberActivity.class);
            startActivityForResult(intent,requestCodeBuildMember);
        }

    }


    /**
     * Clears isLoading before anything else, so a null or failed reply lets the user submit again.
     */
    @Override
    public void onTryToListen(TryToListenBeans tryToListenBeans) {
        isLoading = false;
        if (tryToListenBeans == null) {
            return;
        }
        Log.d("9999",tryToListenBeans.toString());
        if (tryToListenBeans.getStatusCode()== Constants.StatusCode.SUCCESS) {
            // Passes the contact, phone, course name, creation time and family name from the reply
            // to the success screen.
            Intent intent=new Intent(MyTryListenActivity.this,MyOrderSuccessActivity.class);
            intent.putExtra("man",tryToListenBeans.getReturnObj().getAuditionApply().getContactMan());
            intent.putExtra("num",tryToListenBeans.getReturnObj().getAuditionApply().getTel());
            intent.putExtra("type",tryToListenBeans.getReturnObj().getAuditionApply().getCategoryName());
            intent.putExtra("time",tryToListenBeans.getReturnObj().getAuditionApply().getCreateDateN());
            intent.putExtra("name",tryToListenBeans.getReturnObj().getCustFamily().getFamilyName());
            startActivity(intent);
            // Closes this screen so Back from the success screen does not return to the finished
            // form.
            finish();
        }else {
            // On any other status the server's message is shown and the form stays as filled, so
            // it can be submitted again.
            Toast.makeText(MyTryListenActivity.this,tryToListenBeans.getReturnObj().getMsg(),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void initViews() {
        backLayout= (LinearLayout) findViewById(R.id.try_listen_back);
        editorLayout= (RelativeLayout) findViewById(R.id.try_editor);
        familyGridView= (MyGirdView) findViewById(R.id.tyr_listen_grid);
        contactNameView= (TextView) findViewById(R.id.try_name);
        contactTelView= (TextView) findViewById(R.id.try_number);
        listenNumberView= (TextView) findViewById(R.id.listen_number);
        toJoinLayout= (RelativeLayout) findViewById(R.id.to_join);
        nowJoinLayout= (RelativeLayout) findViewById(R.id.now_join);
        nowToJoinLayout= (RelativeLayout) findViewById(R.id.now_to_join);
        callNumberLayout= (RelativeLayout) findViewById(R.id.call_number);
        tryButton= (Button) findViewById(R.id.try_btn);

        groupLayout= (RelativeLayout) findViewById(R.id.group_relative);
        oneToOneLayout= (RelativeLayout) findViewById(R.id.oneTo_relative);
        groupTextView= (TextView) findViewById(R.id.group_tv);
        oneTextView= (TextView) findViewById(R.id.one_tv);
        myOrderLayout= (RelativeLayout) findViewById(R.id.my_order);

        // Starts gray because nothing is chosen yet; refreshSubmitState changes it from here on.
        tryButton.setBackgroundColor(Color.GRAY);



        // Built empty; its content view is set on each call-button click.
        contactDialog = new AlertDialog.Builder(this).create();

        // Both "join" layouts open BuildMemberActivity with requestCodeBuildMember, so a
        // successful result reloads the family grid.
        toJoinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyTryListenActivity.this,BuildMemberActivity.class);
                startActivityForResult(intent,requestCodeBuildMember);
            }
        });
        // Selects the group text and deselects the other, so only one course type shows as chosen.
        // categoryName is what refreshSubmitState checks, while categoryId is what is sent.
        groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupTextView.setSelected(true);
                oneTextView.setSelected(false);
                categoryName="小组课";
                submitParams.put("categoryId","C02"); //课程类型
                refreshSubmitState();
            }
        });

        myOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyTryListenActivity.this,MyOrderListActivity.class);
                startActivity(intent);
            }
        });
        // Mirror of the group handler with the other category id and name; the last tapped type
        // wins in submitParams.
        oneToOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupTextView.setSelected(false);
                oneTextView.setSelected(true);
                categoryName="一对一";
                submitParams.put("categoryId","C01");
                refreshSubmitState();
            }
        });
        nowToJoinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyTryListenActivity.this,BuildMemberActivity.class);
                startActivityForResult(intent,requestCodeBuildMember);
            }
        });

        callNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Layout and listeners are set again on every click, so the dialog shows the
                // consultPhone held at that moment.
                contactDialog.show();
                contactDialog.getWindow().setContentView(R.layout.dialog_contact);
                TextView tv = (TextView) contactDialog.getWindow().findViewById(R.id.tv_contact_phone);
                tv.setText(consultPhone);
                contactDialog.getWindow().findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactDialog.dismiss();
                    }
                });
                contactDialog.getWindow().findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // consultPhone is null until onCallService answers; in that case the
                        // dialog just closes. ACTION_DIAL opens the dialer with the number filled
                        // in without placing the call.
                        if (consultPhone != null && !"".equals(consultPhone)) {
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + consultPhone));
                            startActivity(intent);
                        }
                        contactDialog.dismiss();
                    }
                });
            }
        });
        // Asks for the consultation phone; the reply arrives in onCallService.
        configParams=new HashMap<>();
        configPresenter=new ServicePresenter(this);
        configParams.put("configCode","003001");
        configParams.put("origin", "002002");
        configBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(configParams));
        configPresenter.loadCallService(configBody);


        //初始化选择家族
        familyList = new ArrayList<>();

        // submitParams is created before the profile request, because onCustomerLoaded and every
        // click handler write into it.
        submitParams=new HashMap<>();
        loginInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");
        // String concatenation turns a missing custId into the text "null" rather than throwing.
        submitParams.put("custId",loginInfo.get("custId")+"");
        submitParams.put("origin", "002002");

        submitPresenter=new TryToListenPresenter(this);

        // Profile request; the reply goes to onCustomerLoaded, which may fill the contact and
        // enable submission.
        customerParams = new HashMap<>();
        customerParams.put("custId", loginInfo.get("custId") + "");
        customerParams.put("origin", "002002");
        customerPresenter = new CustomerPresenter(this);
        customerBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(customerParams));
        customerPresenter.loadCustomer(customerBody);

        // Family list request: first page, up to 100 entries; the reply goes to
        // onFamilyListLoaded.
        familyQueryParams = new HashMap<>();
        familyQueryParams.put("custId", loginInfo.get("custId")+"");
        familyQueryParams.put("pageNo", "1");
        familyQueryParams.put("pageSize", "100");
        familyQueryParams.put("origin", "002002");
        familyPresenter=new FamilyPresenter(this);
        familyBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(familyQueryParams));
        familyPresenter.loadFamily(familyBody);
        // The adapter shares familyList, which onFamilyListLoaded refills in place.
        familyAdapter = new FamilyGridAdapter(familyList, MyTryListenActivity.this, adapterHint, this, initialCategory,0, this);
        familyGridView.setAdapter(familyAdapter);
        familyGridView.setFocusable(false);
        // Grid clicks go to onItemClick, which handles both choosing a family and adding one.
        familyGridView.setOnItemClickListener(this);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the editor with the contact loaded from the profile, under request code 0.
        editorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyTryListenActivity.this,MyEditorActivity.class);
                intent.putExtra("name_two",editName);
                intent.putExtra("name_tel",editTel);
                startActivityForResult(intent,0);
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.try_listen_item;
    }

    // Enables the submit button once a family, a phone number and a course type are chosen
    public void refreshSubmitState(){
        // contactName is not checked, so a phone number alone counts as a contact. For example,
        // after the profile gives a mobile and a family is tapped, the button stays gray until a
        // course type is tapped.
        if (familyId!=null&&contactTel!=null&&categoryName!=null) {
            canSubmit=true;
            tryButton.setBackgroundColor(Color.parseColor("#dd4949"));
        } else {
            canSubmit=false;
            tryButton.setBackgroundColor(Color.GRAY);
        }

    }

    /**
     * Rebuilds the body on every call, so the latest submitParams are sent. Does nothing while
     * canSubmit is false or while a booking request is still waiting for its reply.
     */
    public void submit(View v) {
        // isLoading is set before the request goes out, so a second tap before the reply is
        // ignored.
        if(canSubmit && !isLoading){
            isLoading = true;
            submitBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(submitParams));
            submitPresenter.queryTryToListen(submitBody);
        }
    }
}
