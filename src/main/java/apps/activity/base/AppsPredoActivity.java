/*
 * After the base activity setup, asks UserDao to initialise its default users.
 */
package apps.activity.base;

import android.os.Bundle;

import apps.database.UserDao;

public class AppsPredoActivity extends AppsRootActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserDao.getInstance().initDefaultUsers(this);
    }
}
