/*
 * Creates and recreates the CountryTestModel table through ORMLite as a DbHelperProxy: onCreate
 * builds the table from mDatabaseTableConfig, and onUpgrade drops it and then builds it again.
 * Both log any SQLException instead of throwing it, so the database helper carries on even if the
 * table is missing.
 */
package com.ctrip.ibu.storage.test;

import android.database.sqlite.SQLiteDatabase;

import com.ctrip.ibu.storage.db.internal.DbHelperProxy;
import com.ctrip.ibu.storage.support.Ls;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class CountryDbHelperProxy implements DbHelperProxy {
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		try {
			Ls.info("IBU_DB", "create table CountryTestModel");
			TableUtils.createTable(connectionSource, mDatabaseTableConfig);
		} catch (SQLException e) {
			Ls.error("IBU_DB", e, "Default DbHelperProxy onCreate Failed table: %s", mDatabaseTableConfig == null ? "unknown" : mDatabaseTableConfig.getTableName());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			Ls.info("IBU_DB", "drop and create table CountryTestModel");
			// Passing true ignores drop errors, so the upgrade still goes on to create the table
			// when it did not exist; any stored rows are lost.
			TableUtils.dropTable(connectionSource, mDatabaseTableConfig, true);
			TableUtils.createTable(connectionSource, mDatabaseTableConfig);
		} catch (SQLException e) {
			Ls.error("IBU_DB", e, "Default DbHelperProxy onUpgrade Failed, table: %s , oldVersion: %d , newVersion: %d", mDatabaseTableConfig == null ? "unknown" : mDatabaseTableConfig.getTableName(), oldVersion, newVersion);
		}
	}

	/**
	 * The table name is taken from CountryTestModel's annotations and shared by both callbacks.
	 */
	protected DatabaseTableConfig mDatabaseTableConfig = new DatabaseTableConfig<>(CountryTestModel.class, DatabaseTableConfig.extractTableName(null, CountryTestModel.class), null);
}
