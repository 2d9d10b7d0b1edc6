/*
 * Shows the user's address on screen and passes it to the host activity. onCreateView reads the
 * saved login data, builds a JSON request for the user's address list and makes a tap on the
 * address area open EditAddressActivity. After the view exists, each time the fragment becomes
 * visible the presenter is asked for the list, and onAddress shows the first entry and hands it to
 * the host. An address picked in EditAddressActivity is shown and handed on directly, and
 * addressStatus then keeps later query results from replacing it.
 */
package com.evviria.evviria.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.bean.AddressEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.presenter.EditAddressPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.interfaces.AddressHost;
import com.evviria.evviria.view.contract.AddressCallback;
import com.evviria.evviria.view.activity.EditAddressActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class HomeStudyFragment extends Fragment implements AddressCallback{
    /**
     * Host activity, cast in onAttach; it receives each shown address as a Bundle with name, tel,
     * address and countyCode.
     */
    private AddressHost host;
    private TextView homeStudyText;
    private RelativeLayout addressLayout;
    /**
     * All entries of the login preferences file; only custId is read.
     */
    private Map<String, ?> loginInfo;
    private TextView addressDetailText;
    private RequestBody requestBody;
    private EditAddressPresenter presenter;
    private Map<String, String> requestParams;
    private boolean firstLoad = true;
    /**
     * -1 before any result, 0 after a query returned an empty list, 1 after the user picked an
     * address; onAddress only writes the address when it is -1 or 0.
     */
    private int addressStatus = -1;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.home_study, viewGroup, false);
        loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
        addressLayout = (RelativeLayout) view.findViewById(R.id.home_study_address);
        homeStudyText = (TextView) view.findViewById(R.id.home_study_tv);
        addressDetailText = (TextView) view.findViewById(R.id.home_study_tv2);
        requestParams = new HashMap<>();
        // String concatenation turns the stored custId into text whatever type it was saved as;
        // all four values are strings, asking for page 1 with up to 100 entries.
        requestParams.put("custId", (loginInfo.get("custId") + ""));
        requestParams.put("pageSize", 100 + "");
        requestParams.put("pageNo", 1 + "");
        requestParams.put("origin", "002002");
        presenter = new EditAddressPresenter(this);
        // Built once from the JSON text and reused for every later query, so changes to
        // requestParams after this line do not reach the requests.
        requestBody = RequestBody.create(Constants.MEDIA_TYPE_JSON, JSON.toJSONString(requestParams));
        // Set only after presenter and requestBody exist, so the query in setUserVisibleHint is not issued before
        // they are built.
        firstLoad = false;
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), EditAddressActivity.class);
                i.putExtra("custId", loginInfo.get("custId") + "");
                i.putExtra("code", "home");
                // Request code 0 is what onActivityResult checks to recognise the reply.
                startActivityForResult(i, 0);
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the returned address is shown and status becomes 1, so later query results
        // will not overwrite it; the extra number is forwarded under the key tel.
        if (requestCode == 0 && resultCode == getActivity().RESULT_OK) {
            addressDetailText.setText(data.getStringExtra("address"));
            addressStatus = 1;
            Log.d("9999", "3333333333333333");
            //把用户的地址数据传给宿主Activity
            Bundle bundle = new Bundle();
            bundle.putString("name", data.getStringExtra("name"));
            bundle.putString("tel", data.getStringExtra("number"));
            bundle.putString("address", data.getStringExtra("address"));
            bundle.putString("countyCode", data.getStringExtra("countyCode"));
            host.onHomeStudyData(bundle);
            // Returning here keeps an OK result from also reaching the re-query check below.
            return;
        }
        // A reply with the SUCCESS status reloads the list through the presenter, whose answer
        // arrives in onAddress.
        if (requestCode == 0 && resultCode == Constants.StatusCode.SUCCESS) {
            Log.d("9999", "88888888888888");
            //重新查询地址
            presenter.requestEditAddress(requestBody);
        }
    }

    /**
     * Query errors are ignored; the address text keeps whatever it showed before.
     */
    @Override
    public void onAddressError(String error) {
    }

    /**
     * The reset callbacks required by the contract do nothing in this fragment.
     */
    @Override
    public void onResetSuccess(ResetEntity resetEntity) {
    }

    @Override
    public void onResetFailure(ResetEntity error) {
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Example: once onCreateView has run (firstLoad false) and the page becomes visible, a new
        // query is sent; a hint arriving before the view exists only reaches super.
        if (visible && firstLoad == false) {
            //刷新地址
            presenter.requestEditAddress(requestBody);

        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement AddressHost.
        host = (AddressHost) getActivity();

    }

    @Override
    public void onAddress(AddressEntity addressEntity) {
        Log.d("9999", addressEntity.toString());
        // An empty list only sets status 0; the text is left as it was.
        if (addressEntity.getReturnObj().getResult().size() == 0) {
            addressStatus = 0;
        } else {
            // Example: status -1 on first load, or 0 after an empty list, lets the first entry be
            // shown as its county name followed by its street address and sent to the host; status
            // 1 after the user's own pick skips this, so a reload keeps the chosen address.
            if (addressStatus == 0 || -1 == addressStatus) {
                Log.d("9999", "onQueryAddressSuccess-------------");
                addressDetailText.setText(addressEntity.getReturnObj().getResult().get(0).getCountyName2() +
                        addressEntity.getReturnObj().getResult().get(0).getAddress());
                Bundle bundle = new Bundle();
                bundle.putString("address", addressEntity.getReturnObj().getResult().get(0).getCountyName2() +
                        addressEntity.getReturnObj().getResult().get(0).getAddress());
                bundle.putString("tel", addressEntity.getReturnObj().getResult().get(0).getTel());
                bundle.putString("name", addressEntity.getReturnObj().getResult().get(0).getContactMan());
                bundle.putString("countyCode", addressEntity.getReturnObj().getResult().get(0).getCountyCode());
                host.onHomeStudyData(bundle);
            }
        }
    }
}
