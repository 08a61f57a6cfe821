package com.landatia.shell.treadmillv2;

import apps.core.ActivityRegistry;
import apps.database.RecordDao;
import apps.database.SummaryDao;
import apps.database.UserDao;

import com.velrotro.device.Device;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a fresh application and data folder, while the app's singletons keep
 * theirs in static fields: this drops them, and switches every treadmill off, before a test.
 */
public class CleanStart {

    /**
     * The field names must match the declared static fields, or reset throws NoSuchFieldException.
     */
    public static void reset() throws Exception {
        clear(UserDao.class, "dbHelper");
        clear(RecordDao.class, "dbHelper");
        clear(SummaryDao.class, "dbHelper");
        clear(TreadmillManager.class, "instance");
        clear(DeviceConnectionManager.class, "instance");
        clear(ActivityRegistry.class, "instance");
        Device.IN_RANGE.clear();
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The receiver is null because every cleared field is static.
        field.set(null, null);
    }
}
