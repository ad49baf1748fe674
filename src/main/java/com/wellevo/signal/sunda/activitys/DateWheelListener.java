/*
 * Reacts to a date picked on MainActivity's wheel. Depending on periodType, it formats dateText
 * and builds dateParts as year, month, week of year and day. It then refreshes fields, records,
 * summary and chart in that order.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.DateUtils;
import com.wellevo.signal.sunda.views.wheel.WheelDatePicker;

class DateWheelListener implements WheelDatePicker.OnDateSelectListener {
    final MainActivity activity;

    DateWheelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(String time) {
        // periodType 0 expects a full date string, 1 a year-week pair and 2 a year-month pair. Any
        // other value only shows the raw text and leaves dateParts as it was.
        switch(activity.periodType) {
            case 0:
                activity.dateText.setText(time);
                int[] parts = DateUtils.parseDateParts(time);
                int week = DateUtils.getWeekOfYear(time);
                // Week of year is placed third, between parseDateParts' month and day.
                activity.dateParts = new int[] {parts[0], parts[1], week, parts[2]};
                break;
            case 1:
                String[] yearWeek = time.split("-", -1); // yearWeek[0]=year, yearWeek[1]=week
                int year = Integer.valueOf(yearWeek[0]);
                int weekOfYear = Integer.valueOf(yearWeek[1]);
                activity.dateText.setText(activity.padTwoDigits(year) + activity.getResources().getString(R.string.main_sub_date_year) + activity.padTwoDigits(weekOfYear) + activity.getResources().getString(R.string.main_sub_date_week));
                // For a week, dateParts comes from DateUtils' start date for that year and week.
                activity.dateParts = DateUtils.getWeekStartDate(year, weekOfYear);
                break;
            case 2:
                String[] yearMonth = time.split("-", -1); // yearMonth[0]=year, yearMonth[1]=month
                int yy = Integer.valueOf(yearMonth[0]);
                int mm = Integer.valueOf(yearMonth[1]);
                activity.dateText.setText(activity.padTwoDigits(yy) + activity.getResources().getString(R.string.main_sub_date_year) + activity.padTwoDigits(mm) + activity.getResources().getString(R.string.main_sub_date_month));
                // The month view keeps the day from calendarDate to compute the week number. For
                // example, 2024-03 with day 15 gives the week of 2024-03-15.
                int weekOfDate = DateUtils.getWeekOfYear(activity.padTwoDigits(yy) + "-" + activity.padTwoDigits(mm) + "-" + activity.padTwoDigits(activity.calendarDate.day));
                activity.dateParts = new int[] {yy, mm, weekOfDate, activity.calendarDate.day};
                break;
            default:
                activity.dateText.setText(time);
                break;
        }

        // The refresh runs for every periodType, including the default one.
        activity.updateDateFields();
        activity.loadRecords();
        activity.updateSummaryViews();
        activity.updateChart();
    }
}
