package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.DateUtils;
import com.wellevo.signal.sunda.views.wheel.WheelDatePicker;

/**
 * Reformats the picked value for the current period type and rebuilds dateParts, then refreshes
 * the dependent views.
 */
class DateWheelListener implements WheelDatePicker.OnDateSelectListener {
    final MainActivity activity;

    DateWheelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(String time) {
        switch(activity.periodType) {
            // Day mode: time is a full date, and dateParts becomes {year, month, week of year,
            // day}.
            case 0:
                activity.dateText.setText(time);
                int[] currents = DateUtils.parseDateParts(time);
                int week = DateUtils.getWeekOfYear(time);
                activity.dateParts = new int[] {currents[0], currents[1], week, currents[2]};
                break;
            case 1:
                // A limit of -1 keeps trailing empty fields, so a string such as "Y-" yields an
                // empty week part.
                String[] sub2 = time.split("-", -1); // sub2[0]=year, sub2[1]=week
                int year = Integer.valueOf(sub2[0]);
                int week2 = Integer.valueOf(sub2[1]);
                activity.dateText.setText(activity.padTwoDigits(year) + activity.getResources().getString(R.string.main_sub_date_year) + activity.padTwoDigits(week2) + activity.getResources().getString(R.string.main_sub_date_week));
                // Week mode: dateParts comes from the start of that week, not from the picked
                // text.
                activity.dateParts = DateUtils.getWeekStartDate(year, week2);
                break;
            case 2:
                String[] sub = time.split("-", -1); // sub[0]=year, sub[1]=month
                int yy = Integer.valueOf(sub[0]);
                int mm = Integer.valueOf(sub[1]);
                activity.dateText.setText(activity.padTwoDigits(yy) + activity.getResources().getString(R.string.main_sub_date_year) + activity.padTwoDigits(mm) + activity.getResources().getString(R.string.main_sub_date_month));
                // Month mode keeps the current calendarDate day and computes the week from year,
                // month and that day.
                int week3 = DateUtils.getWeekOfYear(activity.padTwoDigits(yy) + "-" + activity.padTwoDigits(mm) + "-" + activity.padTwoDigits(activity.calendarDate.day));
                activity.dateParts = new int[] {yy, mm, week3, activity.calendarDate.day};
                break;
            default:
                activity.dateText.setText(time);
                break;
        }

        // Runs for every period type, including unknown ones.
        activity.updateDateFields();
        activity.loadRecords();
        activity.updateSummaryViews();
        activity.updateChart();
    }
}
