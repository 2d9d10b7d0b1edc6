/*
 * Sends profile and customer requests through ProfileCustomerRequest for a UserDataView.
 * updateProfile and updateBirthday both call fetchProfile and differ only in which view method
 * gets a 2xx reply. queryCustomer calls fetchCustomer, forwards the reply and logs it. Error
 * statuses and failures never reach the view, and only queryCustomer logs its error status.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.request.ProfileCustomerRequest;
import com.evviria.evviria.view.contract.UserDataView;

import okhttp3.RequestBody;

public class UserDataPresenter extends BasePresenter<UserDataView> {
    /**
     * One request object, shared by all three methods.
     */
    private ProfileCustomerRequest model = new ProfileCustomerRequest();
    /**
     * Set once in the constructor. Each method reports only its 2xx replies here.
     */
    private UserDataView view;

    public UserDataPresenter(UserDataView view) {
        this.view = view;
    }

    /**
     * Sends the same fetchProfile request as updateBirthday; only the view method that gets the
     * result differs.
     */
    public void updateProfile(RequestBody requestBody) {
        model.fetchProfile(new retrofit2.Callback<ProfileEntity>() {
            @Override
            public void onResponse(Call<ProfileEntity> call,
                          retrofit2.Response<ProfileEntity> response) {

                if (response.isSuccessful()) {
                    ProfileEntity entity = response.body();
                    // Only the 2xx path reaches the view. A non-2xx reply falls through with no
                    // log line.
                    view.onProfileSaved(entity);
                }
            }

            // Empty, so a failed profile request produces neither a log line nor a view call.
            @Override
            public void onFailure(Call<ProfileEntity> call, Throwable t) {

            }
        },requestBody);
    }

    /**
     * Same request as updateProfile, but the result goes to onBirthUpdated, so the view can treat
     * the two uses apart.
     */
    public void updateBirthday(RequestBody requestBody) {
        model.fetchProfile(new retrofit2.Callback<ProfileEntity>() {
            @Override
            public void onResponse(Call<ProfileEntity> call,
                          retrofit2.Response<ProfileEntity> response) {

                if (response.isSuccessful()) {
                    ProfileEntity entity = response.body();
                    // The only line that differs from updateProfile.
                    view.onBirthUpdated(entity);
                }
            }

            // Empty like updateProfile's failure handler, so neither profile call reports a
            // network error.
            @Override
            public void onFailure(Call<ProfileEntity> call, Throwable t) {

            }
        },requestBody);
    }

    /**
     * Loads customer data. A 2xx reply goes to onCustomerLoaded and is then logged at info level.
     * A non-2xx reply is only logged, and onFailure does nothing.
     */
    public void queryCustomer(RequestBody requestBody) {
        model.fetchCustomer(new retrofit2.Callback<QueryCustomerBeans>() {
            @Override
            public void onResponse(Call<QueryCustomerBeans> call,
                          retrofit2.Response<QueryCustomerBeans> response) {

                if (response.isSuccessful()) {
                    QueryCustomerBeans entity = response.body();
                    view.onCustomerLoaded(entity);
                    // Runs after the view call. It logs the status code and the entity's toString,
                    // separated by one space.
                    Log.i("-userdata-",entity.getStatusCode()+" "+entity.toString());
                } else {
                    // Logged at info level, with no status code. The view is not told.
                    Log.i("-服务-","error");
                }
            }

            // Empty, so unlike the non-2xx branch above, a network failure on this query leaves no
            // log line.
            @Override
            public void onFailure(Call<QueryCustomerBeans> call, Throwable t) {

            }
        },requestBody);
    }


}
