package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MemberEntity;

/**
 * Receives the result of adding a family member, or a message when it fails.
 */
public interface BuildMemberView {
    public void onMemberResult(MemberEntity entity);
    public void showMessage(String message);
}
