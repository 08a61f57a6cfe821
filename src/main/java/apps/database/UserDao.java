/*
 * Keeps six fixed user profiles in the UserArticle table and reads or resets their fields through
 * one lazily created DatabaseHelper that every method shares. initDefaultUsers rebuilds the table
 * with six default profiles whenever the row count is not six. resetUser writes the same defaults
 * back into one profile. Each of them makes user 0 current when it writes the guest at index 0.
 * Most getters take a zero-based user index and look up row id index + 1, while getUserById takes
 * the row id itself. Exceptions are printed and replaced with fallback results such as null, an
 * empty string or list, 0, weight 150 or age 30.
 */
package apps.database;

import android.content.Context;

import apps.database.entity.UserArticle;
import apps.util.AppUtils;
import apps.util.DateUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.landatia.shell.treadmillv2.TreadmillManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton: the only way to get an instance is getInstance.
 */
public class UserDao {
    private static UserDao instance = null;
    /**
     * Static and created from the first caller's Context; every method reuses it afterwards.
     */
    private static DatabaseHelper dbHelper;

    // 单例模式
    private UserDao() {
    };

    /**
     * The null check runs under the lock, so concurrent first calls create one instance.
     */
    public static UserDao getInstance() {
        synchronized ("UserDao") {
            if (instance == null) {
                instance = new UserDao();
            }
        }
        return instance;
    }

