package com.ralnozo.core.db;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.gen.DaoMaster;
import com.ralnozo.core.gen.DaoSession;

/**
 * Holds the one greenDAO session on music.db for the DAO utilities. The database is opened on
 * first use through LavaSQLiteOpenHelper, so schema upgrades migrate the data.
 */
public class DaoManager {

    public static final String DB_NAME = "music.db";

    private static volatile DaoManager instance;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            LavaSQLiteOpenHelper helper = new LavaSQLiteOpenHelper(BaseApplication.getContext(),
                    DB_NAME, null, DaoMaster.SCHEMA_VERSION);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
