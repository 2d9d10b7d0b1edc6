package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ProtocolEntity;
import com.evviria.evviria.bean.RegisterEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.request.RegisterRequest;
import com.evviria.evviria.view.contract.RegisterView;

import okhttp3.x;

/**
 * Groups verify, register and queryProtocol. All three go through the single RegisterRequest built
 * in the constructor.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    private RegisterView view;

    private RegisterRequest model;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
        model = new RegisterRequest();

    }

    /**
     * Each method hands xbody on unchanged and calls the view only when response.a() is true,
     * passing response.b() unchecked.
     */
    public void verify(x xbody){
        model.fetchVerify(new d<VerifyEntity>() {
            @Override
            public void a(b_2<VerifyEntity> call, l<VerifyEntity> response) {
                if (response.a()){
                    VerifyEntity entity = response.b();
                    view.onVerify(entity);
                }
            }

            @Override
            public void a(b_2<VerifyEntity> call, Throwable t) {

            }
        },xbody);
    }

    public void register(x xbody){
        model.fetchRegister(new d<RegisterEntity>() {
            @Override
            public void a(b_2<RegisterEntity> call, l<RegisterEntity> response) {
                if (response.a()){
                    RegisterEntity entity = response.b();
                    view.onRegister(entity);
                }
            }

            @Override
            public void a(b_2<RegisterEntity> call, Throwable t) {

            }
        },xbody);
    }

    /**
     * queryProtocol applies no check to the body's contents before onProtocol.
     */
    public void queryProtocol(x xbody){
        model.fetchProtocol(new d<ProtocolEntity>() {
            @Override
            public void a(b_2<ProtocolEntity> call, l<ProtocolEntity> response) {
                if (response.a()){
                    ProtocolEntity entity = response.b();
                    view.onProtocol(entity);
                }
            }

            @Override
            public void a(b_2<ProtocolEntity> call, Throwable t) {

            }
        },xbody);
    }
}
