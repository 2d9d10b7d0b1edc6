/*
 * Shows the middle level of the location picker. It sends a type "2" request for the passed-in
 * code, lists the rows under a header that shows the province name, and opens EditPosAreaActivity
 * for the picked row. When that screen comes back with a success result, its location and areaCode
 * are copied onto this screen's launching intent along with the stored cityCode. This screen then
 * finishes with the same success code. The province and cityCode fields carry state from start-up
 * and from the last pick to the moment the result returns.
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

public class EditPosCityActivity extends BaseActivity implements View.OnClickListener,AreaCallback {
    @BindView(R.id.imgbtn_pos_city_back)
    ImageButton imgbtnPosCityBack;
    @BindView(R.id.layout_pos_city_back)
    LinearLayout layoutPosCityBack;
    @BindView(R.id.lv_edit_pos_city)
    ListView lvEditPosCity;
    /**
     * province comes from the launching intent. cityCode holds the code of the last picked row so
     * it can be added to the result after the child screen returns.
     */
    private String province, cityCode;
    /**
     * The launching intent is reused as the result intent, so the extras the caller sent travel
     * back with the new ones.
     */
    private Intent intent;
    private PositionListAdapter adapter;
    private Map<String, String> params = new HashMap<>();
    private List<AreaEntity.ReturnObjBean> areaList = new ArrayList<>();
    @Override
    public void onArea(AreaEntity entity) {
        // Rows are replaced only on a success status; on any other status the old list stays.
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
        Log.d("9999", "地址1========================");
        // Only request code 1, the one used to open the area screen, is handled, and only with the
        // SUCCESS result code; any other result leaves this screen open.
        switch (requestCode) {
            case 1:
                Log.d("9999", "地址2========================");
                if (resultCode == Constants.StatusCode.SUCCESS.intValue()) {
                    Log.d("9999", "地址3========================");
                    String location = data.getStringExtra("location");
                    String areaCode = data.getStringExtra("areaCode");
                    Log.d("9999", "地址是========================" + location);
                    intent.putExtra("location", location);
                    // cityCode was stored when the row was picked, before the area screen opened,
                    // so it belongs to the city this result came through.
                    intent.putExtra("cityCode", cityCode);
                    intent.putExtra("areaCode", areaCode);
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
            // The outer back layout swaps the arrow image and then falls through into the button
            // case, so both targets call finish.
            case R.id.layout_pos_city_back:
                imgbtnPosCityBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_pos_city_back:
                finish();
                break;
        }
    }

    /**
     * 加载布局文件layout_id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pos_city;
    }

    /**
     * 在这个方法中初始化View
     */
    @Override
    public void initViews() {
        intent = getIntent();
        String code = intent.getStringExtra("code");
        province = intent.getStringExtra("province");
        params.put("origin", "002002");
        params.put("code", code);
        // Type "2" is sent with the code received from the level above, and the adapter below is
        // built with the same "2".
        params.put("type", "2");
        RequestBody requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(params));

        Log.i("province", params.toString());
        EditPositionPresenter presenter = new EditPositionPresenter(this);
        presenter.requestEditPosition(requestBody);
        adapter = new PositionListAdapter(areaList, "2");
        View header = getLayoutInflater().inflate(R.layout.header_position, null);
        header.findViewById(R.id.tv_edit_pos_all).setVisibility(View.GONE);
        header.findViewById(R.id.layout_pos_location).setVisibility(View.GONE);
        ((TextView) header.findViewById(R.id.tv_item_pos_location)).setText(province);
        // Only the path text of the header stays visible, showing just the province at this level;
        // it is added before setAdapter, the order older ListView versions need.
        lvEditPosCity.addHeaderView(header);
        lvEditPosCity.setAdapter(adapter);

        imgbtnPosCityBack.setOnClickListener(this);
        layoutPosCityBack.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        // The listener is set again on each onStart and replaces the previous one, so the adapter
        // must already exist from initViews by then. A pick stores its code as cityCode, then
        // opens the area screen under request code 1 with that code, the province, and the row's
        // name from areaList as the city.
        adapter.setSelectListener(new PositionListAdapter.OnPositionSelectListener() {
            @Override
            public void onPositionSelected(View view, int position, String codeName, String code) {
                cityCode = code;
                String areaName = areaList.get(position).getCodeName();
                Intent intent = new Intent(EditPosCityActivity.this, EditPosAreaActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("province", province);
                intent.putExtra("city", areaName);
                startActivityForResult(intent, 1);
            }
        });
        super.onStart();
    }
}
