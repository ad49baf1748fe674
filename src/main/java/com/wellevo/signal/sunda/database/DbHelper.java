/*
 * Lazily opens one shared xUtils database handle, building its configuration once and caching both
 * in static fields so every caller gets the same handle.
 */
package com.wellevo.signal.sunda.database;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DbHelper {

	private static DbManager dbManager;
	private static DbManager.DaoConfig daoConfig;
	private static String dbName = "db_muzo";

	/**
	 * 获取数据库管理实例
	 */
	public static DbManager getDbManager() {
		if (dbManager == null) {
			try {
				// If opening fails, the error is printed and null is returned; the next call tries
				// again because the field is still null.
				dbManager = x.getDb(buildDaoConfig());
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return dbManager;
	}

	/**
	 * 创建数据库配置实例
	 */
	private static DbManager.DaoConfig buildDaoConfig() {
		if (daoConfig == null) {
			// Schema version 1 is paired with an upgrade callback that does nothing.
			daoConfig = new DbManager.DaoConfig().setDbName(dbName)
					.setDbVersion(1).setAllowTransaction(true)
					.setDbUpgradeListener(new NoOpUpgradeListener());
		}
		return daoConfig;
	}

}
