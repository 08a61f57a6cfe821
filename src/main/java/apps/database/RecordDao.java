/*
 * Reads per-user totals and averages (distance, elapsed time, speed, calories, heart rate) from
 * tb_RecordArticle for a startdate range, and bulk-saves or deletes records. A single instance
 * comes from getInstance, and every method first creates a shared static DatabaseHelper from the
 * Context it gets if none exists yet. Each query method widens date-only bounds to whole days,
 * groups rows by startdate so each start date yields one row, and binds the two bounds as
 * parameters. Query failures are caught and printed, so callers get the default 0 or no change
 * rather than an exception.
 */
package apps.database;

import android.content.Context;

import apps.util.AppUtils;
import apps.util.LogUtils;
import apps.database.entity.RecordArticle;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class RecordDao {
	private static RecordDao instance;
	/**
	 * Static and built from whichever Context reaches a method first; Contexts passed later are
	 * ignored once it exists.
	 */
	private static DatabaseHelper dbHelper;

	private RecordDao() {

	}

	public static RecordDao getInstance() {
		// String literals are interned, so every call synchronizes on the same object and at most
		// one instance is created.
		String lock = "RecordDao";
		synchronized (lock) {
			if (instance == null) {
				instance = new RecordDao();
			}
		}
		return instance;
	}

	public double getTotalDistance(Context context, String startTime,
			String endTime, int userId, int unitVal) {
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(context);
		}
		// A 10-character bound is taken as a bare date such as yyyy-MM-dd; the start becomes
		// midnight and the end 23:59:59, so both days are fully included.
		if (startTime.length() == 10) {
			startTime += " 00:00:00";
		}
		if (endTime.length() == 10) {
			endTime += " 23:59:59";
		}
		// unitVal 1 sums the km column; any other value sums miles.
		String sql = unitVal == 1 ? "SELECT sum(km) FROM (SELECT km FROM tb_RecordArticle WHERE userid='"
				: "SELECT sum(miles) FROM (SELECT miles FROM tb_RecordArticle WHERE userid='";

		// userId is written into the SQL text, while the two ? placeholders are bound to startTime
		// and endTime in the order given to queryRaw.
		sql += userId
				+ "' and datetime(startdate)>=datetime(?) and datetime(startdate)<=datetime(?) GROUP BY startdate order by id desc)";

		LogUtils.logError("==sql==", sql);

		double distance = 0;
		try {
			// The outer sum yields a single row, so the loop simply keeps that row's value.
			for (Double val : dbHelper.getRecordDao()
					.queryRaw(sql, new RawRowMapper<Double>() {

						@Override
						public Double mapRow(String[] columnNames, String[] resultColumns) {
							for (int i = 0; i < resultColumns.length; i++) {
								LogUtils.logError("|||", resultColumns[i] + " |");
							}

							return AppUtils.parseDoubleWithDefault(resultColumns[0], 0D);
						}
					}, startTime, endTime)) {
				distance = val;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return distance;
	}

	public int getTotalElapsedTime(Context context, String startTime,
			String endTime, int userId) {
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(context);
		}
		if (startTime.length() == 10) {
			startTime += " 00:00:00";
		}
		if (endTime.length() == 10) {
			endTime += " 23:59:59";
		}

		String sql = "SELECT sum(elapsedtime) FROM (SELECT elapsedtime,startdate FROM tb_RecordArticle WHERE userid='"
				+ userId
				+ "' and datetime(startdate)>=datetime(?) and datetime(startdate)<=datetime(?) group by startdate)";

		LogUtils.logError("==sql==", sql);

		int elapsedTime = 0;
		try {
			for (Double val : dbHelper.getRecordDao()
					.queryRaw(sql, new RawRowMapper<Double>() {

						@Override
						public Double mapRow(String[] columnNames, String[] resultColumns) {
							for (int i = 0; i < resultColumns.length; i++) {
								LogUtils.logError("|||", resultColumns[i] + " |");
							}

							return AppUtils.parseDoubleWithDefault(resultColumns[0], 0D);

						}
					}, startTime, endTime)) {
				// The summed value is cut to an int, dropping any fraction.
				elapsedTime = (int) val.doubleValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return elapsedTime;
	}

	public void deleteRecords(Context context, int userId) {

		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(context);
		}

		try {
			// The statement names its own table, so it deletes from tb_RecordArticle even though
			// it is issued through the user Dao.
			dbHelper.getUserDao().executeRaw(
					"DELETE FROM tb_RecordArticle WHERE userid='" + userId + "'");
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	public void saveRecords(Context context, final List<RecordArticle> records) {
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(context);
		}

		try {
			final Dao<RecordArticle, Integer> dao = dbHelper.getRecordDao();
			// callBatchTasks runs every createOrUpdate in one batch; each record is inserted, or
			// updated when its id already exists.
			dao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws SQLException {
					for (RecordArticle record : records) {
						dao.createOrUpdate(record);
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public double getAverageSpeed(Context context, String startTime,
			String endTime, int userId, int unitVal) {

		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(context);
		}
		if (startTime.length() == 10) {
			startTime += " 00:00:00";
		}
		if (endTime.length() == 10) {
			endTime += " 23:59:59";
		}
		// The inner query averages speeds per startdate and the outer query averages those, so
		// each start date weighs the same however many rows it has: rows 4 and 6 on one date and 8
		// on another give (5 + 8) / 2 = 6.5, not 6.
		String sql = unitVal == 1 ? "SELECT avg(avgspeedkphparams) FROM (SELECT avg(speedkph) as avgspeedkphparams from tb_RecordArticle WHERE userid='"
				: "SELECT avg(avgspeedparams) FROM (SELECT avg(speed) as avgspeedparams from tb_RecordArticle WHERE userid='";
		// Rows whose speed in the chosen unit is 0 are left out of both averages.
		sql += userId
				+ "' and datetime(startdate)>=datetime(?) and datetime(startdate)<=datetime(?)"
				+ (unitVal == 1 ? " and speedkph != 0" : " and speed != 0")
				+ " group by startdate)";

		LogUtils.logError("==sql==", sql);

		double averageSpeed = 0;
		try {
			for (Double val : dbHelper.getRecordDao()
					.queryRaw(sql, new RawRowMapper<Double>() {

						@Override
						public Double mapRow(String[] columnNames, String[] resultColumns) {

							return AppUtils.parseDoubleWithDefault(resultColumns[0], 0D);

						}
					}, startTime, endTime)) {
				averageSpeed = val;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return averageSpeed;

	}

	public int getTotalCalories(Context context, String startTime,
			String endTime, int userId) {

		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(context);
		}
		if (startTime.length() == 10) {
			startTime += " 00:00:00";
		}
		if (endTime.length() == 10) {
			endTime += " 23:59:59";
		}
		// Same grouping and bounds as the distance total, summing calories instead.
		String sql = "SELECT sum(calories) FROM (SELECT id,calories FROM tb_RecordArticle WHERE userid='";
		sql += userId
				+ "' and datetime(startdate)>=datetime(?) and datetime(startdate)<=datetime(?) GROUP BY startdate order by id desc)";

		LogUtils.logError("==sql==", sql);

		int calories = 0;
		try {
			for (Integer val : dbHelper.getRecordDao()
					.queryRaw(sql, new RawRowMapper<Integer>() {

						@Override
						public Integer mapRow(String[] columnNames, String[] resultColumns) {
							for (int i = 0; i < resultColumns.length; i++) {
								LogUtils.logError("|||totalColories|||", resultColumns[i]
										+ " |");
							}

							// The sum is read as an integer, unlike the distance and speed totals,
							// which are read as doubles.
							return AppUtils.parseIntegerWithDefault(resultColumns[0], 0);

						}
					}, startTime, endTime)) {
				calories = val;
				LogUtils.logError("||item||", calories + " |");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.logError("||totla clories result", calories + " ====");

		return calories;

	}

	public double getAverageHeartRate(Context context, String startTime,
			String endTime, int userId) {
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(context);
		}
		if (startTime.length() == 10) {
			startTime += " 00:00:00";
		}
		if (endTime.length() == 10) {
			endTime += " 23:59:59";
		}

		// No aggregate here; each start date returns one row whose columns are read by position,
		// elapsedtime first, then averageheartrate.
		String sql = "SELECT elapsedtime,averageheartrate FROM tb_RecordArticle WHERE userid='"
				+ userId
				+ "' and datetime(startdate)>=datetime(?) and datetime(startdate)<=datetime(?) group by startdate";

		LogUtils.logError("==sql==", sql);

		int totalElapsedTime = 0;
		// sum of heart rates weighted by elapsed time
		double heartRate = 0;
		try {
			for (RecordArticle record : dbHelper.getRecordDao()
					.queryRaw(sql, new RawRowMapper<RecordArticle>() {
						@Override
						public RecordArticle mapRow(String[] columnNames,
								String[] result) {
							RecordArticle record = new RecordArticle();

							for (int i = 0; i < result.length; i++) {
								LogUtils.logError("|||", result[i] + " |");
							}

							record.setElapsedtime(AppUtils
									.parseIntegerWithDefault(result[0], 0));
							record.setAverageheartrate(AppUtils
									.parseDoubleWithDefault(result[1], 0D));
							return record;
						}
					}, startTime, endTime)) {
				int elapsedtime = record.getElapsedtime();
				double averageHeartRate = record.getAverageheartrate();
				// records without a heart rate are skipped
				if (averageHeartRate != 0) {
					// Example: 600 s at 120 and 300 s at 150 give (72000 + 45000) / 900 = 130, so
					// longer sessions count more.
					totalElapsedTime = totalElapsedTime + elapsedtime;
					heartRate += averageHeartRate * elapsedtime;
				}
			}

			// When no row has a heart rate, the total is 0; returning early avoids dividing by
			// zero.
			if (totalElapsedTime == 0) {
				return 0;
			}

			return heartRate / totalElapsedTime;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

}
