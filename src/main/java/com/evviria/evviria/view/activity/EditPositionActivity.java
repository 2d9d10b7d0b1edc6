/*
 * Opens the location picker at its top level. It sends a type "1" request with an empty code,
 * lists the returned rows, and opens EditPosCityActivity for the picked row. When the city and
 * area screens come back with a success result, their location, areaCode and cityCode extras are
 * copied onto this screen's launching intent, with the stored provinceCode added. This screen then
 * returns that intent with the same success code. The presenter's replies reach onArea, which
 * updates areaList, or onAreaError, which shows a toast.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.AreaEntity;
import com.evviria.evviria.bean.QueryNowCityBeans;
import com.evviria.evviria.presenter.EditPositionPresenter;
import com.evviria.evviria.view.contract.CityTableCallback;
import com.evviria.evviria.view.contract.AreaCallback;
import com.evviria.evviria.view.adapter.PositionListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EditPositionActivity extends BaseActivity implements View.OnClickListener,
        CityTableCallback, AreaCallback {
    @BindView(R.id.imgbtn_pos_back)
    ImageButton imgbtnPosBack;
    @BindView(R.id.layout_pos_back)
    LinearLayout layoutPosBack;
    @BindView(R.id.lv_edit_pos)
    ListView lvEditPos;
    private PositionListAdapter adapter;
    /**
     * The level is sent in the request and also given to the adapter; it is set once in initViews
     * so the two agree.
     */
    private String type;
    private RequestBody requestBody;
    private EditPositionPresenter presenter;
    private Map<String, String> params = new HashMap<>();
    private List<AreaEntity.ReturnObjBean> areaList = new ArrayList<>();
    private int longitude = 116;
    private int latitude = 39;
    /**
     * Holds the code of the last picked top-level row so it can be added to the final result.
     */
    private String provinceCode;
    @Override
    public void onNowCityLoaded(QueryNowCityBeans bean) {

    }

    @Override
    public void onArea(AreaEntity entity) {
        // Rows are replaced only on a success status; otherwise the previous rows stay.
        if (entity.getStatusCode() == Constants.StatusCode.SUCCESS.intValue()) {
            areaList.clear();
            areaList.addAll(entity.getReturnObj());
            adapter.notifyDataSetChanged();
        }
        Log.i("areaEntity", entity.toString());
    }

    @Override
    public void onAreaError(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used to open the city screen. Other request codes and
        // non-success results reach super with no effect here.
        switch (requestCode) {
            case 1:
                if (resultCode == Constants.StatusCode.SUCCESS.intValue()) {

                    String location = data.getStringExtra("location");
                    String areaCode = data.getStringExtra("areaCode");
                    String cityCode = data.getStringExtra("cityCode");
                    // The launching intent becomes the result intent. Example: picking code P,
                    // then city C, then area A returns provinceCode P, cityCode C, areaCode A and
                    // the location text built by the area screen.
                    Intent intent = getIntent();
                    intent.putExtra("location", location);
                    intent.putExtra("areaCode", areaCode);
                    intent.putExtra("cityCode", cityCode);
                    intent.putExtra("provinceCode", provinceCode);
                    setResult(Constants.StatusCode.SUCCESS.intValue(), intent);
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The outer back layout changes the arrow image and then falls through into the button
            // case, so both targets finish the screen.
            case R.id.layout_pos_back:
                imgbtnPosBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_pos_back:
                finish();
                break;
        }
    }

    /**
     * 加载布局文件layout_id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_position;
    }

    /**
     * 在这个方法中初始化View
     */
    @Override
    public void initViews() {
        type = "1";
        params.put("origin", "002002");
        // The top level sends an empty code, where the deeper screens send the code picked one
        // level up.
        params.put("code", "");
        params.put("type", type);
        requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(params));
        Log.i("province", params.toString());
        presenter = new EditPositionPresenter(this);
        presenter.requestEditPosition(requestBody);
        adapter = new PositionListAdapter(areaList, type);
        // No header is added at this level, unlike the city and area screens.
        lvEditPos.setAdapter(adapter);
        imgbtnPosBack.setOnClickListener(this);
        layoutPosBack.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        // The listener is set again on each onStart, so the adapter must already exist from
        // initViews. A pick stores provinceCode first, then opens the city screen with the code
        // and the row's name from areaList as "province".
        adapter.setSelectListener(new PositionListAdapter.OnPositionSelectListener() {
            @Override
            public void onPositionSelected(View view, int position,String codeName,String code) {
                provinceCode = code;
                Log.i("province", "click-" + position);
                String areaName = areaList.get(position).getCodeName();
                Intent intent = new Intent(EditPositionActivity.this, EditPosCityActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("province", areaName);
                startActivityForResult(intent, 1);
            }
        });
        super.onStart();
    }

}
