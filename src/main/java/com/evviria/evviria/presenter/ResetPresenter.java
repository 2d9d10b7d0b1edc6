package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.request.ResetRequest;
import com.evviria.evviria.view.contract.ResetPwdView;

import okhttp3.x;

/**
 * 修改密码
 */

public class ResetPresenter extends BasePresenter<ResetPwdView> {

    private ResetPwdView view;

    private ResetRequest model;

    /**
     * Keeps the view and builds a new ResetRequest per presenter.
     */
    public ResetPresenter(ResetPwdView view) {
        this.view = view;
        model = new ResetRequest();
    }

    /**
     * A false response.a() and a Throwable both log under "resetPresenter" and show the same
     * message, so the view sees one outcome for both.
     */
    public void reset(x xBody) {

        model.fetchReset(new d<ResetEntity>() {
            @Override
            public void a(b_2<ResetEntity> call, l<ResetEntity> response) {
                if (response.a()){
                    ResetEntity entity = response.b();
                    view.onReset(entity);
                }else {
                    Log.e("resetPresenter", "onResponse: ");
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void a(b_2<ResetEntity> call, Throwable t) {
                Log.e("resetPresenter", "onFailure: ");
                view.showMessage("获取数据失败");
            }
        }, xBody);
    }


}
