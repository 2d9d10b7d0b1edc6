package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.request.PictureRequest;
import com.evviria.evviria.view.contract.PictureView;

import okhttp3.x;

/**
 * Loads a picture through PictureRequest for a PictureView.
 */
public class PicturePresenter extends BasePresenter<PictureView> {

    private PictureRequest model = new PictureRequest();
    private PictureView view;

    public PicturePresenter(PictureView view) {
        this.view = view;
    }

    /**
     * showPicture is called only when response.a() is true. The body is handed over without a null
     * check.
     */
    public void loadPicture(x requestBody) {
        model.fetchPicture(new a.d<PictureEntity>() {
            @Override
            public void a(b_2<PictureEntity> call,
                          a.l<PictureEntity> response) {

                if (response.a()) {
                    PictureEntity entity = response.b();
                    view.showPicture(entity);
                }
            }

            @Override
            public void a(b_2<PictureEntity> call, Throwable t) {

            }
        },requestBody);
    }


}
