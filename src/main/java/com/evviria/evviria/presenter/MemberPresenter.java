package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.request.MemberDetailRequest;
import com.evviria.evviria.view.contract.MemberCallback;

import okhttp3.x;

/**
 * 获取Member 详情
 */
public class MemberPresenter extends BasePresenter<MemberCallback> {

    private MemberDetailRequest api;
    private MemberCallback view;

    public MemberPresenter(MemberCallback view) {
        this.view = view;
        this.api = new MemberDetailRequest();
    }

    /**
     * Fetches one member's details. onMember is the only view call, and it is made only when
     * response.a() is true.
     */
    public void requestMember(x params) {
        api.fetchMemberDetail(new a.d<MemberEntity>() {
            @Override
            public void a(b_2<MemberEntity> call, a.l<MemberEntity> response) {
                if (response.a()) {
                    // Passed through without a null check.
                    MemberEntity statusCode = response.b();
                    view.onMember(statusCode);
                }
            }

            @Override
            public void a(b_2<MemberEntity> call, Throwable t) {

            }
        }, params);
    }
}
