/*
 * Edits a contact name and mobile number, pre-filled from the launching intent. initViews fills
 * both fields, sets the hasName/hasTel flags from that text, and adds text watchers. The watchers
 * keep canSubmit equal to "both fields non-empty" and recolor the button through
 * updateSubmitButton. editor_submit checks canSubmit and the phone format. It then saves both
 * values under the "share" preferences and returns them as "name" and "number" extras with
 * RESULT_OK.
 */
package com.evviria.evviria.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.utils.CommonUtils;

public class MyEditorActivity extends BaseActivity {

	private LinearLayout backLayout;

	private EditText nameEditText;

	private EditText numberEditText;

	private RelativeLayout clearNameLayout;

	private RelativeLayout clearNumberLayout;

	private String name;

	private String tel;

	private SharedPreferences preferences;

	private SharedPreferences.Editor preferencesEditor;

	private Button submitButton;

	/**
	 * True only while both fields hold text; always recomputed as hasName && hasTel.
	 */
	private boolean canSubmit = false;

	private String initialName;

	private String initialTel;

	/**
	 * Kept per field so each watcher re-checks only its own EditText and reuses the other's last
	 * state.
	 */
	private boolean hasName = false;

	private boolean hasTel = false;

	/**
	 * 点击提交
	 */
	public void editor_submit(View view) {
		// With an empty field this only shows a toast; nothing is saved and the screen stays open.
		if (!canSubmit) {
			Toast.makeText(this, "请填写信息！", Toast.LENGTH_SHORT).show();
		} else {
			name = nameEditText.getText().toString();
			tel = numberEditText.getText().toString();
			// If the number fails CommonUtils.isPhoneNumber, a toast is shown and neither
			// preferences nor result are written.
			if (CommonUtils.isPhoneNumber(tel)) {
				preferencesEditor.putString("name", name);
				preferencesEditor.putString("tel", tel);
				// commit() writes synchronously, so the values are stored before the result is set
				// and the activity closes.
				preferencesEditor.commit();
				Intent intent = new Intent();
				intent.putExtra("name", nameEditText.getText().toString());
				intent.putExtra("number", numberEditText.getText().toString());
				setResult(RESULT_OK, intent);
				finish();

			} else {
				Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
			}

		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.editor_item;
	}

	@Override
	public void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.editor_back);
		nameEditText = (EditText) findViewById(R.id.editor_name);
		numberEditText = (EditText) findViewById(R.id.editor_number);
		clearNameLayout = (RelativeLayout) findViewById(R.id.editor_cancel);
		clearNumberLayout = (RelativeLayout) findViewById(R.id.editor_cancel_two);

		submitButton = (Button) findViewById(R.id.try_btn);

		Intent intent = getIntent();
		// Input keys differ from the result keys: "name_tel" carries the number and "name_two" the
		// name.
		initialTel = intent.getStringExtra("name_tel");
		initialName = intent.getStringExtra("name_two");

		nameEditText.setText(initialName);
		numberEditText.setText(initialTel);

		// Places the cursor after the pre-filled text; for example, an 11-digit number puts it at
		// index 11.
		numberEditText.setSelection(initialTel.length());
		nameEditText.setSelection(initialName.length());

		preferences = getSharedPreferences("share", Context.MODE_PRIVATE);
		// Sets the starting state before any watcher exists: the enabled color only if both
		// pre-filled values are non-empty.
		if (!"".equals(nameEditText.getText().toString())
				&& !"".equals(numberEditText.getText().toString())) {
			submitButton.setBackgroundColor(Color.parseColor("#dd4949"));
			canSubmit = true;
		} else {
			submitButton.setBackgroundColor(Color.GRAY);
			canSubmit = false;
		}

		if ("".equals(nameEditText.getText().toString())) {
			hasName = false;
		} else {
			hasName = true;
		}

		if ("".equals(numberEditText.getText().toString())) {
			hasTel = false;
		} else {
			hasTel = true;
		}

		// editor_submit uses this editor, so initViews must run before a submit.
		preferencesEditor = preferences.edit();

		// The watchers are added after the setText calls above, so pre-filling does not trigger
		// them.
		nameEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if ("".equals(nameEditText.getText().toString())) {
					hasName = false;
				} else {
					hasName = true;
				}

				// Example: the name is "Li" and the number was cleared. hasTel is false, so
				// canSubmit becomes false and the button turns gray.
				if (hasName && hasTel) {
					canSubmit = true;
				} else {
					canSubmit = false;
				}

				updateSubmitButton();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		numberEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if ("".equals(numberEditText.getText().toString())) {
					hasTel = false;
				} else {
					hasTel = true;
				}

				if (hasName && hasTel) {
					canSubmit = true;
				} else {
					canSubmit = false;
				}

				updateSubmitButton();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		clearNameLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setText("") fires the name watcher, which clears hasName and grays the button
				// with no extra code.
				nameEditText.setText("");
			}
		});

		clearNumberLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberEditText.setText("");
			}
		});

	}
	/**
	 * Only mirrors canSubmit in the button color; the button stays clickable either way, and
	 * editor_submit enforces the rule.
	 */
	public void updateSubmitButton() {
		if (canSubmit) {
			submitButton.setBackgroundColor(Color.parseColor("#dd4949"));
		} else {
			submitButton.setBackgroundColor(Color.GRAY);
		}
	}

}
