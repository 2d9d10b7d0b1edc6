/*
 * Requests stores using the device position and lists them, passing a tapped store's details to
 * the host activity. onCreate starts a location client. The first position fix adds longitude and
 * latitude to the shared request parameters, asks the presenter for stores, and then stops the
 * client. onStoresLoaded replaces the store list and builds a new adapter that also receives the
 * selected row and the location status. setUserVisibleHint rebuilds that adapter whenever the page
 * becomes visible after its view exists.
 */
package com.evviria.evviria.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.location.BDLocationListener;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.StoresMessageAdapter;
import com.evviria.evviria.base.MyListView;
import com.evviria.evviria.bean.StoresMessageBeans;
import com.evviria.evviria.presenter.StoresMessagePresenter;
import com.evviria.evviria.view.contract.SmallDoorView;
import com.evviria.evviria.view.contract.StoreClickListener;
import com.evviria.evviria.view.contract.StoresView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的门店界面
 */

public class TwoStoresStudyFragment extends Fragment implements StoresView , StoreClickListener {

    private MyListView listView;
    private List<StoresMessageBeans.ReturnObjBean.ResultBean> stores;
    private Map<String, String> queryParams;
    private RequestBody requestBody;
    private StoresMessagePresenter presenter;
    private StoresMessageAdapter adapter;
    private SmallDoorView listener;
    /**
     * -1 means no row has been chosen yet; the value is passed to every new adapter and is updated
     * by onStoreClick.
     */
    private int selectedIndex = -1;
    private boolean firstLoad = true;   //视图创建之前为true
    private int locationStatus = 1;     //判断用户定位后的状态 ， 1为定位了，，，，-1为没有定位到
    private int pageNo = 1;
    private int refreshing = 0;

    /**
     * ---------------------------------关于定位-----------------------------------------
     */
    private LocationClient locationClient = null;
    /**
     * Runs on each position fix. The query is sent partway through and the client is stopped at
     * the end, so each delivered fix triggers one store request even though the options ask for a
     * fix every second.
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // The buffer only collects text for the log; nothing appended to it affects the
            // request.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");  //纬度
            sb.append(location.getLatitude());


            /**
             * 将经纬度放入地址信息表中   请求门店地址信息
             */
            queryParams.put("longitude", location.getLongitude() + "");
            // Coordinates are stored as decimal strings, so 116.4 becomes "116.4", and they
            // overwrite any earlier fix's values in the same map.
            queryParams.put("latitude", location.getLatitude() + "");

            /**
             * 判断用户是否定位到设备  定位到定位状态为1   未定位到定位状态为-1
             */
            String LON = location.getLongitude() + "";
            // The pieces join to "4.9E-324", which is how Double.toString prints Double.MIN_VALUE.
            // Only an exact textual match sets locationStatus to -1, and nothing here sets it back
            // to 1.
            if (("4.9" + "E" + "-" + "324").equals(LON)) {
                locationStatus = -1;
                Log.d("9999", "是否定位到===================" + locationStatus);
            }
            Log.d("9999", "金纬度--------------" + location.getLongitude() + location.getLatitude());


