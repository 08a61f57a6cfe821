/*
 * Reads and flags workout summary rows in tb_SummaryArticle for three upload targets (MMF, MFP and
 * Facebook), using one lazily created DatabaseHelper that every method shares. Each
 * get...UnsyncedSummaries method runs a raw SELECT. It keeps rows that have a non-empty token or
 * key and no shared or do-not-share flag set, then turns each row into a String-keyed map of
 * parsed numbers, a Date and raw strings. The set... methods write 1 into one of those flag
 * columns, by row id, token or key, so the row fails that query's filter on later calls. The data
 * methods catch every exception and print its stack trace, returning what was collected or doing
 * nothing.
 */
package apps.database;

import android.content.Context;

import apps.database.entity.SummaryArticle;
import apps.util.AppUtils;
import apps.util.DateUtils;
import apps.util.LogUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton: the private constructor means getInstance is the only way to get an instance.
 */
public class SummaryDao {
    private static SummaryDao instance = null;
    /**
     * Static and created on first use from the Context of whichever method runs first. It is then
     * reused by every method, so Context arguments passed later are ignored once it exists.
     */
    private static DatabaseHelper dbHelper;

    // 单例模式
    private SummaryDao() {
    };

    /**
     * The null check sits inside the synchronized block, so two threads making the first call at
     * the same moment cannot both create an instance.
     */
    public static SummaryDao getInstance() {
        synchronized ("SummaryDao") {
            if (instance == null) {
                instance = new SummaryDao();
            }
        }
        return instance;
    }

