package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryNowCityBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class NowCityRequest {
    //查询地址
    public void fetchNowCity(final d<QueryNowCityBeans> callBack, x body) {
        // Queries via queryNowCity. CityTableRequest uses the separate queryCityTable call.
        ApiClient.getInstance().getService().queryNowCity(body).a(callBack);
    }

}
