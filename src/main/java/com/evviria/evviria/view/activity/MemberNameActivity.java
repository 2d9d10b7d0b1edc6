/*
 * Lets the user edit a member's name and hands it back to the calling activity. initViews
 * pre-fills the field from the "name" extra, and a TextWatcher removes spaces, shows or hides the
 * clear button and recomputes nameValid on every edit. The confirm click only reads that flag.
 * Confirm returns result 100 with the Intent carrying "name"; either back control returns 10 with
 * no data.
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
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.utils.CommonUtils;

public class MemberNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgbtn_member_name_back)
    ImageButton imgbtnMemberNameBack;
    @BindView(R.id.layout_member_name_back)
    LinearLayout layoutMemberNameBack;
    @BindView(R.id.et_member_name)
    EditText etMemberName;
    @BindView(R.id.btn_member_name_quit)
    ImageButton btnMemberNameQuit;
    @BindView(R.id.btn_member_name_confirm)
    Button btnMemberNameConfirm;
    /**
     * The launching Intent itself is reused as the result data, so its other extras go back to the
     * caller along with "name".
     */
    private Intent intent;
    /**
     * Written by initViews and by the TextWatcher; confirm finishes only while it is true.
     */
    private boolean nameValid = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_member_name_back:
                imgbtnMemberNameBack.setBackgroundResource(R.drawable.arrow);
                // 无 break，继续执行返回
            case R.id.imgbtn_member_name_back:
                setResult(10);
                finish();
                break;
            case R.id.btn_member_name_confirm:
                // The text is read at click time, while validity comes from the watcher's check of
                // the last edit.
                String name = etMemberName.getText().toString();
                if (nameValid){
                    intent.putExtra("name",name);
                    setResult(100,intent);
                    finish();
                }else {
                    Toast.makeText(this,"姓名输入有误",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void initViews() {
        intent = getIntent();
        String lastName = intent.getStringExtra("name");
        // A pre-filled name counts as valid without the isValidName check; with no name the clear
        // button starts hidden.
        if (!TextUtils.isEmpty(lastName)){
            etMemberName.setText(lastName);
            // Puts the caret after the last character of the pre-filled name.
            etMemberName.setSelection(lastName.length());
            btnMemberNameQuit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etMemberName.setText("");
                }
            });
            nameValid = true;
            btnMemberNameConfirm.setBackgroundResource(R.drawable.btn_dl_red);
        }else {
            btnMemberNameQuit.setVisibility(View.GONE);
        }

        imgbtnMemberNameBack.setOnClickListener(this);
        layoutMemberNameBack.setOnClickListener(this);
        btnMemberNameConfirm.setOnClickListener(this);
        etMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length;
                // Example: typing a space at index 1 of "ab" gives "a b" with start 1; split and
                // join give "ab", which is written back with the caret at 1.
                if (s.toString().contains(" ")) {
                    String[] s1 = s.toString().split(" ");
                    String str = "";
                    for (int i = 0; i < s1.length; i++) {
                        str += s1[i];
                    }
                    length = str.length();
                    etMemberName.setText(str);
                    etMemberName.setSelection(start);
                    // The nested call made by setText has already handled the space-free text.
                    return;
                } else {
                    length = s.length();
                }
                // The confirm background follows only whether the field is non-empty, while
                // nameValid decides whether confirm succeeds.
                if (length > 0) {
                    btnMemberNameQuit.setVisibility(View.VISIBLE);
                    btnMemberNameQuit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etMemberName.setText("");
                        }
                    });
                    nameValid = CommonUtils.isValidName(s.toString());
                    btnMemberNameConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    // An empty field is never valid, and the clear button is hidden because there
                    // is nothing to clear.
                    nameValid = false;
                    btnMemberNameQuit.setVisibility(View.GONE);
                    btnMemberNameConfirm.setBackgroundResource(R.drawable.btn_dl);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_name;
    }
}
