/*
 * Shows the last level of a three-step location picker. It sends a type "3" request for the "code"
 * extra, lists the returned rows under a header that shows the path chosen so far, and returns the
 * picked row to the caller. The presenter's replies arrive in onArea or onAreaError; onArea
 * refills areaList, which the adapter reads. A pick in the adapter's listener writes the result
 * onto the launching intent and finishes. The caller must pass "code", "province" and "city"
 * extras.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.AreaEntity;
import com.evviria.evviria.presenter.EditPositionPresenter;
import com.evviria.evviria.view.contract.AreaCallback;
import com.evviria.evviria.view.adapter.PositionListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EditPosAreaActivity extends BaseActivity implements View.OnClickListener,AreaCallback {
    @BindView(R.id.imgbtn_pos_area_back)
    ImageButton imgbtnPosAreaBack;
    @BindView(R.id.layout_pos_area_back)
    LinearLayout layoutPosAreaBack;
    @BindView(R.id.lv_edit_pos_area)
    ListView lvEditPosArea;
    /**
     * The launching intent is kept so the result can be written onto this same object, which means
     * the caller also gets back the extras it sent.
     */
    private Intent intent;
    private PositionListAdapter adapter;
    private Map<String, String> params = new HashMap<>();
    /**
     * The adapter shares this list, so onArea clears and refills it in place and never replaces
     * it.
     */
    private List<AreaEntity.ReturnObjBean> areaList=new ArrayList<>();

    @Override
    public void onArea(AreaEntity entity) {
        // Rows are replaced only on a success status; on any other status the old rows stay and
        // only the log line below runs.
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
    public void onClick(View view) {
        // The outer back layout swaps the arrow image and then falls through, with no break, into
        // the button case, so both targets close the screen.
        switch (view.getId()) {
            case R.id.layout_pos_area_back:
                imgbtnPosAreaBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_pos_area_back:
                finish();
                break;
        }
    }

    /**
     * 加载布局文件layout_id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pos_area;
    }

    /**
     * 在这个方法中初始化View
     */
    @Override
    public void initViews() {
        intent = getIntent();
        String code = intent.getStringExtra("code");
        String province = intent.getStringExtra("province");
        final String city = getIntent().getStringExtra("city");
        params.put("origin", "002002");
        params.put("code", code);
        params.put("type", "3");
        // The map's three fields become one JSON object whose key order follows HashMap iteration.
        RequestBody requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(params));

        Log.i("province", params.toString());
        EditPositionPresenter presenter = new EditPositionPresenter(this);
        presenter.requestEditPosition(requestBody);


        // The adapter gets the same "3" sent as the request type, so rows are drawn for the level
        // that was fetched.
        adapter = new PositionListAdapter(areaList, "3");
        View header =getLayoutInflater().inflate(R.layout.header_position, null);
        // The shared header layout's all-entries row and current-location row are hidden, so only
        // the path text shows.
        header.findViewById(R.id.tv_edit_pos_all).setVisibility(View.GONE);
        header.findViewById(R.id.layout_pos_location).setVisibility(View.GONE);
        final   TextView locationText= (TextView) header.findViewById(R.id.tv_item_pos_location);
        locationText.setText(province+"-"+city);
        // The header is added before setAdapter because older Android ListView versions need that
        // order.
        lvEditPosArea.addHeaderView(header);
        lvEditPosArea.setAdapter(adapter);
        final String finalProvince = province;
        // The row's codeName argument is ignored and the name is read again from areaList, so
        // position must index areaList. Example: province "P", city "C" and area "A" show "P-C-A"
        // in the header and return location "P C A" with the picked code as areaCode.
        adapter.setSelectListener(new PositionListAdapter.OnPositionSelectListener() {
            @Override
            public void onPositionSelected(View view, int position,String codeName,String code) {
                String areaName= areaList.get(position).getCodeName();
                locationText.setText(finalProvince + "-" + city + "-" +areaName);
                intent.putExtra("location", finalProvince + " "+city+" "+areaName);
                intent.putExtra("areaCode",code);
                // The SUCCESS status value is also used as the result code, and
                // EditPosCityActivity checks for exactly that value before passing the pick on.
                setResult(Constants.StatusCode.SUCCESS.intValue(), intent);
                finish();
            }
        });
        imgbtnPosAreaBack.setOnClickListener(this);
        layoutPosAreaBack.setOnClickListener(this);
    }
}
