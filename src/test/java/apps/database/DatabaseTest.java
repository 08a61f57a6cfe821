/*
 * Robolectric tests of the user, record and summary DAOs against the app's SQLite file, each
 * starting from a CleanStart reset. They cover the one-time seeding of default users and tables,
 * the clamped profile reads and reset, and date-range workout totals and averages. They also cover
 * the MMF, MFP and FB sharing queues, which list summary rows until each row is marked shared or
 * not to share.
 */
package apps.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import apps.activity.base.AppsPredoActivity;
import apps.database.entity.RecordArticle;
import apps.database.entity.SummaryArticle;
import apps.database.entity.UserArticle;
import apps.util.PreferenceUtils;

import com.landatia.shell.treadmillv2.CleanStart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        CleanStart.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstStartCreatesSixUsersOnceInFiveTables() {
        // A leftover current user that first start must reset to 0, the guest.
        PreferenceUtils.putPreference(context, "CURRENT_USER", 4, 1);
        // The screen is built twice, so more than six users afterwards would mean the seeding ran
        // again.
        Robolectric.buildActivity(AppsPredoActivity.class).setup();
        Robolectric.buildActivity(AppsPredoActivity.class).setup();

        List<UserArticle> users = UserDao.getInstance().getAllUsers(context);
        assertEquals(6, users.size());
        assertEquals(0, PreferenceUtils.getPreference(context, "CURRENT_USER", -1, 1));
        // The guest comes first with id 1. User i, for i from 1 to 5, has id i+1, nickname
        // STR_USER plus i and gender i mod 2, so users 1, 3 and 5 get gender 1.
        assertEquals(1, users.get(0).getId());
        assertEquals("STR_GUEST", users.get(0).getNickname());
        for (int i = 1; i < 6; i++) {
            assertEquals(i + 1, users.get(i).getId());
            assertEquals("STR_USER" + i, users.get(i).getNickname());
            assertEquals(i % 2, users.get(i).getGender());
        }
        // The file is opened read-only to list the tables SQLite itself holds, apart from ORMLite.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DatabaseHelper.DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE ? ORDER BY name",
                new String[]{"tb_%"});
        List<String> names = new ArrayList<>();
        while (tables.moveToNext()) {
            names.add(tables.getString(0));
        }
        tables.close();
        db.close();
        // Exactly these five tb_ tables must exist, in name order, each named tb_ plus an entity's
        // class name.
        assertEquals(Arrays.asList("tb_CacheArticle", "tb_DaoEntity", "tb_RecordArticle", "tb_SummaryArticle",
                "tb_UserArticle"), names);
    }

    @Test
    public void profileReadsAreHeldToTheirRangesAndResetRestoresDefaults() {
        UserDao dao = UserDao.getInstance();
        dao.initDefaultUsers(context);
        // The ById reads take a user number one below the row id, so 2 reads id 3 (STR_USER2) and
        // 3 reads id 4 (gender 1). getUserById takes the row id itself, so row 3 is saved and
        // number 2 is read back.
        assertEquals("STR_USER2", dao.getNicknameById(context, 2));
        assertEquals(1, dao.getGenderById(context, 3));
        assertEquals("1986/01/01", dao.getBirthdayById(context, 2));
        assertEquals(150, dao.getWeightById(context, 2));

        UserArticle user = dao.getUserById(context, 3);
        user.setNickname("Ann");
        user.setWeight("20");
        user.setUnit(1);
        user.setBirthday("2024/01/01");
        dao.saveUser(context, user);
        assertEquals("Ann", dao.getNicknameById(context, 2));
        // Weight text 20 is below the allowed range and reads as 50, its floor.
        assertEquals(50, dao.getWeightById(context, 2));
        assertEquals(1, dao.getUnitById(context, 2));
        // A birthday too recent for the floor reads as age 13.
        assertEquals(13, dao.getAgeById(context, 2));

        user.setWeight("400");
        user.setBirthday("1800/01/01");
        dao.saveUser(context, user);
        // Above the ceilings, weight 400 reads as 350 and a very old birthday reads as age 120.
        assertEquals(350, dao.getWeightById(context, 2));
        assertEquals(120, dao.getAgeById(context, 2));

        // Reset also takes the user number, restoring the seeded nickname, the seeded weight and
        // unit 0.
        dao.resetUser(context, 2);
        assertEquals("STR_USER2", dao.getNicknameById(context, 2));
        assertEquals(150, dao.getWeightById(context, 2));
        assertEquals(0, dao.getUnitById(context, 2));
        // Number 9 has no row, and its birthday reads as an empty string rather than null.
        assertEquals("", dao.getBirthdayById(context, 9));
    }

    private static RecordArticle record(int user, String start, double km, double miles, double speed,
                                        int elapsed, int calories, double heartRate) {
        RecordArticle record = new RecordArticle();
        record.setUserid(user);
        record.setStartdate(start);
        record.setKm(km);
        record.setMiles(miles);
        record.setSpeed(speed);
        // speedkph is 1.6 times speed, which is why the metric average below, 8.0, is 1.6 times
        // the other, 5.0.
        record.setSpeedkph(speed * 1.6);
        record.setElapsedtime(elapsed);
        record.setCalories(calories);
        record.setAverageheartrate(heartRate);
        return record;
    }

    @Test
    public void workoutStatisticsCoverTheDateRangeAndCountEachStartOnce() {
        RecordDao dao = RecordDao.getInstance();
        // The first two records share a start and count once. The fifth-day record and user 2's
        // record fall outside the first queries.
        dao.saveRecords(context, Arrays.asList(
                record(1, "2024-03-01 08:00:00", 2.0, 1.25, 4.0, 100, 50, 60),
                record(1, "2024-03-01 08:00:00", 2.0, 1.25, 4.0, 100, 50, 60),
                record(1, "2024-03-02 23:30:00", 3.0, 1.5, 6.0, 300, 70, 80.5),
                record(1, "2024-03-03 09:00:00", 1.0, 0.5, 0, 200, 30, 0),
                record(1, "2024-03-05 09:00:00", 9.0, 9.0, 9.0, 900, 90, 90),
                record(2, "2024-03-02 10:00:00", 7.0, 7.0, 7.0, 700, 70, 70)));

        // Date-only bounds include the whole end day, so the day-three record counts. Unit 1 gives
        // 2 + 3 + 1 km with the repeat dropped, and unit 0 gives 1.25 + 1.5 + 0.5 miles.
        assertEquals(6.0, dao.getTotalDistance(context, "2024-03-01", "2024-03-03", 1, 1), 1e-9);
        assertEquals(3.25, dao.getTotalDistance(context, "2024-03-01", "2024-03-03", 1, 0), 1e-9);
        assertEquals(600, dao.getTotalElapsedTime(context, "2024-03-01", "2024-03-03", 1));
        // This is a plain mean of the nonzero speeds, (4 + 6) / 2; the zero-speed record is left
        // out.
        assertEquals(5.0, dao.getAverageSpeed(context, "2024-03-01", "2024-03-03", 1, 0), 1e-9);
        assertEquals(8.0, dao.getAverageSpeed(context, "2024-03-01", "2024-03-03", 1, 1), 1e-9);
        assertEquals(150, dao.getTotalCalories(context, "2024-03-01", "2024-03-03", 1));
        // The average is weighted by elapsed time and skips the zero heart rate: (60 × 100 + 80.5
        // × 300) / 400 = 75.375.
        assertEquals(75.375, dao.getAverageHeartRate(context, "2024-03-01", "2024-03-03", 1), 1e-9);
        // Day three alone has only a zero heart rate, which gives 0.0 rather than NaN.
        assertEquals(0.0, dao.getAverageHeartRate(context, "2024-03-03", "2024-03-03", 1), 1e-9);
        // Bounds with a time of day narrow the range, so only the 23:30 record, 3 km, falls
        // inside.
        assertEquals(3.0, dao.getTotalDistance(context, "2024-03-02 12:00:00", "2024-03-02 23:59:00", 1, 1), 1e-9);

        dao.deleteRecords(context, 1);
        assertEquals(0.0, dao.getTotalDistance(context, "2024-03-01", "2024-03-31", 1, 1), 1e-9);
        // Deletion is per user, so user 2's 7 km remain.
        assertEquals(7.0, dao.getTotalDistance(context, "2024-03-01", "2024-03-31", 2, 1), 1e-9);
    }

    /**
     * The rows differ only in tokens, key1 and calories; user, start and speed 3.5 are the same
     * for all.
     */
    private static SummaryArticle summary(String mmfToken, String mfpToken, String key1, int calories) {
        SummaryArticle article = new SummaryArticle();
        article.setUserid("1");
        article.setSummaryDate("2024-03-01 08:00:00");
        article.setAverageSpeed(3.5f);
        article.setCalories(calories);
        article.setMmfToken(mmfToken);
        article.setMfpToken(mfpToken);
        article.setKey1(key1);
        return article;
    }

    private static int id(List<Map<String, Object>> rows, int index) {
        return (Integer) rows.get(index).get("id");
    }

    @Test
    public void sharingQueuesListOnlyUnsharedRowsWithATokenAndKeepTheirValues() {
        SummaryDao dao = SummaryDao.getInstance();
        dao.saveSummary(context, "1", summary("mmf", "mfp", "fb", 120));
        dao.saveSummary(context, "1", summary("", "", "", 120));
        dao.saveSummary(context, "1", summary("mmf2", "mfp2", "fb2", 0));

        List<Map<String, Object>> mmf = dao.getMmfUnsyncedSummaries(context);
        // Rows with empty tokens are never queued, but the zero-calorie row still counts for MMF.
        assertEquals(2, mmf.size());
        assertEquals(3.5f, (Float) mmf.get(0).get("averageSpeed"), 0f);
        assertEquals("mmf", mmf.get(0).get("mmfToken"));
        // MFP and FB drop the zero-calorie row too, leaving one row each.
        assertEquals(1, dao.getMfpUnsyncedSummaries(context).size());
        List<Map<String, Object>> fb = dao.getFbUnsyncedSummaries(context);
        assertEquals(1, fb.size());
        assertEquals(3.5f, (Float) fb.get(0).get("averageSpeed"), 0f);
        assertEquals("fb", fb.get(0).get("key1"));
        // startDate comes back as a Date, not as the saved text.
        assertTrue(dao.getMfpUnsyncedSummaries(context).get(0).get("startDate") instanceof java.util.Date);

        dao.setMmfSharedById(context, id(mmf, 0));
        dao.setMmfDonotShareByToken(context, "mmf2");
        // Marking shared by id and don't-share by token each take a row out of the MMF queue.
        assertEquals(0, dao.getMmfUnsyncedSummaries(context).size());
        dao.saveSummary(context, "1", summary("mmf3", "mfp3", "fb3", 10));
        List<Map<String, Object>> mfp = dao.getMfpUnsyncedSummaries(context);
        // The first row is still unsettled for MFP, so it and the new row make two.
        assertEquals(2, mfp.size());
        dao.setMmfDonotShareById(context, id(dao.getMmfUnsyncedSummaries(context), 0));
        assertEquals(0, dao.getMmfUnsyncedSummaries(context).size());
        dao.setMfpSharedById(context, id(mfp, 0));
        dao.setMfpDonotShareByToken(context, "mfp3");
        assertEquals(0, dao.getMfpUnsyncedSummaries(context).size());
        // FB was never touched, yet its queue is empty: a row leaves it once its MFP state is set
        // either way.
        assertEquals(0, dao.getFbUnsyncedSummaries(context).size());

        dao.saveSummary(context, "1", summary("", "", "fb4", 10));
        dao.saveSummary(context, "1", summary("", "mfp5", "fb5", 10));
        assertEquals(2, dao.getFbUnsyncedSummaries(context).size());
        dao.setFbDonotShareByKey1(context, "fb4");
        dao.setMfpDonotShareById(context, id(dao.getMfpUnsyncedSummaries(context), 0));
        // One don't-share by key1 and one MFP setting together empty the FB queue, as shown above.
        assertEquals(0, dao.getFbUnsyncedSummaries(context).size());
        dao.saveSummary(context, "1", summary("", "", "fb6", 10));
        dao.setFbDonotShareById(context, id(dao.getFbUnsyncedSummaries(context), 0));
        assertEquals(0, dao.getFbUnsyncedSummaries(context).size());
    }
}
