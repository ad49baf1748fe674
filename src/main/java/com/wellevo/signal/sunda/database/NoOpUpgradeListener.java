/*
 * Supplies the database upgrade callback as a no-op, so version changes run no migration.
 */
package com.wellevo.signal.sunda.database;

import org.xutils.DbManager;

/**
 * 数据库升级监听的空实现
 */
class NoOpUpgradeListener implements DbManager.DbUpgradeListener {

	@Override
	public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

	}

}
