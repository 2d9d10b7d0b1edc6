/*
 * Lets the user change a nickname and sends it through ProfilePresenter. onStart reads the current
 * nickname and custId from the launching Intent and fills the field once. A TextWatcher strips
 * spaces as they are typed, checks the text with CommonUtils.isValidUsername, and enables the
 * clear and confirm buttons only for non-empty text. Confirm sends custId, the nickname and a
 * fixed origin as JSON when the name has changed. onProfileResult then returns the new name to the
 * caller with result 200, or toasts the error message.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.presenter.ProfilePresenter;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.view.contract.NicknameView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditNicknameActivity extends BaseActivity implements View.OnClickListener,NicknameView{
    @BindView(R.id.imgbtn_nickname_back)
    ImageButton imgbtnNicknameBack;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.btn_nickname_quit)
    ImageButton btnNicknameQuit;
    @BindView(R.id.btn_nickname_confirm)
    Button btnNicknameConfirm;
    @BindView(R.id.layout_nick_back)
    LinearLayout layoutNickBack;
    /**
     * Result of the last validity check; false for empty text, so confirm shows the rule toast
     * until valid text is entered.
     */
    private boolean nicknameValid = false;
    private ProfilePresenter nicknamePresenter;
    /**
     * The launching Intent, kept so that confirm can read the old nickname and the success reply
     * can reuse it as the result data.
     */
    private Intent intent;
    private String nickname,custId;
    private boolean nicknameFilled = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public void initViews() {
        nicknamePresenter = new ProfilePresenter(this);
        // The clear button starts hidden and confirm starts unclickable; the watcher shows and
        // enables them once text exists.
        btnNicknameQuit.setVisibility(View.GONE);
        imgbtnNicknameBack.setOnClickListener(this);
        layoutNickBack.setOnClickListener(this);
        btnNicknameConfirm.setOnClickListener(this);
        btnNicknameConfirm.setClickable(false);
        etNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number=0;
                // spaces are not allowed: strip them from the input
                if (s.toString().contains(" ")){
                    // Example: pasting "a b" gives the parts "a" and "b", joined into "ab";
                    // setText then calls this method again with text that has no space.
                    String[] parts=s.toString().split(" ");
                    String joined="";
                    for(int i=0;i<parts.length;i++){
                        joined+=parts[i];
                    }
                    number=joined.length();
                    etNickname.setText(joined);
                    // start is where the change began, so the cursor lands where the space was;
                    // typing a space after "ab" leaves "ab" with the cursor at 2.
                    etNickname.setSelection(start);
                    // The nested call made by setText has already handled the space-free text.
                    return;
                }else{
                    number=s.length();
                }
                if (number>0){
                    btnNicknameQuit.setVisibility(View.VISIBLE);
                    // Clearing calls setText(""), which calls this method again with length 0, so
                    // the button is hidden and confirm is disabled.
                    btnNicknameQuit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etNickname.setText("");
                        }
                    });
                    // Confirm is enabled for any non-empty text; text that fails this check is
                    // stopped in onClick with the rule toast.
                    nicknameValid = CommonUtils.isValidUsername(s.toString());
                    btnNicknameConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                    btnNicknameConfirm.setClickable(true);
                }else {
                    nicknameValid = false;
                    btnNicknameQuit.setVisibility(View.GONE);
                    btnNicknameConfirm.setBackgroundResource(R.drawable.btn_dl);
                    btnNicknameConfirm.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onProfileResult(ProfileEntity profileEntity) {
        // On StatusCode.SUCCESS, the nickname sent in the last confirm goes back to the caller as
        // the "nick" extra with result 200. On failure, only a non-empty message is shown and the
        // screen stays open.
        if (profileEntity.getStatusCode() == Constants.StatusCode.SUCCESS.intValue()){
            intent.putExtra("nick",nickname);
            setResult(200,intent);
            finish();
        }else{
            if (profileEntity.getReturnObj()!=null){
                String msg = profileEntity.getReturnObj().getMsg();
                if (!TextUtils.isEmpty(msg)){
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // No break: clicking the layout sets the arrow background, then falls through to
            // finish().
            case R.id.layout_nick_back:
                imgbtnNicknameBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_nickname_back:
                finish();
                break;
            case R.id.btn_nickname_confirm:
                if (!nicknameValid){
                    Toast.makeText(this, "您输入的昵称不符合规则噢,请重新输入", Toast.LENGTH_SHORT).show();
                }else {
                    // The new nickname is compared with the one passed in, which stays the saved
                    // one until a reply saves another. An unchanged nickname just closes the screen.
                    String oldNick = intent.getStringExtra("nickname");
                    nickname = etNickname.getText().toString().trim();
                    // When there is no custId extra, confirm does nothing.
                    if (custId!=null){
                        if (!nickname.equals(oldNick)){
                            Map<String, String > map=new HashMap<>();
                            map.put("custId",custId);
                            map.put("nickname",nickname);
                            map.put("origin","002002");
                            // org.json's JSONObject is built from the map, and its text is sent
                            // with Constants.jsonMediaType.
                            JSONObject jsonObject = new JSONObject(map);
                            RequestBody body = RequestBody.create(Constants.jsonMediaType, jsonObject.toString());
                            nicknamePresenter.loadProfile(body);
                        }else {
                            finish();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The extras are read on every onStart, which resets nickname; the field is filled from
        // them only on the first start, with the cursor at the end.
        intent = getIntent();
        nickname = intent.getStringExtra("nickname");
        custId = intent.getStringExtra("custId");
        if (!nicknameFilled && !TextUtils.isEmpty(nickname)){
            etNickname.setText(nickname);
            etNickname.setSelection(nickname.length());
        }
        // Set even when the extra is empty, so no later start fills the field.
        nicknameFilled = true;
    }
}
