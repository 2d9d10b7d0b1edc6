/*
 * Callback for a members list, an error, or the detail of one member, which uses the same
 * MemberEntity type as MemberCallback.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.bean.MembersEntity;

public interface MembersCallback {
    public void onMembers(MembersEntity membersEntity);
    public void onMembersError(String error);
    public void onMemberDetail(MemberEntity memberEntity);
}
