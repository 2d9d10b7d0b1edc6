package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.request.MembersRequest;
import com.evviria.evviria.view.contract.MembersCallback;

import okhttp3.x;

/**
 * Serves both the member list and a single member's details through one MembersCallback. Both
 * requests report errors to onMembersError.
 */
public class MembersPresenter extends BasePresenter<MembersCallback> {

    private MembersRequest api;
    private MembersCallback view;

    public MembersPresenter(MembersCallback view) {
        this.view = view;
        this.api = new MembersRequest();
    }

    public void requestMembers(x params) {
        api.fetchMembers(new a.d<MembersEntity>() {
            @Override
            public void a(b_2<MembersEntity> call, a.l<MembersEntity> response) {
                if (response.a()) {
                    MembersEntity statusCode = response.b();
                    view.onMembers(statusCode);
                } else {
                    view.onMembersError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MembersEntity> call, Throwable t) {
                view.onMembersError("获取数据失败");
            }
        }, params);
    }

    /**
     * Calls fetchMember and reports success to onMemberDetail. Errors reuse onMembersError with
     * the list's text, so the view cannot tell which request failed.
     */
    public void requestMemberDetail(x params) {
        api.fetchMember(new a.d<MemberEntity>() {
            @Override
            public void a(b_2<MemberEntity> call, a.l<MemberEntity> response) {
                if (response.a()) {
                    MemberEntity statusCode = response.b();
                    view.onMemberDetail(statusCode);
                } else {
                    view.onMembersError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MemberEntity> call, Throwable t) {
                view.onMembersError("获取数据失败");
            }
        }, params);
    }
}
