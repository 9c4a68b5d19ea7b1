/*
 * Holds the database schema at version 5 and is the way into it. Static helpers create or drop the
 * tables of ten DAO classes. The constructor registers those same ten classes with the base class,
 * which keeps a DaoConfig for each in daoConfigMap, and newSession passes that map to a
 * DaoSession. OpenHelper connects Android's create callback to createAllTables, and DevOpenHelper
 * adds an upgrade path that drops and rebuilds every table. The usual order is: an OpenHelper
 * opens the database, a DaoMaster wraps it, and sessions come from newSession; the create list,
 * the drop list, the registration list and DaoSession must all name the same DAO classes.
 */
package com.ralnozo.core.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the base master and OpenHelper; on an existing install, raising it (for
     * example 5 to 6) makes the open helper call onUpgrade(db, 5, 6) on the next open.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The order of table creation matches the drop and registration lists; each call only runs
        // that DAO's CREATE statements, so no table depends on another existing first.
        ProgramInfoDBDao.createTable(db, ifNotExists);
        InterruptInfoDBDao.createTable(db, ifNotExists);
        DownProgramInfoDao.createTable(db, ifNotExists);
        PlanInfoDBDao.createTable(db, ifNotExists);
        SongBelongedDBDao.createTable(db, ifNotExists);
        URLCacheBeanDao.createTable(db, ifNotExists);
        PlayLogBeanMediaPlayDao.createTable(db, ifNotExists);
        MusicDao.createTable(db, ifNotExists);
        NewLogBeanDao.createTable(db, ifNotExists);
        PlayLogBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is missing, such as one not present in an older schema,
        // does not stop the remaining drops.
        ProgramInfoDBDao.dropTable(db, ifExists);
        InterruptInfoDBDao.dropTable(db, ifExists);
        DownProgramInfoDao.dropTable(db, ifExists);
        PlanInfoDBDao.dropTable(db, ifExists);
        SongBelongedDBDao.dropTable(db, ifExists);
        URLCacheBeanDao.dropTable(db, ifExists);
        PlayLogBeanMediaPlayDao.dropTable(db, ifExists);
        MusicDao.dropTable(db, ifExists);
        NewLogBeanDao.dropTable(db, ifExists);
        PlayLogBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the database file, which runs onCreate for a new file or
        // DevOpenHelper.onUpgrade when the stored version is lower than SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's Database abstraction so both constructors
     * share the same registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO class that DaoSession looks up in daoConfigMap has to be registered here; a
        // class left out would give a null map entry there.
        registerDaoClass(ProgramInfoDBDao.class);
        registerDaoClass(InterruptInfoDBDao.class);
        registerDaoClass(DownProgramInfoDao.class);
        registerDaoClass(PlanInfoDBDao.class);
        registerDaoClass(SongBelongedDBDao.class);
        registerDaoClass(URLCacheBeanDao.class);
        registerDaoClass(PlayLogBeanMediaPlayDao.class);
        registerDaoClass(MusicDao.class);
        registerDaoClass(NewLogBeanDao.class);
        registerDaoClass(PlayLogBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope lets the session cache loaded entities by key, so repeated
        // loads of one row can return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS, then onCreate creates without IF NOT EXISTS, so the create
            // step relies on this drop having removed every table first.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION here is what lets the open helper compare it with the version
            // stored in the file and choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Called only for a database file that has no schema yet, so tables are created
            // without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }

}
