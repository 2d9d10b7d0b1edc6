package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.request.MemberRequest;
import com.evviria.evviria.view.contract.BuildMemberView;

import okhttp3.x;

/**
 * 注册成为会员
 */

public class BuildMemberPresenter extends BasePresenter<BuildMemberView> {

    private BuildMemberView view;

    private MemberRequest model;

    /**
     * Keeps the view and builds a new MemberRequest per presenter.
     */
    public BuildMemberPresenter(BuildMemberView view) {
        this.view = view;
        model = new MemberRequest();
    }

    /**
     * A false response.a() and a Throwable both log under "BuildMemPresenter" and show the same
     * message. onBuildMember gets response.b() unchecked.
     */
    public void buildMember(x xBody) {

        model.fetchMember(new d<MemberEntity>() {
            @Override
            public void a(b_2<MemberEntity> call, l<MemberEntity> response) {
                if (response.a()){

                    MemberEntity entity = response.b();
                    view.onBuildMember(entity);
                }else {
                    Log.e("BuildMemPresenter", "onResponse: ");
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MemberEntity> call, Throwable t) {

                Log.e("BuildMemPresenter", "onFailure: ");
                view.showMessage("获取数据失败");
            }
        }, xBody);
    }
}
