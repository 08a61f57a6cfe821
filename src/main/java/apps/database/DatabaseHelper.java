/*
 * Opens the SQLite database through ORMLite and hands out one Dao per article entity. Each Dao is
 * created on the first getter call and cached in its field, so later calls on the same helper
 * return that object. On creation the tables for all five entity classes are made if absent. An
 * upgrade re-runs that step, which only adds missing tables and leaves existing tables and rows in
 * place.
 */
package apps.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import apps.database.entity.CacheArticle;
import apps.database.entity.DaoEntity;
import apps.database.entity.RecordArticle;
import apps.database.entity.SummaryArticle;
import apps.database.entity.UserArticle;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.landatia.shell.treadmillv2.R;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	public static final String DATABASE_NAME = "Treadmill.db";
	/**
	 * Passed to the open helper; raising it makes Android call onUpgrade on databases created with
	 * a lower version.
	 */
	public static final int DATABASE_VERSION = 1;

	private Dao<CacheArticle, Integer> cacheDao = null;
	private Dao<UserArticle, Integer> userDao = null;

	private Dao<RecordArticle, Integer> recordDao = null;

	private Dao<SummaryArticle, Integer> summaryRecordDao = null;

	public DatabaseHelper(Context context) {
		// The raw resource id lets ORMLite load table configurations from a generated file.
		super(context, DATABASE_NAME, null, DATABASE_VERSION,
				R.raw.ormlite_config);
	}

	/**
	 * Swallows the SQLException and only prints it, so callers such as onUpgrade continue even if
	 * the Dao cannot be built.
	 */
	public void initCacheDao() {
		try {
			getCacheDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public Dao<CacheArticle, Integer> getCacheDao() throws SQLException {
		if (cacheDao == null) {
			cacheDao = getDao(CacheArticle.class);
		}
		return cacheDao;
	}

	public Dao<UserArticle, Integer> getUserDao() throws SQLException {
		if (userDao == null) {
			userDao = getDao(UserArticle.class);
		}
		return userDao;
	}

	@Override
	public void close() {
		super.close();
	}

	public Dao<RecordArticle, Integer> getRecordDao() throws SQLException {
		if (recordDao == null) {
			recordDao = getDao(RecordArticle.class);
		}
		return recordDao;
	}

	public Dao<SummaryArticle, Integer> getSummaryDao() throws SQLException {
		if (summaryRecordDao == null) {
			summaryRecordDao = getDao(SummaryArticle.class);
		}
		return summaryRecordDao;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connection) {
		try {
			Log.i(DatabaseHelper.class.getName(), "onCreate");
			// DaoEntity gets a table here although this helper offers no Dao getter for it.
			TableUtils.createTableIfNotExists(connection, DaoEntity.class);
			TableUtils.createTableIfNotExists(connection, CacheArticle.class);
			TableUtils.createTableIfNotExists(connection, UserArticle.class);
			TableUtils.createTableIfNotExists(connection, RecordArticle.class);
			TableUtils.createTableIfNotExists(connection, SummaryArticle.class);
		} catch (Exception e) {
			Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
			// Rethrowing unchecked makes the open fail, so the app does not continue with some
			// tables missing.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {

		try {
			Log.i(DatabaseHelper.class.getName(), "onUpgrade");
			// Builds the cache Dao before onCreate adds any tables that are new in this version.
			initCacheDao();
			onCreate(database, connectionSource);
		} catch (Exception e) {
			Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

}
