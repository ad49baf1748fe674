/*
 * Reads and writes the user profile record through the shared database handle, returning null or
 * just printing the error when a database call fails.
 */
package com.wellevo.signal.sunda.database;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import com.wellevo.signal.sunda.model.UserInfo;

public class UserDao {

	/**
	 * 获取用户配置信息
	 */
	public static UserInfo queryUserProfile() {
		DbManager db = DbHelper.getDbManager();
		UserInfo user = null;
		try {
			// Gives the first UserInfo row, or null when the table has none.
			user = db.findFirst(UserInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * 修改或添加用户配置信息
	 */
	public static void saveUserProfile(UserInfo user) {
		DbManager db = DbHelper.getDbManager();
		try {
			// A fresh copy is saved instead of the argument; with null input an empty UserInfo is
			// saved.
			UserInfo item = new UserInfo();
			if (user != null) {
				
				// The copied id decides whether saveOrUpdate updates an existing row or inserts a
				// new one.
				item.setId(user.getId());
				item.setImgUrl(user.getImgUrl());
				item.setName(user.getName());
				item.setSex(user.getSex());
				item.setAge(user.getAge());
				item.setBirthday(user.getBirthday());
				item.setHeight(user.getHeight());
				item.setWeight(user.getWeight());
				item.setStep_length(user.getStep_length());
			}
			// 执行插入和更新操作
			db.saveOrUpdate(item);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
