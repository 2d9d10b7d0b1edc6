/*
 * Screen for choosing a city. initViews reads the previously chosen city from the intent, starts a
 * Baidu location client, requests the city table and shows a loading dialog. The city-table result
 * fills an indexed city list and a list of pinyin initials that scrolls it. Each location fix is
 * sent as longitude and latitude to locationPresenter, and the current-city result fills the
 * current-city label and the hot-city grid. It may also ask whether to switch cities. Choices are
 * returned to the caller as the extras "now_city" and "cityCode" with RESULT_OK.
 */
package com.evviria.evviria.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.location.BDLocationListener;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.CityGridAdapter;
import com.evviria.evviria.adapter.LetterAdapter;
import com.evviria.evviria.adapter.ListViewAdapter;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.base.MyListView;
import com.evviria.evviria.bean.QueryCityListBeans;
import com.evviria.evviria.bean.QueryCityTableBeans;
import com.evviria.evviria.bean.QueryNowCityBeans;
import com.evviria.evviria.presenter.CityTablePresenter;
import com.evviria.evviria.presenter.FeaturePresenter;
import com.evviria.evviria.presenter.NowCityPresenter;
import com.evviria.evviria.view.contract.CityTableCallback;
import com.evviria.evviria.view.contract.CityTableView;
import com.evviria.evviria.view.contract.FeatureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PositionActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        CityTableCallback, CityTableView,FeatureView{

    private RelativeLayout backLayout;
    private TextView nowCityText;
    private GridView nowCityGrid;

    /**
     * Backing list of hotCityAdapter; it is filled in place so that notifyDataSetChanged shows new
     * entries.
     */
    private List<QueryNowCityBeans.ReturnObjBean.HotListBean> hotCityList;
    private ListView cityListView;
    private List<String> cityNames;

    /**
     * One pinyin initial per city-table row, in the same order. Both list adapters are built from
     * it, so a position in the letter list is also a position in the city list.
     */
    private String[] pinyinInitials;
    private List<QueryCityTableBeans.ReturnObjBean> cityTableList;

    private List<QueryCityListBeans.ReturnObjBean> cityList;

    private Map<String, String> requestParams;
    private NowCityPresenter locationPresenter;

    private ListViewAdapter cityAdapter;
    private LetterAdapter letterAdapter;

    private CityTablePresenter nowCityPresenter;
    private FeaturePresenter cityTablePresenter;
    private CityGridAdapter hotCityAdapter;
    private ProgressDialog loadingDialog;

    private Map<String, String> cityTableParams;
    private ListView positionListView;

    private MyListView letterListView;
    /**
     * City name and code received from the caller in the intent; they are returned unchanged when
     * the user declines to switch.
     */
    private String originalCity;
    private String originalCityCode;
    /**
     * "无" marks a failed lookup; the current-city label checks it before returning a result.
     */
    private String nowCityName;
    private String nowCityCode;
    private LinearLayout nowLayout;//当前城市布局

    private RequestBody locationBody;
    private RequestBody locationRequestBody;
    private Map<String, String> locationParams;

    /**
     * Whole-degree truncations of the last fix, used only in a log line.
     */
    private int lastLongitude, lastLatitude;

    //定位客户端
    private LocationClient locationClient = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_position;
    }

    /**
     * Dismisses the loading dialog shown in initViews, appends the rows, derives one initial per
     * row and only then creates both adapters, since each adapter takes the array.
     */
    @Override
    public void onCityTableLoaded(QueryCityTableBeans beans) {
        loadingDialog.dismiss();
        Log.d("9999", beans.toString());

        if (beans.getReturnObj().size() != 0) {
            cityTableList.addAll(beans.getReturnObj());
            Log.d("9999", cityTableList.size() + "");
            // The array is sized to the whole accumulated list, so the loop below fills every
            // slot.
            pinyinInitials = new String[cityTableList.size()];
        }

        for (int i = 0; i < cityTableList.size(); i++) {
            pinyinInitials[i] = cityTableList.get(i).getPym();
        }
        cityAdapter = new ListViewAdapter(PositionActivity.this, pinyinInitials, cityTableList,
                PositionActivity.this);
        cityListView.setAdapter(cityAdapter);
        // The city list shares this click handler, but onItemClick has no case for its id, so taps
        // on it do nothing there.
        cityListView.setOnItemClickListener(PositionActivity.this);
        cityListView.setFocusable(false);

        letterAdapter = new LetterAdapter(pinyinInitials,PositionActivity.this);
        positionListView.setAdapter(letterAdapter);
        positionListView.setOnItemClickListener(PositionActivity.this);
        positionListView.setFocusable(false);
    }

    /**
     * Also dismisses the loading dialog, so a failed request does not leave the spinner open.
     */
    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void initLocationOption() {
        LocationClientOption locationOption = new LocationClientOption();
        //设置定位模式为高精度
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll：百度经纬度坐标
        locationOption.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms, together with the address, location description and nearby
        // POI list that the listener logs.
        locationOption.setScanSpan(1000);
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);
        locationOption.setLocationNotify(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.setIgnoreKillProcess(false);
        locationOption.SetIgnoreCacheException(false);
        locationOption.setEnableSimulateGps(false);
        locationClient.setLocOption(locationOption);
    }

    /**
     * A null result or an empty current list both set the "无" marker and an empty code. Otherwise
     * the first entry of the current list becomes the current city.
     */
    @Override
    public void onNowCityLoaded(QueryNowCityBeans beans) {
        nowCityText.setVisibility(View.VISIBLE);
        if (beans == null) {
            nowCityText.setText("无");
            nowCityName = "无";
            nowCityCode = "";
        } else {
            Log.d("9999", beans.toString());
            if (beans.getReturnObj().getCurrentList() == null) {
                nowCityText.setText("无");
                nowCityName = "无";
                nowCityCode = "";
            } else {
                nowCityName = beans.getReturnObj().getCurrentList().get(0).getCodeName();
                nowCityCode = beans.getReturnObj().getCurrentList().get(0).getCode();

                nowCityText.setText(nowCityName);

                // 定位城市与之前选择的城市不同时询问是否切换
                if (!originalCity.equals(beans.getReturnObj().getCurrentList().get(0).getCodeName())) {
                    new AlertDialog.Builder(PositionActivity.this)
                            .setTitle("提示")
                            .setMessage("现在定位的城市与您之前选择城市不一致噢，是否要切换呢？")
                            .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    nowCityText.setText(nowCityName);

                                    Intent intent = new Intent();
                                    intent.putExtra("now_city", nowCityName);
                                    intent.putExtra("cityCode", nowCityCode);
                                    Log.d("9999", "cityCode===========" + nowCityCode);
                                    setResult(RESULT_OK, intent);
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent intent = new Intent();
                                    intent.putExtra("now_city", originalCity);
                                    intent.putExtra("cityCode", originalCityCode);
                                    Log.d("9999", "cityCode===========" + originalCityCode);
                                    setResult(RESULT_OK, intent);
                                    dialog.cancel();
                                }
                            }).show();
                }
            }
            // Appends rather than replaces, so repeated results add to the grid.
            if (beans.getReturnObj().getHotList() != null) {
                hotCityList.addAll(beans.getReturnObj().getHotList());
                hotCityAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Unregistering the listener and stopping the client ends location callbacks before the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        nowCityText = (TextView) findViewById(R.id.now_city);
        nowCityGrid = (GridView) findViewById(R.id.now_city_grid);
        backLayout = (RelativeLayout) findViewById(R.id.layout_last_back);
        cityListView = (ListView) findViewById(R.id.city_a);
        positionListView = (ListView) findViewById(R.id.position_list);
        letterListView = (MyListView)findViewById(R.id.list_letter);
        nowLayout = (LinearLayout)findViewById(R.id.now_layout);

        // Created before start() because the location listener writes the coordinates into this
        // map.
        locationParams = new HashMap<>();

        Intent intent = getIntent();
        originalCity = intent.getStringExtra("cityName");
        originalCityCode = intent.getStringExtra("cityCode");

        //初始化定位
        locationClient = new LocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.registerLocationListener(locationListener);
        //初始化定位参数
        initLocationOption();
        // Fixes are delivered to locationListener, which stops the client after its first fix.
        locationClient.start();

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PositionActivity.this.finish();
            }
        });

        // Returns the located city and closes the screen, unless the lookup produced the "无"
        // marker, in which case it shows a toast.
        nowCityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("无".equals(nowCityName)){
                    Toast.makeText(PositionActivity.this,"定位失败",Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("now_city", nowCityName);
                    intent.putExtra("cityCode", nowCityCode);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        cityList = new ArrayList<>();
        cityNames = new ArrayList<>();

        cityTableParams = new HashMap<>();

        cityTablePresenter = new FeaturePresenter(this);
        // Every request body carries the same "origin" value.
        cityTableParams.put("origin", "002002");


        cityTableList = new ArrayList<>();

        requestParams = new HashMap<>();
        nowCityPresenter = new CityTablePresenter(this);
        requestParams.put("origin", "002002");

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("数据加载中...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        // The dialog stays up until onCityTableLoaded or onError dismisses it; tapping outside it
        // also closes it.
        loadingDialog.show();
        // The parameter map is serialised to a JSON string with fastjson and sent as an
        // application/json body.
        locationBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                com.alibaba.fastjson.JSON.toJSONString(requestParams));
        nowCityPresenter.requestCityTable(locationBody);
        hotCityList = new ArrayList<>();

        locationParams.put("origin", "002002");
        locationPresenter = new NowCityPresenter(this);
        // The adapter wraps the list created just above, which onNowCityLoaded later fills.
        hotCityAdapter = new CityGridAdapter(hotCityList, this);
        nowCityGrid.setAdapter(hotCityAdapter);
        nowCityGrid.setOnItemClickListener(this);

    }

    //声明定位回调监听器
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The StringBuffer only collects a text summary for the log; the city lookup uses just
            // the coordinates.
            StringBuffer sb = new StringBuffer(256);

            sb.append("time : ");
            sb.append(location.getTime());    //获取定位时间
            sb.append("\nerror code : ");
            sb.append(location.getLocType());    //获取类型类型 161 : 表示网络定位结果   61 : GPS定位结果 ; 66: 离线定位结果
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());    //获取纬度信息

            // A cast truncates toward zero, so 116.40 becomes 116. The request below sends the
            // full-precision values as strings.
            lastLongitude = (int)location.getLongitude();
            lastLatitude = (int)location.getLatitude();
            locationParams.put("longitude", location.getLongitude() + "");
            locationParams.put("latitude", location.getLatitude() + "");

            locationRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    com.alibaba.fastjson.JSON.toJSONString(locationParams));
            Log.d("9999", "定位信息表------------" + locationParams.toString());
            // Sends the coordinates for the current-city lookup; its result arrives in
            // onNowCityLoaded.
            locationPresenter.loadNowCity(locationRequestBody);
            Log.d("9999", "金纬度---------" + lastLongitude + "--------" + lastLatitude);

            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());    //获取经度信息
            sb.append("\nradius : ");
            sb.append(location.getRadius());    //获取定位精准度

            // Adds fields that depend on the fix type: speed, satellite count, altitude and
            // direction for GPS, carrier for network, and a description for each failure type.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                // GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());    //获取卫星数
                sb.append("\nheight : ");
                sb.append(location.getAltitude());    //获取海拔高度信息
                sb.append("\ndirection : ");
                sb.append(location.getDirection());    //获取方向信息
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());    //获取地址信息
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());    //获取地址信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());    //获取运营商信息
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");

            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                // 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");

            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");


            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");

            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");

            }

            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());    //位置语义化信息

            // May be null when no nearby POIs are returned, hence the check.
            List<Poi> list = location.getPoiList();// 周边POI信息
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }

            Log.i("BaiduLocationApiDem", sb.toString());
            Log.d("9999", sb.toString());
            // Stopping after the first callback means only one fix is looked up, even though the
            // scan period is 1000 ms.
            locationClient.stop();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Letter-list taps scroll the city list to the same position, which works because both
        // lists come from pinyinInitials. Hot-grid taps return that city and close the screen.
        switch (adapterView.getId()){
            case R.id.position_list:
                cityListView.setFocusable(true);
                cityListView.setSelected(true);
                cityListView.smoothScrollToPosition(i,0);
                cityListView.setSelection(i);
                break;
            case R.id.now_city_grid:
                Intent intent = new Intent();
                intent.putExtra("now_city", hotCityList.get(i).getCodeName());
                Log.d("9999", "选择的城市" + hotCityList.get(i).getCodeName());
                intent.putExtra("cityCode", hotCityList.get(i).getCode());
                Log.d("9999", "选择的城市的code" + hotCityList.get(i).getCode());
                setResult(RESULT_OK,intent);
                finish();
        }
    }
}
