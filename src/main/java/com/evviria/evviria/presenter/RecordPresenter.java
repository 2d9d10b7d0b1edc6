package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.RecordEntity;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.RecordView;

import okhttp3.x;

public class RecordPresenter extends BasePresenter<RecordView> {

    private RecordView view;
    private MyCenterRequest api;

    public RecordPresenter(RecordView view) {
        this.view = view;
        this.api = new MyCenterRequest();
    }

    /**
     * Loads records from MyCenterRequest. Each callback branch calls exactly one of onRecord or
     * onError.
     */
    public void requestRecords(x params) {
        api.fetchRecord(new a.d<RecordEntity>() {
            @Override
            public void a(b_2<RecordEntity> call, a.l<RecordEntity> response) {
                if (response.a()) {
                    RecordEntity statusCode = response.b();
                    view.onRecord(statusCode);
                } else {
                    // Fixed text, shared with the failure branch below.
                    view.onError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<RecordEntity> call, Throwable t) {
                view.onError("获取数据失败");
            }
        }, params);
    }
}
