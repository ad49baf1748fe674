/*
 * Reads and writes per-device step and sleep records in tb_detail_dataInfo. The list and sum
 * methods run raw SQL that adds up the step, distance, calorie, running-step and sleep columns per
 * hour, day, month, week or weekday. They then copy each alias into a DetailDataInfo through
 * cursor.getColumnIndex, while findDayRecord and saveStep use the xUtils DbManager instead. List
 * methods return one entry per group that has rows, and sum methods return one object whose fields
 * keep their defaults when nothing matches. Query failures are caught inside each method and
 * printed or ignored.
 */
package com.wellevo.signal.sunda.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import com.wellevo.signal.sunda.model.DetailDataInfo;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * Static queries over tb_detail_dataInfo. Every query filters on the device address plus calendar
 * fields that are stored on each row.
 */
public class DetailDataDao {

	/**
	 * Returns one entry per hour of the given day that has rows. Hours without data are absent, so
	 * the list can hold fewer than 24 entries and is empty when the day has no data.
	 */
	public static List<DetailDataInfo> listHourSummaries(String address,
			int year, int month, int day) {
		// Uses the SQLiteDatabase under the xUtils DbManager, the same store that findDayRecord
		// and saveStep reach through DbManager.
		SQLiteDatabase db = DbHelper.getDbManager().getDatabase();
		// Example: rows at hour 8 with 300 and 200 steps and one at hour 9 with 50 give two
		// entries, hour 8 with sumSteps 500 and hour 9 with 50; hour is both selected and grouped,
		// so each entry gets its own value.
		String sql = "select address, year, month, day, hour, "
				+ " sum(step) as sumSteps, "
				+ " sum(distance) as sumDistances, "
				+ " sum(calorie) as sumCalories, "
				+ " sum(running_steps) as sumRunningSteps, "
				+ " sum(deep_sleep) as sumDeepSleepTimes, "
				+ " sum(light_sleep) as sumLightSleepTimes, "
				+ " sum(total_sleep) as sumSeepTimes"
				+ " from tb_detail_dataInfo "
				+ " where address=? and year=? and month=? and day=? group by hour";
		// rawQuery binds only strings, so the numbers are passed as decimal text; for example,
		// month 3 becomes "3".
		String[] args = new String[] { address, year + "", month + "",
				day + "" };
		// The list is created before the query. If reading fails, the error is logged and whatever
		// was collected so far is returned.
		List<DetailDataInfo> values = null;
		try {
			values = new ArrayList<DetailDataInfo>();
			Cursor cursor = db.rawQuery(sql, args);

			// A null cursor leaves the list empty, the same as a day with no rows.
			if (cursor != null) {
				// moveToNext is false at once on an empty result, so no entry is added.
				while (cursor.moveToNext()) {
					DetailDataInfo value = new DetailDataInfo();
					// address, year, month and day are not grouped, but the where clause fixes
					// them, so every row in a group carries the same values.
					value.setAddress(cursor.getString(cursor
							.getColumnIndex("address")));
					value.setYear(cursor.getInt(cursor.getColumnIndex("year")));
					value.setMonth(cursor.getInt(cursor
							.getColumnIndex("month")));
					value.setDay(cursor.getInt(cursor.getColumnIndex("day")));
					value.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
					// Each lookup name must match an alias in the sql above. A renamed alias makes
					// getColumnIndex return -1, getInt then throws, and the catch ends the loop.
					value.setSumSteps(cursor.getInt(cursor
							.getColumnIndex("sumSteps")));
					value.setSumDistances(cursor.getInt(cursor
							.getColumnIndex("sumDistances")));
					value.setSumCalories(cursor.getInt(cursor
							.getColumnIndex("sumCalories")));
					value.setSumRunningSteps(cursor.getInt(cursor
							.getColumnIndex("sumRunningSteps")));
					value.setSumDeepSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumDeepSleepTimes")));
					value.setSumLightSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumLightSleepTimes")));
					// The alias is sumSeepTimes in both the query and this lookup; the two must
					// change together.
					value.setSumSeepTimes(cursor.getInt(cursor
							.getColumnIndex("sumSeepTimes")));

					// Entries are added in the order SQLite returns the groups; no order by is
					// given, so callers should not rely on hour order.
					values.add(value);
				}
				cursor.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return values;
	}

	/**
	 * Returns the first stored row for that day as recorded, not a sum. Returns null when nothing
	 * matches or the query fails.
	 */
	public static DetailDataInfo findDayRecord(String address, int year,
			int month, int day) {
		// Goes through the xUtils selector rather than raw SQL, so the result is a mapped row with
		// its stored per-record fields, such as step and hour, instead of sums.
		DbManager dbManager = DbHelper.getDbManager();
		DetailDataInfo value = null;
		try {
			// The four conditions are joined with and; with no orderBy, which matching row counts
			// as first is left to the database.
			value = dbManager.selector(DetailDataInfo.class)
					.where("address", "=", address).and("year", "=", year)
					.and("month", "=", month).and("day", "=", day).findFirst();
		} catch (DbException e) {
			// A DbException is printed and value stays null, the same result as no match.
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Returns one entry per day of the month that has rows. Days without data do not appear.
	 */
	public static List<DetailDataInfo> listDaySummaries(String address,
			int year, int month) {
		// Same database handle and sums as listHourSummaries, but grouped by day over one month.
		SQLiteDatabase db = DbHelper.getDbManager().getDatabase();
		// Example: data on the 1st and the 3rd gives two entries, day 1 and day 3; the 2nd is
		// absent rather than a zero entry, so callers that draw every day must fill the gaps.
		String sql = "select address, year, month, day, "
				+ " sum(step) as sumSteps, "
				+ " sum(distance) as sumDistances, "
				+ " sum(calorie) as sumCalories, "
				+ " sum(running_steps) as sumRunningSteps, "
				+ " sum(deep_sleep) as sumDeepSleepTimes, "
				+ " sum(light_sleep) as sumLightSleepTimes, "
				+ " sum(total_sleep) as sumSeepTimes"
				+ " from tb_detail_dataInfo "
				+ " where address=? and year=? and month=? group by day";
		// Three arguments for the three placeholders, in the order address, year, month.
		String[] args = new String[] { address, year + "", month + "" };
		List<DetailDataInfo> values = null;
		try {
			values = new ArrayList<DetailDataInfo>();
			Cursor cursor = db.rawQuery(sql, args);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					DetailDataInfo value = new DetailDataInfo();
					value.setAddress(cursor.getString(cursor
							.getColumnIndex("address")));
					value.setYear(cursor.getInt(cursor.getColumnIndex("year")));
					value.setMonth(cursor.getInt(cursor
							.getColumnIndex("month")));
					// hour is neither selected nor grouped here, so each entry's hour keeps its
					// default value.
					value.setDay(cursor.getInt(cursor.getColumnIndex("day")));

					value.setSumSteps(cursor.getInt(cursor
							.getColumnIndex("sumSteps")));
					value.setSumDistances(cursor.getInt(cursor
							.getColumnIndex("sumDistances")));
					value.setSumCalories(cursor.getInt(cursor
							.getColumnIndex("sumCalories")));
					value.setSumRunningSteps(cursor.getInt(cursor
							.getColumnIndex("sumRunningSteps")));
					value.setSumDeepSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumDeepSleepTimes")));
					value.setSumLightSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumLightSleepTimes")));
					value.setSumSeepTimes(cursor.getInt(cursor
							.getColumnIndex("sumSeepTimes")));

					// One entry per day group, in whatever order SQLite returns, since no order by
					// is given.
					values.add(value);
				}
				cursor.close();
			}

		} catch (Exception e) {
			// On error the days read so far are still returned.
			e.printStackTrace();
		}
		return values;
	}

	/**
	 * Day is both filtered and grouped, so at most one row comes back. Returns an empty
	 * DetailDataInfo rather than null when the day has no rows. Errors are swallowed without
	 * logging.
	 */
	public static DetailDataInfo sumDaySummary(String address, int year,
			int month, int day) {
		// Same sums as listDaySummaries, narrowed to a single day.
		SQLiteDatabase db = DbHelper.getDbManager().getDatabase();
		// Example: hourly rows of 300, 500 and 200 steps for that day give one row with sumSteps
		// 1000.
		String sql = "select address, year, month, day, "
				+ " sum(step) as sumSteps, "
				+ " sum(distance) as sumDistances, "
				+ " sum(calorie) as sumCalories, "
				+ " sum(running_steps) as sumRunningSteps, "
				+ " sum(deep_sleep) as sumDeepSleepTimes, "
				+ " sum(light_sleep) as sumLightSleepTimes, "
				+ " sum(total_sleep) as sumSeepTimes"
				+ " from tb_detail_dataInfo "
				+ " where address=? and year=? and month=? and day=? group by day";
		// Four arguments matching the four placeholders: address, year, month, day.
		String[] args = new String[] { address, year + "", month + "",
				day + "" };
		DetailDataInfo value = null;
		try {
			// value is only created after rawQuery returns, so a failure inside rawQuery still
			// leaves it null, and null is returned.
			Cursor cursor = db.rawQuery(sql, args);
			// The object is created before the rows are read, so callers get default field values
			// instead of null when nothing matches.
			value = new DetailDataInfo();

			if (cursor != null) {
				// The same object is overwritten on each pass, so if more than one row came back,
				// the last one would win.
				while (cursor.moveToNext()) {
					value.setAddress(cursor.getString(cursor
							.getColumnIndex("address")));
					value.setYear(cursor.getInt(cursor.getColumnIndex("year")));
					value.setMonth(cursor.getInt(cursor
							.getColumnIndex("month")));
					// hour is not selected, so it keeps its default on the returned object.
					value.setDay(cursor.getInt(cursor.getColumnIndex("day")));

					value.setSumSteps(cursor.getInt(cursor
							.getColumnIndex("sumSteps")));
					value.setSumDistances(cursor.getInt(cursor
							.getColumnIndex("sumDistances")));
					value.setSumCalories(cursor.getInt(cursor
							.getColumnIndex("sumCalories")));
					value.setSumRunningSteps(cursor.getInt(cursor
							.getColumnIndex("sumRunningSteps")));
					value.setSumDeepSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumDeepSleepTimes")));
					value.setSumLightSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumLightSleepTimes")));
					value.setSumSeepTimes(cursor.getInt(cursor
							.getColumnIndex("sumSeepTimes")));

				}
				cursor.close();
			}

		} catch (Exception e) {
		}
		// Either the filled object, an all-default object when no row matched, or null when the
		// query itself threw.
		return value;
	}

	/**
	 * Sums every row of the month into one object. As with the day summary, an empty month gives a
	 * default object, not null.
	 */
	public static DetailDataInfo sumMonthSummary(String address, int year,
			int month) {
		// Month-level counterpart of sumDaySummary, filtered on address, year and month.
		SQLiteDatabase db = DbHelper.getDbManager().getDatabase();
		// Example: day totals of 4000 and 6000 steps in that month give sumSteps 10000; grouping
		// by the one fixed month yields at most one row.
		String sql = "select address, year, month, "
				+ " sum(step) as sumSteps, "
				+ " sum(distance) as sumDistances, "
				+ " sum(calorie) as sumCalories, "
				+ " sum(running_steps) as sumRunningSteps, "
				+ " sum(deep_sleep) as sumDeepSleepTimes, "
				+ " sum(light_sleep) as sumLightSleepTimes, "
				+ " sum(total_sleep) as sumSeepTimes"
				+ " from tb_detail_dataInfo "
				+ " where address=? and year=? and month=? group by month";
		String[] args = new String[] { address, year + "", month + "" };
		DetailDataInfo value = null;
		try {
			// As in sumDaySummary, a throwing rawQuery leaves value null.
			Cursor cursor = db.rawQuery(sql, args);
			value = new DetailDataInfo();

			if (cursor != null) {
				while (cursor.moveToNext()) {
					value.setAddress(cursor.getString(cursor
							.getColumnIndex("address")));
					value.setYear(cursor.getInt(cursor.getColumnIndex("year")));
					// day and hour are not selected, so they stay at their defaults.
					value.setMonth(cursor.getInt(cursor
							.getColumnIndex("month")));

					value.setSumSteps(cursor.getInt(cursor
							.getColumnIndex("sumSteps")));
					value.setSumDistances(cursor.getInt(cursor
							.getColumnIndex("sumDistances")));
					value.setSumCalories(cursor.getInt(cursor
							.getColumnIndex("sumCalories")));
					value.setSumRunningSteps(cursor.getInt(cursor
							.getColumnIndex("sumRunningSteps")));
					value.setSumDeepSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumDeepSleepTimes")));
					value.setSumLightSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumLightSleepTimes")));
					value.setSumSeepTimes(cursor.getInt(cursor
							.getColumnIndex("sumSeepTimes")));

				}
				cursor.close();
			}

		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Filters on the stored week column, not on a range of dates, so the totals depend on how week
	 * was set when the rows were saved.
	 */
	public static DetailDataInfo sumWeekSummary(String address, int year,
			int week) {
		// Same sums as the other summaries, keyed on year and week.
		SQLiteDatabase db = DbHelper.getDbManager().getDatabase();
		String sql = "select address, year, week, "
				+ " sum(step) as sumSteps, "
				+ " sum(distance) as sumDistances, "
				+ " sum(calorie) as sumCalories, "
				+ " sum(running_steps) as sumRunningSteps, "
				+ " sum(deep_sleep) as sumDeepSleepTimes, "
				+ " sum(light_sleep) as sumLightSleepTimes, "
				+ " sum(total_sleep) as sumSeepTimes"
				+ " from tb_detail_dataInfo "
				+ " where address=? and year=? and week=? group by week";
		// week is bound as decimal text and compared with the stored week column, so it must use
		// the numbering that saveStep wrote through setWeek.
		String[] args = new String[] { address, year + "", week + "" };
		DetailDataInfo value = null;
		try {
			// A throwing rawQuery leaves value null here too.
			Cursor cursor = db.rawQuery(sql, args);
			value = new DetailDataInfo();

			if (cursor != null) {
				while (cursor.moveToNext()) {
					value.setAddress(cursor.getString(cursor
							.getColumnIndex("address")));
					value.setYear(cursor.getInt(cursor.getColumnIndex("year")));
					// week is set instead of month and day, which keep their defaults on this
					// object.
					value.setWeek(cursor.getInt(cursor.getColumnIndex("week")));

					value.setSumSteps(cursor.getInt(cursor
							.getColumnIndex("sumSteps")));
					value.setSumDistances(cursor.getInt(cursor
							.getColumnIndex("sumDistances")));
					value.setSumCalories(cursor.getInt(cursor
							.getColumnIndex("sumCalories")));
					value.setSumRunningSteps(cursor.getInt(cursor
							.getColumnIndex("sumRunningSteps")));
					value.setSumDeepSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumDeepSleepTimes")));
					value.setSumLightSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumLightSleepTimes")));
					value.setSumSeepTimes(cursor.getInt(cursor
							.getColumnIndex("sumSeepTimes")));

				}
				cursor.close();
			}

		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Returns one entry per weekday in the given week that has rows. Weekdays without data are
	 * left out.
	 */
	public static List<DetailDataInfo> listWeekdaySummaries(String address,
			int year, int week) {
		// Per-weekday breakdown of one week, the list form of sumWeekSummary.
		SQLiteDatabase db = DbHelper.getDbManager().getDatabase();
		// Grouping by weekday gives at most one entry per distinct stored weekday value; the
		// values are whatever saveStep stored and are not computed here.
		String sql = "select address, year, week, weekday, "
				+ " sum(step) as sumSteps, "
				+ " sum(distance) as sumDistances, "
				+ " sum(calorie) as sumCalories, "
				+ " sum(running_steps) as sumRunningSteps, "
				+ " sum(deep_sleep) as sumDeepSleepTimes, "
				+ " sum(light_sleep) as sumLightSleepTimes, "
				+ " sum(total_sleep) as sumSeepTimes"
				+ " from tb_detail_dataInfo "
				+ " where address=? and year=? and week=? group by weekday";
		// Same address, year, week argument order as sumWeekSummary.
		String[] args = new String[] { address, year + "", week + "" };
		List<DetailDataInfo> values = null;
		try {
			values = new ArrayList<DetailDataInfo>();
			Cursor cursor = db.rawQuery(sql, args);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					DetailDataInfo value = new DetailDataInfo();
					value.setAddress(cursor.getString(cursor
							.getColumnIndex("address")));
					value.setYear(cursor.getInt(cursor.getColumnIndex("year")));
					value.setWeek(cursor.getInt(cursor.getColumnIndex("week")));
					// weekday is both selected and grouped, so each entry carries its own value;
					// month and day stay at their defaults.
					value.setWeekday(cursor.getInt(cursor
							.getColumnIndex("weekday")));

					value.setSumSteps(cursor.getInt(cursor
							.getColumnIndex("sumSteps")));
					value.setSumDistances(cursor.getInt(cursor
							.getColumnIndex("sumDistances")));
					value.setSumCalories(cursor.getInt(cursor
							.getColumnIndex("sumCalories")));
					value.setSumRunningSteps(cursor.getInt(cursor
							.getColumnIndex("sumRunningSteps")));
					value.setSumDeepSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumDeepSleepTimes")));
					value.setSumLightSleepTimes(cursor.getInt(cursor
							.getColumnIndex("sumLightSleepTimes")));
					value.setSumSeepTimes(cursor.getInt(cursor
							.getColumnIndex("sumSeepTimes")));

					values.add(value);
				}
				cursor.close();
			}

		} catch (Exception e) {
			// Printed only; the entries read before the error are returned.
			e.printStackTrace();
		}
		return values;
	}

	/**
	 * Copies the fields into a new object and writes it with replace. A null argument still writes
	 * a row built from default values.
	 */
	public static void saveStep(DetailDataInfo record) {
		// Writes through the xUtils DbManager, which maps DetailDataInfo to its table.
		DbManager db = DbHelper.getDbManager();
		try {
			// A fresh object is filled field by field, so only the fields copied below are
			// written; sum fields such as sumSteps are not copied and keep their defaults.
			DetailDataInfo item = new DetailDataInfo();
			if (record != null) {
				// The id is copied as well, so a record that already carries a stored id is
				// written over that row.
				item.setId(record.getId());
				item.setAddress(record.getAddress());
				item.setDate(record.getDate());
				item.setYear(record.getYear());
				item.setMonth(record.getMonth());
				item.setDay(record.getDay());
				item.setWeek(record.getWeek());
				item.setWeekday(record.getWeekday());
				item.setHour(record.getHour());
				item.setMinute(record.getMinute());
				item.setSecond(record.getSecond());
				item.setType(record.getType());
				item.setStep(record.getStep());
				item.setDistance(record.getDistance());
				item.setCalorie(record.getCalorie());
				item.setRunning_steps(record.getRunning_steps());
				item.setDeep_sleep(record.getDeep_sleep());
				item.setLight_sleep(record.getLight_sleep());
				item.setTotal_sleep(record.getTotal_sleep());
				item.setHistory(record.isHistory());
			}
			// 执行插入和更新操作
			db.replace(item);
		} catch (DbException e) {
			// A failed replace is only printed, and the caller gets no sign that nothing was
			// stored.
			e.printStackTrace();
		}
	}
}
