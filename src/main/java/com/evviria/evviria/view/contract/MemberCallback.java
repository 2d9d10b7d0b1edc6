/*
 * Single callback that receives a member entity; it has no error method.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MemberEntity;

public interface MemberCallback {
    public void onMember(MemberEntity memberEntity);
}
