package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.ResetEntity;

/**
 * Receives the result of a course comment, or an error text.
 */
public interface CommentCourseView {
    public void onCommentSuccess(ResetEntity resetEntity);
    public void onCommentError(String errorMsg);
}
