/*
 * A year/month/day picker built from three WheelViews placed inside a separate styled Dialog kept
 * in the dialog field; showDialog and dismissDialog act on that inner dialog. The constructor
 * inflates the layout and fills years and months, which set selectedYear and selectedMonth, and
 * only then fills days, since initDays parses those two values. The year and month listeners
 * rebuild the day list so its length follows the chosen month, and every change or finished scroll
 * restyles the labels. The confirm button joins the three selected labels with "-" and passes them
 * to OnDateSelectedListener.
 */
package com.evviria.evviria.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.utils.widget.OnWheelChangedListener;
import com.evviria.evviria.utils.widget.OnWheelScrollListener;
import com.evviria.evviria.utils.widget.WheelView;
import com.evviria.evviria.utils.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class DateChooseDialog extends Dialog implements View.OnClickListener {
	private Button sureButton;
	private Button cancelButton;
	private WheelView dayWheel;
	private WheelView monthWheel;
	private WheelView yearWheel;
	/**
	 * Cast to Activity in showDialog and dismissDialog, so it must be an Activity.
	 */
	private Context context;
	/**
	 * The window that actually holds the wheels; initView sets its content view, and this Dialog's
	 * own content is never set.
	 */
	private Dialog dialog;
	private OnDateSelectedListener listener;
	private DateWheelAdapter dayAdapter;
	private DateWheelAdapter monthAdapter;
	private DateWheelAdapter yearAdapter;
	// 月份数据
	private ArrayList<String> monthNames = new ArrayList<>();
	// 天数据
	private ArrayList<String> dayNames = new ArrayList<>();
	// 年数据
	private ArrayList<String> yearNames = new ArrayList<>();
	// 往后年份数据
	private ArrayList<String> futureYearNames = new ArrayList<>();
	// 数据索引
	private int monthIndex = 0;
	/**
	 * Index of the selected day in dayNames, recomputed by each initDays call.
	 */
	private int dayIndex = 0;
	private int yearIndex = 0;
	// 选中值
	private String selectedDay;
	/**
	 * These hold wheel labels such as "05": month and day are two-digit, and onClick trims and
	 * joins them.
	 */
	private String selectedMonth;
	private String selectedYear;
	/**
	 * Text sizes for the label that matches the selection and for all other labels.
	 * updateItemStyles uses them, and they are passed into each adapter.
	 */
	private final int textSizeSelected = 24;
	private final int textSizeNormal = 14;
	public DateChooseDialog(Context context, OnDateSelectedListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		dialog = new Dialog(context, R.style.dialog);
		// initView must run first, because it assigns the wheel fields that setupWheels uses.
		initView();
		setupWheels();
	}
	private void setupWheels() {
		// Order matters: initDays parses selectedYear and selectedMonth, which these two calls set
		// first.
		initYears();
		initMonths();
		initDays();
		addWheelListeners();
	}
	private void addWheelListeners() {
		// 年控制
		yearWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String year = (String) yearAdapter.getItemText(wheel.getCurrentItem());
				updateItemStyles(year, yearAdapter);
				// The label is read from yearNames by the wheel's current item. The days are then
				// rebuilt so that February gets 29 entries in a leap year and 28 otherwise.
				selectedYear = yearNames.get(wheel.getCurrentItem()).trim();
				initDays();
			}
		});

		yearWheel.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Restyles the labels once the wheel settles on its final item.
				String year = (String) yearAdapter.getItemText(wheel.getCurrentItem());
				updateItemStyles(year, yearAdapter);
			}

		});

		// 月控制
		monthWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String month = (String) monthAdapter.getItemText(wheel.getCurrentItem());
				updateItemStyles(month, monthAdapter);
				selectedMonth = monthNames.get(wheel.getCurrentItem()).trim();
				// Changing the month rebuilds the days. A selected 31 becomes 30 on a 30-day month
				// because initDays clamps it to the month length.
				initDays();

			}
		});

		monthWheel.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String month = (String) monthAdapter.getItemText(wheel.getCurrentItem());
				updateItemStyles(month, monthAdapter);
			}
		});

		// 天控制
		dayWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String day = (String) dayAdapter.getItemText(wheel.getCurrentItem());
				updateItemStyles(day, dayAdapter);
				// Day changes only update the selection; no other wheel depends on the day.
				selectedDay = dayNames.get(wheel.getCurrentItem()).trim();
			}
		});

		dayWheel.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String day = (String) dayAdapter.getItemText(wheel.getCurrentItem());
				updateItemStyles(day, dayAdapter);
			}

		});

	}
	/**
	 * Labels are zero-padded to two digits, e.g. 5 -> "05". The starting index is the selected day
	 * (today's day of the month at first), limited to the month's length, minus one.
	 */
	private void initDays() {
		Calendar monthCal = Calendar.getInstance();
		monthCal.clear();
		// Calendar months are zero-based, hence the -1. Fixing the day at 1 keeps the date valid
		// for any month before getActualMaximum reads its length.
		monthCal.set(Integer.parseInt(selectedYear.trim()),
				Integer.parseInt(selectedMonth.trim()) - 1, 1);
		int maxDay = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		int today = selectedDay == null ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
				: Math.min(Integer.parseInt(selectedDay.trim()), maxDay);
		dayNames.clear();
		for (int i = 1; i <= maxDay; i++) {
			if (i < 10) {
				dayNames.add("0" + i);
			} else {
				dayNames.add("" + i);
			}
			if (today == i) {
				dayIndex = dayNames.size() - 1;
			}
		}
		// A new adapter is built on each rebuild, with dayIndex as its current item.
		dayAdapter = new DateWheelAdapter(context, dayNames, dayIndex,
				textSizeSelected, textSizeNormal);
		dayWheel.setVisibleItems(5);
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCurrentItem(dayIndex);
		// Stores the padded label, e.g. "07", so the selection always equals one of the wheel's
		// labels.
		selectedDay = "" + dayNames.get(dayIndex);
		updateItemStyles(selectedDay, dayAdapter);
	}
	private void initYears() {
		int nowYear = Calendar.getInstance().get(Calendar.YEAR);
		yearNames.clear();

		// Builds the 201 years ending at the current one, then 201 future years. With current year
		// N, i=1 gives N-200 and i=201 gives N at index 200, followed by N+1 through N+201, for
		// 402 entries in all.
		for (int i = 1; i <= 201; i++) {
			int year = nowYear - 201 + i;
			yearNames.add("" + year);
			futureYearNames.add("" + (nowYear + i));
			if (nowYear == year) {
				yearIndex = yearNames.size() - 1;
			}
		}
		yearNames.addAll(futureYearNames);
		yearAdapter = new DateWheelAdapter(context, yearNames, yearIndex,
				textSizeSelected, textSizeNormal);
		yearWheel.setVisibleItems(5);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearIndex);
		selectedYear = yearNames.get(yearIndex);
	}
	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_date_choose, null);
		dialog.setContentView(view);
		yearWheel = (WheelView) view.findViewById(R.id.year_wv);
		monthWheel = (WheelView) view.findViewById(R.id.month_wv);
		dayWheel = (WheelView) view.findViewById(R.id.day_wv);
		sureButton = (Button) view.findViewById(R.id.sure_btn);
		cancelButton = (Button) view.findViewById(R.id.cancel_btn);
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	private void initMonths() {
		// Calendar.MONTH is zero-based, so +1 gives 1 to 12 to match the labels.
		int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
		monthNames.clear();
		for (int i = 1; i <= 12; i++) {
			if (i < 10) {
				monthNames.add("0" + i);
			} else {
				monthNames.add("" + i);
			}
			if (nowMonth == i) {
				monthIndex = monthNames.size() - 1;
			}
		}
		monthAdapter = new DateWheelAdapter(context, monthNames, monthIndex,
				textSizeSelected, textSizeNormal);
		monthWheel.setVisibleItems(5);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthIndex);
		selectedMonth = monthNames.get(monthIndex);
		updateItemStyles(selectedMonth, monthAdapter);
	}
	private void dismissDialog() {
		// Acts only on the main thread, only while the inner dialog is showing, and only if the
		// activity is not finishing. Otherwise the call does nothing.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (dialog != null && dialog.isShowing()) {
				if (context != null && !((Activity) context).isFinishing()) {
					dialog.dismiss();
					// Both the inner dialog and this Dialog are dismissed.
					this.dismiss();
				}
			}
		}
	}
	public void showDialog() {
		// Nothing is shown off the main thread, with a null context, or while the activity is
		// finishing.
		if (Looper.myLooper() != Looper.getMainLooper() || context == null
				|| ((Activity) context).isFinishing()) {
			return;
		}

		if (dialog != null) {
			dialog.show();
		} else {
			if (dialog != null) {
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
		}
	}
	private class DateWheelAdapter extends AbstractWheelAdapter {
		ArrayList<String> items;
		protected DateWheelAdapter(Context context,
				ArrayList<String> items, int current,
				int currentTextResourceId, int itemResourceId) {
			// Every item uses the item_birth_year layout and its tempValue view. The last three
			// constructor arguments are forwarded unchanged.
			super(context, R.layout.item_birth_year, R.id.tempValue,
					current, currentTextResourceId, itemResourceId);
			this.items = items;
		}
		@Override
		public int getItemsCount() {
			return items.size();
		}
		@Override
		public View getItem(int index, View convertView,
								ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}
		@Override
		protected CharSequence getItemText(int index) {
			// Returns the stored label; updateItemStyles compares item view text against these
			// labels.
			return "" + items.get(index);
		}
	}
	/**
	 * Updates item styles
	 */
	public void updateItemStyles(String item, DateWheelAdapter adapter) {
		// Only the views the adapter currently holds are restyled. Each one is cast to TextView,
		// so the item views must be TextViews.
		ArrayList<View> items = adapter.getItemViews();
		int currentItem = items.size();
		for (int i = 0; i < currentItem; i++) {
			TextView textView = (TextView) items.get(i);
			String text = textView.getText().toString();
			// An exact text match decides the style, so item must be in the same padded form as
			// the labels.
			if (item.equals(text)) {
				textView.setTextSize(textSizeSelected);
				textView.setTextColor(context.getResources().getColor(
						R.color.text_10));
			} else {
				textView.setTextSize(textSizeNormal);
				textView.setTextColor(context.getResources().getColor(
						R.color.text_11));
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel_btn:
				dismissDialog();
				break;
			case R.id.sure_btn:
				// Produces year-month-day with a two-digit month and day. listener must not be
				// null.
				listener.onDateSelected(selectedYear.trim() + "-"
						+ selectedMonth.trim() + "-" + selectedDay.trim());
				dismissDialog();
				break;
			default:
				break;
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Touches reach Dialog's handling only while some view has focus; otherwise they are
		// reported as not consumed.
		if (getCurrentFocus() != null) {
			return super.onTouchEvent(motionEvent);
		}
		return false;
	}
	public interface OnDateSelectedListener {
		void onDateSelected(String dateStr);
	}
}