            // The body is built after both coordinates are in the map, so the request carries the
            // orgType, page and origin defaults from onCreate plus this fix.
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(queryParams));
            Log.d("9999", "门店地址信息表-------------" + queryParams.toString());
            presenter.queryStoresMessage(requestBody);


            sb.append("\nlontitude : ");//经度
            sb.append(location.getLongitude());
            sb.append("\nradius : ");    //半径
            sb.append(location.getRadius());
            // The type codes below only decide which extra lines go into the log text.
            if (location.getLocType() == 61) {// GPS定位结果
                sb.append("\nspeed : ");//速度
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");  //卫星数目
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");     //海拔高度
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");//方向
                sb.append(location.getDirection());
                sb.append("\naddr : ");     //地址信息
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == 161) {// 网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == 66) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == 167) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == 63) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == 62) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");//位置语义化信息
            sb.append(location.getLocationDescribe());
            List<Poi> list = location.getPoiList();// 一些兴趣点信息
            // The POI list can be null, so its size and entries are logged only when it is
            // present.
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
            // Stopping here ends updates after the first delivered fix; onDestroy stops the client
            // again.
            locationClient.stop();
        }
    };




    /**
     * Must run before the client starts; onCreate(Bundle) calls it between registering the listener and
     * starting.
     */
    private void configureLocationOption() {
        // 创建定位客户端的设置对象
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式（高精度）
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置定位返回坐标类型
        option.setCoorType("bd09ll");
        // 其余定位参数
        option.setScanSpan(1000);
        // Address, description and POI list are requested so that the log text has values for
        // them.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        //最后将客户端的定位设置对象设置到客户端
        locationClient.setLocOption(option);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.stores_study, container, false);
        //绑定id
        listView = (MyListView) view.findViewById(R.id.stores_lv);

        /**
         * 1.  网络申请数据Presenter
         */

        presenter = new StoresMessagePresenter(this);
        // The adapter gets locationStatus as it is at this moment; a later change reaches the list
        // only through the adapters rebuilt in onStoresLoaded and setUserVisibleHint.
        adapter = new StoresMessageAdapter(this,getActivity(), getContext(), stores, selectedIndex,locationStatus);
        listView.setAdapter(adapter);
        listView.setFocusable(false);


        /**
         * 视图已创建，之后可在e(boolean)中重建适配器
         */
        firstLoad = false;
        return view;
    }

    /**
     * 点击：可以点击的门店详情请在此修改
     *
     * @param numberId (序号)
     */
    @Override
    public void onStoreClick(int numberId) {
        // numberId must be a valid row of stores, otherwise the get() calls throw
        // IndexOutOfBoundsException.
        this.selectedIndex = numberId;

        Bundle arguments = new Bundle();
        //传递地址到详情
        arguments.putString("orgName", stores.get(selectedIndex).getOrgName());
        Log.d("9999", "StoresFragment------------" + stores.get(selectedIndex).getOrgName());
        Log.d("9999", "aaaaaaaaa----------" + selectedIndex);

        arguments.putString("address", stores.get(selectedIndex).getAddress());
        arguments.putString("tel", stores.get(selectedIndex).getTel());
        arguments.putString("orgCode", stores.get(selectedIndex).getOrgCode());
        // The row number is passed along with the four store fields.
        arguments.putInt("numberId", numberId);

        listener.loadStoreData(arguments);

        Log.d("9999", "AAAAAAAAA----------" + selectedIndex);
    }


    /**
     * 当前页面被Activity引用时，调用此回调
     *
     * @param activity 被引用的Activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Whatever getActivity() returns must implement SmallDoorView, or this cast throws.
        listener = (SmallDoorView) getActivity();
    }


    /**
     * 5.完成的内容
     *
     * @param beans 回调的数据
     */
    @Override
    public void onStoresLoaded(StoresMessageBeans beans) {
        Log.d("9999", "门店信息" + beans.toString());
        // The list is replaced rather than appended because every request here asks for page 1
        // with size 100.
        stores.clear();
        stores.addAll(beans.getReturnObj().getResult());


        // A new adapter is built instead of notifying the old one, so it picks up the current
        // selectedIndex and locationStatus values.
        adapter = new StoresMessageAdapter(this, getActivity(), getContext(), stores, selectedIndex, locationStatus);
        listView.setAdapter(adapter);
        listView.setFocusable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryParams = new HashMap<>();
        queryParams.put("orgType", "004003");
        queryParams.put("pageNo", "1");
        queryParams.put("pageSize", "100");
        queryParams.put("origin", "002002");
        stores = new ArrayList<>();



        //定位
        locationClient = new LocationClient(getContext().getApplicationContext()); // 声明定位客户端
        // Registration and options come before start(), so the first fix reaches locationListener
        // with the configured options. getContext() is non-null here because onCreate follows
        // attachment.
        locationClient.registerLocationListener(locationListener);    // 注册定位事件监听
        configureLocationOption();   // 配置定位客户端
        locationClient.start(); // 启动定位客户端
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        /**
         * 视图已创建且参数为true时，重建适配器
         */
        if (firstLoad == false && isVisibleToUser == true) {
            adapter = new StoresMessageAdapter(this, getActivity(), getContext(), stores, selectedIndex, locationStatus);
            listView.setAdapter(adapter);
            listView.setFocusable(false);

            Log.d("9999","走到了这里-----------");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first keeps locationListener from receiving fixes after the fragment is
        // destroyed.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();

    }
}
