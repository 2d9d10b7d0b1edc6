/*
 * Loads record data through MyCenterRequest.fetchRecord for a RecordView. requestRecords forwards
 * a 2xx body to showReviewResult. A non-2xx reply and a failed call both show the same fixed text
 * through showMessage.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.RecordEntity;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.RecordView;

import okhttp3.RequestBody;

public class RecordPresenter extends BasePresenter<RecordView> {

    private RecordView view;
    private MyCenterRequest api;

    public RecordPresenter(RecordView view) {
        this.view = view;
        this.api = new MyCenterRequest();
    }

    /**
     * Loads records from MyCenterRequest. Each callback branch calls exactly one of showReviewResult or
     * showMessage.
     */
    public void requestRecords(RequestBody params) {
        api.fetchRecord(new retrofit2.Callback<RecordEntity>() {
            @Override
            public void onResponse(Call<RecordEntity> call, retrofit2.Response<RecordEntity> response) {
                if (response.isSuccessful()) {
                    RecordEntity statusCode = response.body();
                    view.showReviewResult(statusCode);
                } else {
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<RecordEntity> call, Throwable t) {
                // Reached when no usable response arrives, such as on a network error or when the
                // body fails to convert. The Throwable is not passed on, so the view sees the same
                // text as for a non-2xx reply.
                view.showMessage("获取数据失败");
            }
        }, params);
    }
}
