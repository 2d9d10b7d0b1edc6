package com.evviria.evviria.presenter;

import a.b_2;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.request.ProfileCustomerRequest;
import com.evviria.evviria.view.contract.UserDataView;

import okhttp3.x;

/**
 * Three loads share one ProfileCustomerRequest and one UserDataView.
 */
public class UserDataPresenter extends BasePresenter<UserDataView> {
    private ProfileCustomerRequest model = new ProfileCustomerRequest();
    private UserDataView view;

    public UserDataPresenter(UserDataView view) {
        this.view = view;
    }

    /**
     * Sends the same fetchProfile request as loadProfileInfo; only the view method that gets the
     * result differs.
     */
    public void loadProfile(x requestBody) {
        model.fetchProfile(new a.d<ProfileEntity>() {
            @Override
            public void a(b_2<ProfileEntity> call,
                          a.l<ProfileEntity> response) {

                if (response.a()) {
                    ProfileEntity entity = response.b();
                    view.showProfile(entity);
                }
            }

            @Override
            public void a(b_2<ProfileEntity> call, Throwable t) {

            }
        },requestBody);
    }

    /**
     * Same request as loadProfile, but the result goes to showProfileInfo, so the view can treat
     * the two uses apart.
     */
    public void loadProfileInfo(x requestBody) {
        model.fetchProfile(new a.d<ProfileEntity>() {
            @Override
            public void a(b_2<ProfileEntity> call,
                          a.l<ProfileEntity> response) {

                if (response.a()) {
                    ProfileEntity entity = response.b();
                    view.showProfileInfo(entity);
                }
            }

            @Override
            public void a(b_2<ProfileEntity> call, Throwable t) {

            }
        },requestBody);
    }

    /**
     * The only load here that logs its outcome; the other two make no log entry on any path.
     */
    public void loadCustomerInfo(x requestBody) {
        model.fetchCustomer(new a.d<QueryCustomerBeans>() {
            @Override
            public void a(b_2<QueryCustomerBeans> call,
                          a.l<QueryCustomerBeans> response) {

                if (response.a()) {
                    QueryCustomerBeans entity = response.b();
                    view.showCustomer(entity);
                    Log.i("-userdata-",entity.getStatusCode()+" "+entity.toString());
                } else {
                    Log.i("-服务-","error");
                }
            }

            @Override
            public void a(b_2<QueryCustomerBeans> call, Throwable t) {

            }
        },requestBody);
    }


}
