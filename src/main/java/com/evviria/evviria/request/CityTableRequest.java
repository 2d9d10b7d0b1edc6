package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryCityTableBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class CityTableRequest {
    //查询地址接口
    public void fetchCityTable(final d<QueryCityTableBeans> callBack, x body) {
        // Uses queryCityTable. NowCityRequest.fetchNowCity goes through queryNowCity instead.
        ApiClient.getInstance().getService().queryCityTable(body).a(callBack);
    }
}