    // 首次进入初始化数据并插入
    public void initDefaultUsers(Context ctx) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        try {
            // 判断有几个user
            List<UserArticle> articles = dbHelper.getUserDao().queryForAll();

            // 如果user数量不是6个，则重新创建6个user
            int numberOfUsers = 6;
            // Any count other than six, such as 0 on first run or 7 after an extra insert, wipes
            // all profiles and recreates the defaults. Any edits to existing users are lost in
            // that case.
            if (articles.size() == 0 || articles.size() != numberOfUsers) {
                // Dropping the table also restarts its ids, so the six users get ids 1 to 6.
                TableUtils.dropTable(dbHelper.getConnectionSource(), UserArticle.class, true);
                TableUtils.createTable(dbHelper.getConnectionSource(), UserArticle.class);
                // Index i gives userid "User" + i. Index 0 is the guest with nickname STR_GUEST,
                // and indices 1 to 5 get STR_USER1 to STR_USER5.
                for (int i = 0; i < numberOfUsers; i++) {
                    UserArticle user = new UserArticle();
                    String nickname = i == 0 ? "STR_GUEST" : "STR_USER" + i;
                    String userid = "User" + i;
                    int gender = 0;
                    // Indices 1, 3 and 5 get gender 1; indices 0, 2 and 4 keep 0.
                    if (i == 1 || i == 3 || i == 5) {
                        gender = 1;
                    }
                    user.setNickname(nickname);
                    // resetUser writes the same default values, so both methods must be changed
                    // together. The weight "150" is also the default that getWeightById uses.
                    user.setBirthday("1986/01/01");
                    user.setWeight("150");
                    user.setHeight("0");
                    user.setGender(gender);
                    user.setModifyflag(0);
                    user.setUserid(userid);
                    user.setUnit(0);
                    // 设置Guest
                    if (i == 0) {
                        user.setGuest(1);
                    } else {
                        user.setGuest(0);
                    }
                    // saveUser swallows its own errors. If a save fails, fewer than six rows
                    // remain, and the next call to this method rebuilds the whole table again.
                    saveUser(ctx, user);
                    // 如果是guest，设置当前用户为0
                    if (i == 0) {
                        // Runs right after the guest row is saved, so user 0 is made current
                        // before the other five rows exist.
                        TreadmillManager.getInstance(ctx).setCurrentUser(ctx, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据用户选择进行重置
    public void resetUser(Context ctx, int which) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            // 查询用户信息
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            // which is a zero-based index, so the row id is which + 1; e.g. which = 2 looks up id
            // 3.
            fieldValues.put("id", which + 1);
            List<UserArticle> articles = userDao.queryForFieldValues(fieldValues);
            // An index with no row, e.g. which = 6, is ignored without any error.
            if (articles.size() > 0) {
                // 获取userAtricle
                UserArticle user = articles.get(0);
                // The index is worked out again from the stored id so the defaults fit that row.
                // For example, id 4 gives userindex 3, nickname STR_USER3, userid User3 and gender
                // 1.
                int userindex = user.getId() - 1;
                String nickname = userindex == 0 ? "STR_GUEST" : "STR_USER" + userindex;
                String userid = "User" + userindex;
                int gender = 0;
                if (userindex == 1 || userindex == 3 || userindex == 5) {
                    gender = 1;
                }
                if (userindex == 0) {
                    user.setGuest(1);
                } else {
                    user.setGuest(0);
                }
                user.setNickname(nickname);
                user.setBirthday("1986/01/01");
                user.setWeight("150");
                user.setHeight("0");
                user.setGender(gender);
                user.setModifyflag(0);
                user.setUserid(userid);
                user.setUnit(0);
                if (userindex == 0) {
                    user.setGuest(1);
                } else {
                    user.setGuest(0);
                }
                // The row was just read, so its id exists and this save updates it rather than
                // inserting a new row.
                saveUser(ctx, user);
                // 如果是guest，设置当前用户为0
                if (userindex == 0) {
                    // Resetting the guest also makes it the current user again.
                    TreadmillManager.getInstance(ctx).setCurrentUser(ctx, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保存用户
    public void saveUser(Context ctx, UserArticle user) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }
        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            // 保存
            userDao.createOrUpdate(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取user根据ID
    public UserArticle getUserById(Context ctx, int id) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            // 查询用户信息
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            // Unlike the other getters, id here is the row id itself, not a zero-based index, so
            // no + 1 is added.
            fieldValues.put("id", id);
            List<UserArticle> articles = userDao.queryForFieldValues(fieldValues);
            if (articles.size() > 0) {
                // 获取userAtricle
                return articles.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no row matches or the query throws, so callers must handle null.
        return null;
    }

    // 获取所有用户
    public List<UserArticle> getAllUsers(Context ctx) {
        // Returned empty, not null, when the query fails.
        List<UserArticle> users = new ArrayList<UserArticle>();

        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            users.addAll(userDao.queryForAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    // 获取昵称根据ID
    public String getNicknameById(Context ctx, int id) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        // An empty string is returned for an index with no row.
        String nickname = "";
        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            // 查询用户信息
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            // Converts the zero-based index to its row id, e.g. index 0 (the guest) reads id 1.
            fieldValues.put("id", id + 1);
            // 获取user
            List<UserArticle> articles = userDao.queryForFieldValues(fieldValues);
            if (articles.size() > 0) {
                UserArticle user = articles.get(0);
                nickname = user.getNickname();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nickname;
    }

    // 获取体重根据ID
    public int getWeightById(Context ctx, int id) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        // Used when no row matches, and matches the default weight written by initDefaultUsers.
        String weight = "150";
        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            // 查询用户信息
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            fieldValues.put("id", id + 1);
            // 获取用户
            List<UserArticle> articles = userDao.queryForFieldValues(fieldValues);
            if (articles.size() > 0) {
                UserArticle user = articles.get(0);
                weight = user.getWeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 重量范围50-350
        int iWeight = AppUtils.parseIntegerWithDefault(weight, 0);
        if (iWeight < 50) {
            iWeight = 50;
        } else if (iWeight > 350) {
            iWeight = 350;
        }

        return iWeight;
    }

    // 获取单位根据ID
    public int getUnitById(Context ctx, int id) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            // 查询用户信息
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            fieldValues.put("id", id + 1);
            // 获取用户
            List<UserArticle> articles = userDao.queryForFieldValues(fieldValues);
            if (articles.size() > 0) {
                UserArticle user = articles.get(0);
                return user.getUnit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is returned when the index has no row or the query fails.
        return 0;
    }

    // 获取性别根据ID
    public int getGenderById(Context ctx, int id) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            // 查询用户信息
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            fieldValues.put("id", id + 1);
            // 获取用户
            List<UserArticle> articles = userDao.queryForFieldValues(fieldValues);
            if (articles.size() > 0) {
                UserArticle user = articles.get(0);
                return user.getGender();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to 0, the same value initDefaultUsers gives indices 0, 2 and 4.
        return 0;
    }

    // 获取年龄根据ID
    public int getAgeById(Context ctx, int id) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        // Returned as it is when no row matches or the lookup throws before the age is worked out.
        int age = 30;
        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            // 查询用户信息
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            fieldValues.put("id", id + 1);
            // 获取用户
            List<UserArticle> articles = userDao.queryForFieldValues(fieldValues);
            if (articles.size() > 0) {
                UserArticle user = articles.get(0);
                // The pattern matches the slash format of the stored defaults, e.g. "1986/01/01".
                Date birthDate = DateUtils.parseDate(user.getBirthday(), "yyyy/MM/dd");
                // 默认时间2000-01-01
                if (birthDate == null) {
                    // The fallback text uses dashes, so its pattern uses dashes too.
                    birthDate = DateUtils.parseDate("2000-01-01", "yyyy-MM-dd");
                }

                // 计算年龄
                age = AppUtils.getYearsBetween(birthDate);
                // 年龄范围13-120验证
                if (age < 13) {
                    age = 13;
                } else if (age > 120) {
                    age = 120;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    // 获取生日根据ID
    public String getBirthdayById(Context ctx, int id) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(ctx);
        }

        // An empty string is returned when the index has no row.
        String birthday = "";
        Dao<UserArticle, Integer> userDao = null;
        try {
            userDao = dbHelper.getUserDao();
            // 查询用户信息
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            // Index + 1 gives the row id, as in the other index-based getters.
            fieldValues.put("id", id + 1);
            // 获取用户
            List<UserArticle> articles = userDao.queryForFieldValues(fieldValues);
            if (articles.size() > 0) {
                UserArticle user = articles.get(0);
                birthday = user.getBirthday();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return birthday;
    }
}
