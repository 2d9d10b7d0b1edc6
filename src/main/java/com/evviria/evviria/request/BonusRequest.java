package com.evviria.evviria.request;

import com.evviria.evviria.bean.BonusEntity;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

/**
 * 1:用于我的佣金
 */
public class BonusRequest {

    /**
     * 1:用于佣金奖励一级请求
     */
    public void fetchBonus(final d<BonusEntity> callBack, x body) {
        // The first and second levels are separate calls, getBonus and getBonusSecond, sharing
        // BonusEntity.
        ApiClient.getInstance().getService().getBonus(body).a(callBack);
    }

    /**
     * 1:用于佣金奖励二级请求
     */
    public void fetchBonusSecond(final d<BonusEntity> callBack, x body) {
        ApiClient.getInstance().getService().getBonusSecond(body).a(callBack);
    }

    /**
     * 联系客服
     */
    public void fetchCallService(final d<CallServiceEntity> callBack, x body) {
        // Same callService call as MyCenterRequest.fetchCallService.
        ApiClient.getInstance().getService().callService(body).a(callBack);
    }
}
