package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.RecordEntity;

/**
 * Receives the review records, or an error text.
 */
public interface RecordView {
    public void showReviewResult(RecordEntity result);
    public void showMessage(String message);
}
