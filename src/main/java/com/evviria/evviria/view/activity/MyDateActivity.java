/*
 * Shows a time-slot picker and returns the chosen slot to the caller. onCreate reads categoryId
 * from the launching intent, fills the picker with the slots for that category and picks a default
 * slot. The select listener keeps selectedTime current. The confirm row returns it in the "time"
 * extra with RESULT_OK, and the cancel row just finishes.
 */
package com.evviria.evviria.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evviria.evviria.R;

import java.util.ArrayList;
import java.util.List;

public class MyDateActivity extends Activity {

	PickerView picker;

	/**
	 * Returned when the user confirms without touching the picker; onCreate may overwrite it with
	 * a per-category default.
	 */
	private String selectedTime = "13:00-16:00";
	
	private RelativeLayout sureLayout;
	
	private RelativeLayout cancelLayout;

	private String selectedWeekday = "每周四";

	private String categoryId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_time);
		
		picker = (PickerView) findViewById(R.id.second_pv);
		sureLayout = (RelativeLayout) findViewById(R.id.sure_relative);
		cancelLayout = (RelativeLayout) findViewById(R.id.cancel_relative);
		cancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No setResult here, so the caller receives Android's default RESULT_CANCELED and
				// no "time" extra.
				finish();
			}
		});
		sureLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("time", selectedTime);
				// The caller reads the slot from the "time" extra of this intent.
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		List<String> data = new ArrayList<String>();
		List<String> data1 = new ArrayList<String>(); 
		Intent intent = getIntent();
		categoryId = intent.getStringExtra("categoryId");
		data.add("每周一");
		data.add("每周二");
		data.add("每周三");
		data.add("每周四");
		data.add("每周五");
		data.add("每周六");
		data.add("每周日");
		// "C02" gets three slots with default "13:00-16:00", and "C01" gets hourly slots from
		// 08:00 to 22:00 with default "15:00-16:00". Any other id leaves data1 empty and keeps the
		// field's initial default.
		if(categoryId.equals("C02")){
			selectedTime = "13:00-16:00";
			data1.add("10:00-13:00");
			data1.add("13:00-16:00");
			data1.add("16:00-20:00");
			picker.setData(data1);
		}else if(categoryId.equals("C01")){
			selectedTime = "15:00-16:00";
			data1.add("08:00-09:00");
			data1.add("09:00-10:00");
			data1.add("10:00-11:00");
			data1.add("11:00-12:00");
			data1.add("12:00-13:00");
			data1.add("13:00-14:00");
			data1.add("14:00-15:00");
			data1.add("15:00-16:00");
			data1.add("16:00-17:00");
			data1.add("17:00-18:00");
			data1.add("18:00-19:00");
			data1.add("19:00-20:00");
			data1.add("20:00-21:00");
			data1.add("21:00-22:00");
		}
		picker.setData(data1);
		picker.setOnSelectListener(new PickerView.OnSelectListener() {

			@Override
			public void onSelect(String text) {
				// Only a user selection changes selectedTime, so confirming right away returns the
				// category default.
				selectedTime = text;
			}
		});
	}

	/**
	 * 没有焦点时不处理触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.getCurrentFocus() != null) {
			return super.onTouchEvent(event);
		}
		return false;
	}
}
