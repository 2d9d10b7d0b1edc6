package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.PictureEntity;

/**
 * Receives the uploaded picture.
 */
public interface PictureView {
    public void onPictureUploaded(PictureEntity bean);
}
