package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.bean.ResetEntity;

/**
 * Receives the results of sending feedback and uploading a picture, or an error text.
 */
public interface FeedView {
    public void onFeedbackResult(ResetEntity entityObj);
    public void onPicUploaded(PictureEntity picEntity);
    public void onError(String msg);
}
