package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.HelperStatusEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.bean.ResetEntity;

/**
 * Receives the helper status, the family members and the start/end results, or an error text.
 */
public interface HelperView {
    public void onHelperStatus(HelperStatusEntity helperEntity);
    public void onMembersLoaded(MembersEntity queryMemberEntity);
    public void onStartResult(ResetEntity resetEntity);
    public void onEndResult(ResetEntity resetEntity);
    public void onError(String info);
}
