package com.wellevo.signal.sunda.views.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;

import java.util.Arrays;
import java.util.List;

/**
 * Wheel picker dialog: a date "yyyy-MM-dd", a day, week or month by mode, or a 12-hour time
 * "hh:mm". The confirm button hands the result to the OnDateSelectListener.
 */
public class WheelDatePicker
{
	static int startYear = 1900;
	private static final int END_YEAR = 2100;
	// Months of 31 and of 30 days; any other month is February.
	private static final List<String> LONG_MONTHS = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
	private static final List<String> SHORT_MONTHS = Arrays.asList("4", "6", "9", "11");

	private final Context context;
	Dialog dialog;
	String result;
	OnDateSelectListener listener;

	public interface OnDateSelectListener
	{
		void onDateChanged(String time);
	}

	public WheelDatePicker(Context context, String initDate)
	{
		this.context = context;
		this.result = initDate;
	}

	public void setOnDateSelectListener(OnDateSelectListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Picks a date, e.g. the birthday. date starts with year, month and day ("yyyy-MM-dd",
	 * anything after is ignored); the result is "yyyy-MM-dd".
	 */
	public void show(String date)
	{
		View view = createDialog();
		int[] parts = parse(date);
		WheelView year = view.findViewById(R.id.year);
		WheelView month = view.findViewById(R.id.month);
		WheelView day = view.findViewById(R.id.day);
		year.addChangingListener(new YearChangeDayUpdater(this, LONG_MONTHS, month, day, SHORT_MONTHS));
		month.addChangingListener(new MonthChangeDayUpdater(this, LONG_MONTHS, day, SHORT_MONTHS, year));
		initDate(year, month, day, parts[0], parts[1], parts[2]);
		hide(view, R.id.hour, R.id.mins, R.id.time_layout_title, R.id.tv_line);
		view.findViewById(R.id.btn_datetime_sure).setOnClickListener(new DateConfirmListener(this, year, month, day));
		view.findViewById(R.id.btn_datetime_cancel).setOnClickListener(new CancelClickListener(this));
		dialog.show();
	}

	/**
	 * Picks a period of the main screen. mode 0: a day from "y-m-d", result "yyyy-MM-dd"; mode 1:
	 * a week from "y-week-d", result "yyyy-WW"; mode 2: a month from "y-m-d", result "yyyy-MM".
	 */
	public void show(int mode, String date)
	{
		View view = createDialog();
		int[] parts = parse(date);
		WheelView year = view.findViewById(R.id.year);
		WheelView month = view.findViewById(R.id.month);
		WheelView day = view.findViewById(R.id.day);
		// The week wheel takes the hour wheel's place.
		WheelView week = view.findViewById(R.id.hour);
		year.addChangingListener(new PeriodYearChangeDayUpdater(this, LONG_MONTHS, month, day, SHORT_MONTHS));
		month.addChangingListener(new PeriodMonthChangeDayUpdater(this, LONG_MONTHS, day, SHORT_MONTHS, year));
		hide(view, R.id.mins, R.id.time_layout_title, R.id.tv_line);
		if (mode == 1)
		{
			initDate(year, month, day, parts[0], 1, 1);
			week.setAdapter(new NumericWheelAdapter(1, 53, "%02d"));
			week.setCyclic(true);
			week.setCurrentItem(parts[1] - 1);
			hide(view, R.id.month, R.id.day);
		} else
		{
			initDate(year, month, day, parts[0], parts[1], parts[2]);
			hide(view, R.id.hour);
			if (mode == 2)
				hide(view, R.id.day);
		}
		view.findViewById(R.id.btn_datetime_sure).setOnClickListener(new ModeConfirmListener(this, mode, year, month, day, week));
		view.findViewById(R.id.btn_datetime_cancel).setOnClickListener(new DismissClickListener(this));
		dialog.show();
	}

	/**
	 * Picks a time on a 12-hour dial from "hh:mm:ss" (hours 0 and 12 both show 12); the result is
	 * "hh:mm".
	 */
	public void show(String title, String time)
	{
		View view = createDialog();
		int[] parts = parse(time);
		((TextView) view.findViewById(R.id.time_layout_title)).setText(title);
		WheelView hour = view.findViewById(R.id.hour);
		WheelView mins = view.findViewById(R.id.mins);
		hour.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		hour.setCyclic(true);
		hour.setCurrentItem((parts[0] + 11) % 12);
		mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		mins.setCyclic(true);
		mins.setCurrentItem(parts[1]);
		hide(view, R.id.year, R.id.month, R.id.day);
		view.findViewById(R.id.btn_datetime_sure).setOnClickListener(new TimeConfirmListener(this, hour, mins));
		view.findViewById(R.id.btn_datetime_cancel).setOnClickListener(new CloseClickListener(this));
		dialog.show();
	}

	private View createDialog()
	{
		dialog = new Dialog(context, R.style.wheelview_dialog_style);
		View view = LayoutInflater.from(context).inflate(R.layout.time_layout, null);
		dialog.setContentView(view);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return view;
	}

	// Setting the year and then the month lets the updaters give the day wheel its month's length.
	private void initDate(WheelView year, WheelView month, WheelView day, int y, int m, int d)
	{
		year.setAdapter(new NumericWheelAdapter(startYear, END_YEAR));
		month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		month.setCyclic(true);
		day.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
		day.setCyclic(true);
		year.setCurrentItem(y - startYear);
		month.setCurrentItem(m - 1);
		day.setCurrentItem(d - 1);
	}

	private static void hide(View view, int... ids)
	{
		for (int id : ids)
			view.findViewById(id).setVisibility(View.GONE);
	}

	// The first three numbers of the text, e.g. "2024-3-9 10:00:00" gives 2024, 3, 9.
	private static int[] parse(String text)
	{
		String[] fields = text.trim().split("[^0-9]+");
		int[] parts = new int[3];
		for (int i = 0; i < parts.length && i < fields.length; i++)
			parts[i] = Integer.parseInt(fields[i]);
		return parts;
	}
}
