/*
 * Uploads a picture through PictureRequest for a PictureView. uploadPicture passes the caller's
 * body and a callback to fetchPicture. A 2xx reply's body goes to onPictureUploaded. A non-2xx
 * reply and a transport failure end silently, with nothing logged.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.request.PictureRequest;
import com.evviria.evviria.view.contract.PictureView;

import okhttp3.RequestBody;

public class PicturePresenter extends BasePresenter<PictureView> {

    /**
     * Created with the presenter, so uploadPicture needs no setup call first.
     */
    private PictureRequest model = new PictureRequest();
    private PictureView view;

    public PicturePresenter(PictureView view) {
        this.view = view;
    }

    /**
     * onPictureUploaded is called only when response.isSuccessful() is true. The body is handed over without a null
     * check.
     */
    public void uploadPicture(RequestBody requestBody) {
        model.fetchPicture(new retrofit2.Callback<PictureEntity>() {
            @Override
            public void onResponse(Call<PictureEntity> call,
                          retrofit2.Response<PictureEntity> response) {

                if (response.isSuccessful()) {
                    PictureEntity entity = response.body();
                    view.onPictureUploaded(entity);
                }
            }

            // Empty, so a failed upload is neither logged nor reported, and the caller gets no
            // sign that the call ended.
            @Override
            public void onFailure(Call<PictureEntity> call, Throwable t) {

            }
        },requestBody);
    }


}
