/*
 * Loads and saves step records through the xUtils DbManager from DbHelper. Both methods print
 * database errors and carry on.
 */
package com.wellevo.signal.sunda.database;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import com.wellevo.signal.sunda.model.DataInfo;

/**
 * 步数dao
 */

public class StepDao {

    public static DataInfo loadFirst() {
        DbManager db = DbHelper.getDbManager();
        // If findFirst throws, this empty DataInfo is returned instead of null. Otherwise whatever
        // findFirst returns replaces it.
        DataInfo step = new DataInfo();
        try {
            step= db.findFirst(DataInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return step;
    }

    public static void save(DataInfo step) {
        DbManager db = DbHelper.getDbManager();
        try {
            // Only the listed fields are copied into a fresh object before saveOrUpdate. A null
            // argument saves a DataInfo with default values, and a failed write is only printed.
            DataInfo stepInfo = new DataInfo();
            if (step != null) {
                stepInfo.setId(step.getId());
                stepInfo.setDate(step.getDate());
                stepInfo.setYear(step.getYear());
                stepInfo.setMonth(step.getMonth());
                stepInfo.setDay(step.getDay());
                stepInfo.setStep(step.getStep());
                stepInfo.setDistance(step.getDistance());
                stepInfo.setCalorie(step.getCalorie());
                stepInfo.setSportTime(step.getSportTime());
                stepInfo.setGet(step.isGet());
            }
            db.saveOrUpdate(stepInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
