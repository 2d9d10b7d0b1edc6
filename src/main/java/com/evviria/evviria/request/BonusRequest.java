/*
 * Groups two commission queries and a customer-service call. Each method enqueues a fresh call on
 * the service from ApiClient and returns before the reply arrives.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.BonusEntity;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

/**
 * 1:用于我的佣金
 */
public class BonusRequest {

    /**
     * 1:用于佣金奖励一级请求
     */
    public void fetchBonus(final Callback<BonusEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getBonus(body).enqueue(callBack);
    }

    /**
     * 1:用于佣金奖励二级请求
     */
    public void fetchBonusSecond(final Callback<BonusEntity> callBack, RequestBody body) {
        // Reuses the BonusEntity type of the first-level query, so one callback type can serve
        // both levels.
        ApiClient.getInstance().getService().getBonusSecond(body).enqueue(callBack);
    }

    /**
     * 联系客服
     */
    public void fetchCallService(final Callback<CallServiceEntity> callBack, RequestBody body) {
        // Same callService endpoint as MyCenterRequest.fetchCallService.
        ApiClient.getInstance().getService().callService(body).enqueue(callBack);
    }
}
