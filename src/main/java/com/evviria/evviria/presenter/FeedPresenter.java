package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.request.PictureResetRequest;
import com.evviria.evviria.view.contract.FeedView;

import okhttp3.x;

/**
 * 反馈
 */

public class FeedPresenter extends BasePresenter<FeedView> {

    private FeedView view;

    /**
     * One PictureResetRequest serves both methods: upload goes through fetchReset and
     * uploadPicture through fetchPicture.
     */
    private PictureResetRequest model;

    public FeedPresenter(FeedView view) {
        this.view = view;
        model = new PictureResetRequest();
    }

    /**
     * upload reuses ResetEntity as its result type. A false response.a() and a Throwable both show
     * "上传失败".
     */
    public void upload(x xBody){
        model.fetchReset(new d<ResetEntity>() {
            @Override
            public void a(b_2<ResetEntity> call, l<ResetEntity> response) {
                if (response.a()){
                    ResetEntity entity = response.b();
                    view.onUpload(entity);
                }else {
                    Log.e("-feed-", "presenter-error");
                    view.showMessage("上传失败");
                }
            }

            @Override
            public void a(b_2<ResetEntity> call, Throwable t) {
                Log.e("feed-fail", "presenter-error");
                view.showMessage("上传失败");
            }
        },xBody);
    }

    /**
     * uploadPicture mirrors upload but yields a PictureEntity. Its two log tags differ slightly,
     * "-feed-pic" and "feed-pic", so search the logs for both.
     */
    public void uploadPicture(x xBody){

        model.fetchPicture(new d<PictureEntity>() {
            @Override
            public void a(b_2<PictureEntity> call, l<PictureEntity> response) {
                if (response.a()){
                    PictureEntity entity = response.b();
                    view.onUploadPicture(entity);
                }else {
                    Log.e("-feed-pic", "presenter-error");
                    view.showMessage("上传失败");
                }
            }

            @Override
            public void a(b_2<PictureEntity> call, Throwable t) {
                Log.e("feed-pic", "presenter-error");
                view.showMessage("上传失败");
            }
        },xBody);
    }


}