    // 获得MMF中未同步的历史数据
    public List<Map<String, Object>> getMmfUnsyncedSummaries(Context ctx) {

        // Created before the try, so the caller always gets a list, never null, even when the
        // query fails or matches nothing.
        List<Map<String, Object>> unsyncedSummaries = new ArrayList<Map<String, Object>>();
        // 数据库连接
        if (dbHelper == null) {
            // The Context is used only here, when no helper exists yet.
            dbHelper = new DatabaseHelper(ctx);
        }

        // WHERE keeps rows whose mmfToken is non-empty and does not match the fixed literal, and
        // whose mmfshared and mmfdonotshare are each 0 or NULL. The "is null" checks are needed
        // because a comparison with NULL is never true in SQL, so "= 0" alone would drop rows
        // whose flags were never written.
        try {
            // 查询未同步的数据
            GenericRawResults<Map<String, Object>> mmfIterator = dbHelper
                    .getSummaryDao()
                    .queryRaw(
                            "SELECT id,summaryDate,elapsedTime,totalTime,totalDistance,averageHR,averageSpeed,calories,isEp,units,maxHR,maxSpeed,maxSpeedKPH,userid,mmfToken,mfpToken,mfpUserId FROM tb_SummaryArticle WHERE mmfToken not like '0000000000000000000000000000000000000000' and LENGTH(mmfToken) > 0 and (mmfshared = 0 or mmfshared is null) and (mmfdonotshare = 0 or mmfdonotshare is null)",
                            new RawRowMapper<Map<String, Object>>() {
                                // ORMLite calls this once per result row while the results are
                                // being iterated, handing over every column as text.
                                @Override
                                public Map<String, Object> mapRow(
                                        String[] columnNames,
                                        String[] resultColumns) {
                                    return toMap(columnNames, resultColumns);
                                }

                                // Reads values only by position, so indices 0 to 16 must stay in
                                // the same order as the SELECT column list. Adding or reordering a
                                // column in the query without changing these indices would put
                                // values under the wrong keys.
                                private Map<String, Object> toMap(
                                        String[] columnNames, String[] values) {
                                    Map<String, Object> map = new HashMap<String, Object>();

                                    // Numeric columns go through the AppUtils parse helpers with 0
                                    // passed as the fallback, so one bad cell does not stop the
                                    // row from being mapped.
                                    int id = AppUtils.parseIntegerWithDefault(
                                            values[0], 0);
                                    // Kept as text here and parsed only at the end, with the
                                    // pattern yyyy-MM-dd HH:mm:ss.
                                    String startDateStr = values[1];
                                    int elapsedtime = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[2], 0);
                                    int totaltime = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[3], 0);
                                    float totaldistance = AppUtils
                                            .parseFloatWithDefault(values[4],
                                                    0f);
                                    int averagehr = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[5], 0);
                                    float averagespeed = AppUtils
                                            .parseFloatWithDefault(values[6],
                                                    0f);
                                    int calories = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[7], 0);
                                    int isep = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[8], 0);
                                    int units = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[9], 0);
                                    int maxhr = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[10], 0);
                                    float maxspeed = AppUtils
                                            .parseFloatWithDefault(values[11],
                                                    0f);
                                    float maxspeedkph = AppUtils
                                            .parseFloatWithDefault(values[12],
                                                    0f);
                                    // Text columns are copied as they are, with no parsing.
                                    String userid = values[13];
                                    String mmftoken = values[14];
                                    String mfptoken = values[15];
                                    String mfpuserid = values[16];
                                    // The map holds whatever DateUtils.parseDate returns for this
                                    // text and pattern.
                                    Date starDate = DateUtils.parseDate(
                                            startDateStr,
                                            "yyyy-MM-dd HH:mm:ss");

                                    // Key names match the column names, except that summaryDate is
                                    // stored under startDate. Code that reads these maps must use
                                    // that key.
                                    map.put("id", id);
                                    map.put("startDate", starDate);
                                    map.put("elapsedTime", elapsedtime);
                                    map.put("totalTime", totaltime);
                                    map.put("totalDistance", totaldistance);
                                    map.put("averageHR", averagehr);
                                    map.put("averageSpeed", averagespeed);
                                    map.put("calories", calories);
                                    map.put("isEp", isep);
                                    map.put("units", units);
                                    map.put("maxHR", maxhr);
                                    map.put("maxSpeed", maxspeed);
                                    map.put("maxSpeedKPH", maxspeedkph);
                                    map.put("userid", userid);
                                    map.put("mmfToken", mmftoken);
                                    map.put("mfpToken", mfptoken);
                                    map.put("mfpUserId", mfpuserid);

                                    return map;
                                }
                            });

            // Iterating the raw results pulls and maps rows one at a time. Copying them into the
            // list lets the method return plain data after the query is done.
            for (Map<String, Object> item : mmfIterator) {
                unsyncedSummaries.add(item);
            }

            // Logs how many rows matched the filter.
            LogUtils.logError("===", "==MMF本地有数据 : " + unsyncedSummaries.size());

        } catch (SQLException ex) {
            // If iteration fails part-way, the list keeps the rows read before the failure, and
            // those rows are still returned.
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return unsyncedSummaries;
    }

    // 根据id修改summary上传MMF标志
    public void setMmfDonotShareById(Context ctx, int id) {
        // 数据库连接
        if (dbHelper == null) {
            // Same lazy setup as above. Every method repeats it, so any method can be the first
            // one called.
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // The int id is added to the statement as text, e.g. id 42 gives "... WHERE id = 42".
            // An id that matches no row updates nothing and raises no error.
            dbHelper.getUserDao().executeRaw(
                    "UPDATE tb_SummaryArticle SET mmfdonotshare = 1 WHERE id = "
                            + id);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据token修改summary上传MMF标志
    public void setMmfDonotShareByToken(Context ctx, String mmftoken) {
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // The token is bound to the ? placeholder, so quotes inside it are treated as data.
            // Every row that holds this token is flagged, not just one.
            dbHelper.getUserDao().executeRaw(
                    "UPDATE tb_SummaryArticle SET mmfdonotshare = 1 WHERE mmftoken = ?",
                    mmftoken);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保存summary
    public void saveSummary(Context ctx, String userId, SummaryArticle article) {
        // The userId parameter is not read in this method; the article is saved as passed.
        Dao<SummaryArticle, Integer> summaryDao = null;
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // 获取Dao并保存
            summaryDao = dbHelper.getSummaryDao();
            // ORMLite's createOrUpdate inserts the article when its id is not found in the table
            // and updates that row otherwise.
            summaryDao.createOrUpdate(article);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ----------------------- MFP -------------------------

    // 获得MFP中未同步的历史数据
    public List<Map<String, Object>> getMfpUnsyncedSummaries(Context ctx) {

        // Same contract as the MMF version: an empty list on no match or failure, never null.
        List<Map<String, Object>> unsyncedSummaries = new ArrayList<Map<String, Object>>();
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        // Same shape as the MMF query, but it filters on mfpToken and the mfp flags. It also needs
        // calories > 0, so a row with 0 or NULL calories is never returned here, even with a valid
        // token.
        try {
            // 查询未同步的数据
            GenericRawResults<Map<String, Object>> mfpIterator = dbHelper
                    .getSummaryDao()
                    .queryRaw(
                            "SELECT id,summaryDate,elapsedTime,totalTime,totalDistance,averageHR,averageSpeed,calories,isEp,units,maxHR,maxSpeed,maxSpeedKPH,userid,mmfToken,mfpToken,mfpUserId FROM tb_SummaryArticle WHERE mfpToken not like '00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000' and LENGTH(mfpToken) > 0 and (mfpshared = 0 or mfpshared is null) and (mfpdonotshare = 0 or mfpdonotshare is null) and (calories > 0 and calories is not null)",
                            new RawRowMapper<Map<String, Object>>() {
                                // Called once per row while the results below are iterated.
                                @Override
                                public Map<String, Object> mapRow(
                                        String[] columnNames,
                                        String[] resultColumns) {
                                    return toMap(columnNames, resultColumns);
                                }

                                // Same positional layout as the MMF mapper; indices must follow
                                // this query's SELECT list.
                                private Map<String, Object> toMap(
                                        String[] columnNames, String[] values) {
                                    Map<String, Object> map = new HashMap<String, Object>();

                                    int id = AppUtils.parseIntegerWithDefault(
                                            values[0], 0);
                                    String startDateStr = values[1];
                                    int elapsedtime = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[2], 0);
                                    int totaltime = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[3], 0);
                                    float totaldistance = AppUtils
                                            .parseFloatWithDefault(values[4],
                                                    0f);
                                    int averagehr = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[5], 0);
                                    float averagespeed = AppUtils
                                            .parseFloatWithDefault(values[6],
                                                    0f);
                                    int calories = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[7], 0);
                                    int isep = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[8], 0);
                                    int units = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[9], 0);
                                    int maxhr = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[10], 0);
                                    float maxspeed = AppUtils
                                            .parseFloatWithDefault(values[11],
                                                    0f);
                                    float maxspeedkph = AppUtils
                                            .parseFloatWithDefault(values[12],
                                                    0f);
                                    String userid = values[13];
                                    String mmftoken = values[14];
                                    // mmfToken is carried along too, so every map has the same
                                    // seventeen keys whichever target it came from.
                                    String mfptoken = values[15];
                                    String mfpuserid = values[16];
                                    // Parsed with the same pattern as the MMF rows.
                                    Date starDate = DateUtils.parseDate(
                                            startDateStr,
                                            "yyyy-MM-dd HH:mm:ss");

                                    // These keys match those of getMmfUnsyncedSummaries, so the
                                    // same code can read maps from either target.
                                    map.put("id", id);
                                    map.put("startDate", starDate);
                                    map.put("elapsedTime", elapsedtime);
                                    map.put("totalTime", totaltime);
                                    map.put("totalDistance", totaldistance);
                                    map.put("averageHR", averagehr);
                                    map.put("averageSpeed", averagespeed);
                                    map.put("calories", calories);
                                    map.put("isEp", isep);
                                    map.put("units", units);
                                    map.put("maxHR", maxhr);
                                    map.put("maxSpeed", maxspeed);
                                    map.put("maxSpeedKPH", maxspeedkph);
                                    map.put("userid", userid);
                                    map.put("mmfToken", mmftoken);
                                    map.put("mfpToken", mfptoken);
                                    map.put("mfpUserId", mfpuserid);

                                    return map;
                                }
                            });

            // Iterating runs the mapper for each row in turn.
            for (Map<String, Object> item : mfpIterator) {
                unsyncedSummaries.add(item);
            }

            // Logs the number of MFP rows found.
            LogUtils.logError("===", "==MFP本地有数据 : " + unsyncedSummaries.size());

        } catch (SQLException ex) {
            // Exceptions are only printed; the method still returns the list.
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return unsyncedSummaries;
    }

    // 根据id修改summary上传MFP标志
    public void setMfpDonotShareById(Context ctx, int id) {
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // Sets the do-not-share flag on one row by primary key; e.g. id 7 gives "... WHERE id
            // = 7".
            dbHelper.getUserDao().executeRaw(
                    "UPDATE tb_SummaryArticle SET mfpdonotshare = 1 WHERE id = "
                            + id);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据token修改summary上传MFP标志
    public void setMfpDonotShareByToken(Context ctx, String mfptoken) {
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // The token is passed as a bound parameter, and every row holding that mfpToken is
            // flagged.
            dbHelper.getUserDao().executeRaw(
                    "UPDATE tb_SummaryArticle SET mfpdonotshare = 1 WHERE mfptoken = ?",
                    mfptoken);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ----------------------- facebook -------------------------

    // 获得facebook中未同步的历史数据
    public List<Map<String, Object>> getFbUnsyncedSummaries(Context ctx) {

        // An empty list is returned when nothing matches or the query fails.
        List<Map<String, Object>> unsyncedSummaries = new ArrayList<Map<String, Object>>();
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        // Filters on key1 instead of a token column and needs calories > 0. It selects key1 and
        // key2 as two extra columns at positions 17 and 18.
        try {
            // 查询未同步的数据
            GenericRawResults<Map<String, Object>> mmfIterator = dbHelper
                    .getSummaryDao()
                    .queryRaw(
                            "SELECT id,summaryDate,elapsedTime,totalTime,totalDistance,averageHR,averageSpeed,calories,isEp,units,maxHR,maxSpeed,maxSpeedKPH,userid,mmfToken,mfpToken,mfpUserId,key1,key2 FROM tb_SummaryArticle WHERE key1 not like '00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000' and LENGTH(key1) > 0 and (mfpshared = 0 or mfpshared is null) and (mfpdonotshare = 0 or mfpdonotshare is null) and (calories > 0 and calories is not null)",
                            new RawRowMapper<Map<String, Object>>() {
                                // Called once per row during iteration.
                                @Override
                                public Map<String, Object> mapRow(
                                        String[] columnNames,
                                        String[] resultColumns) {
                                    return toMap(columnNames, resultColumns);
                                }

                                // Reads nineteen positional values, two more than the other
                                // mappers, to match this query's longer column list.
                                private Map<String, Object> toMap(
                                        String[] columnNames, String[] values) {
                                    Map<String, Object> map = new HashMap<String, Object>();

                                    int id = AppUtils.parseIntegerWithDefault(
                                            values[0], 0);
                                    String startDateStr = values[1];
                                    int elapsedtime = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[2], 0);
                                    int totaltime = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[3], 0);
                                    float totaldistance = AppUtils
                                            .parseFloatWithDefault(values[4],
                                                    0f);
                                    int averagehr = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[5], 0);
                                    float averagespeed = AppUtils
                                            .parseFloatWithDefault(values[6],
                                                    0f);
                                    int calories = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[7], 0);
                                    int isep = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[8], 0);
                                    int units = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[9], 0);
                                    int maxhr = AppUtils
                                            .parseIntegerWithDefault(
                                                    values[10], 0);
                                    float maxspeed = AppUtils
                                            .parseFloatWithDefault(values[11],
                                                    0f);
                                    float maxspeedkph = AppUtils
                                            .parseFloatWithDefault(values[12],
                                                    0f);
                                    String userid = values[13];
                                    String mmftoken = values[14];
                                    String mfptoken = values[15];
                                    String mfpuserid = values[16];
                                    // key1 and key2 appear only in this query, so only these maps
                                    // have those two keys.
                                    String key1 = values[17];
                                    String key2 = values[18];
                                    // Parsed with the same pattern as the other two mappers.
                                    Date starDate = DateUtils.parseDate(
                                            startDateStr,
                                            "yyyy-MM-dd HH:mm:ss");

                                    // The first seventeen keys match the other two mappers; key1
                                    // and key2 come last.
                                    map.put("id", id);
                                    map.put("startDate", starDate);
                                    map.put("elapsedTime", elapsedtime);
                                    map.put("totalTime", totaltime);
                                    map.put("totalDistance", totaldistance);
                                    map.put("averageHR", averagehr);
                                    map.put("averageSpeed", averagespeed);
                                    map.put("calories", calories);
                                    map.put("isEp", isep);
                                    map.put("units", units);
                                    map.put("maxHR", maxhr);
                                    map.put("maxSpeed", maxspeed);
                                    map.put("maxSpeedKPH", maxspeedkph);
                                    map.put("userid", userid);
                                    map.put("mmfToken", mmftoken);
                                    map.put("mfpToken", mfptoken);
                                    map.put("mfpUserId", mfpuserid);
                                    map.put("key1", key1);
                                    map.put("key2", key2);

                                    return map;
                                }
                            });

            // Copies each mapped row into the returned list.
            for (Map<String, Object> item : mmfIterator) {
                unsyncedSummaries.add(item);
            }

            // Logs how many rows this query returned.
            LogUtils.logError("===", "==FB本地有数据 : " + unsyncedSummaries.size());

        } catch (SQLException ex) {
            // Failures are printed; rows already added stay in the list.
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return unsyncedSummaries;
    }

    // 根据id修改summary上传Fb标志
    public void setFbDonotShareById(Context ctx, int id) {
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // Updates at most the one row with this primary key; an unknown id changes nothing.
            dbHelper.getUserDao().executeRaw(
                    "UPDATE tb_SummaryArticle SET mfpdonotshare = 1 WHERE id = "
                            + id);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据key1修改summary上传Fb标志
    public void setFbDonotShareByKey1(Context ctx, String key1) {
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // key1 is bound as a parameter, and every row with that key1 value is updated.
            dbHelper.getUserDao().executeRaw(
                    "UPDATE tb_SummaryArticle SET mfpdonotshare = 1 WHERE key1 = ?",
                    key1);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据id标记当前数据为Mmf已经上传
    public void setMmfSharedById(Context ctx, int id) {
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // Sets the shared flag, which is the second condition that drops a row from the MMF
            // query. Unlike the do-not-share flag, this one can only be set by id.
            dbHelper.getUserDao().executeRaw(
                    "UPDATE tb_SummaryArticle SET mmfshared = 1 WHERE id = "
                            + id);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据id标记当前数据为Mfp已经上传
    public void setMfpSharedById(Context ctx, int id) {
        // 数据库连接
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // Sets mfpshared by id, which excludes the row from the queries that check mfpshared =
            // 0 or NULL.
            dbHelper.getUserDao().executeRaw(
                    "UPDATE tb_SummaryArticle SET mfpshared = 1 WHERE id = "
                            + id);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
