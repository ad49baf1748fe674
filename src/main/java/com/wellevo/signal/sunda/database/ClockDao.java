/*
 * Reads and writes alarm rows through the xUtils DbManager from DbHelper. Database errors are
 * printed and swallowed, so callers get no exception.
 */
package com.wellevo.signal.sunda.database;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import com.wellevo.signal.sunda.model.AlarmInfo;

/**
 * 闹钟dao
 */

public class ClockDao {

    public static List<AlarmInfo> loadAll() {
        DbManager db = DbHelper.getDbManager();
        // Stays null if findAll throws, so callers must handle null.
        List<AlarmInfo> list = null;
        try {
            list = db.findAll(AlarmInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void save(AlarmInfo clock) {
        DbManager db = DbHelper.getDbManager();
        try {
            // Saves a copy that has only id, week, hour, minute and name. With a null argument, a
            // default AlarmInfo is saved instead.
            AlarmInfo alarmInfo = new AlarmInfo();
            if (clock != null) {
                alarmInfo.setId(clock.getId());
                alarmInfo.setWeek(clock.getWeek());
                alarmInfo.setHour(clock.getHour());
                alarmInfo.setMinute(clock.getMinute());
                alarmInfo.setClockName(clock.getClockName());
            }
            db.saveOrUpdate(alarmInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
