/*
 * Opens the app's SQLite database for greenDAO. On first creation it builds every table that
 * DaoMaster knows. When the version rises, it migrates them with MigrationHelper.
 */
package com.ralnozo.core.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.ralnozo.core.gen.DaoMaster;
import com.ralnozo.core.gen.InterruptInfoDBDao;
import com.ralnozo.core.gen.MusicDao;
import com.ralnozo.core.gen.PlanInfoDBDao;
import com.ralnozo.core.gen.PlayLogBeanDao;
import com.ralnozo.core.gen.PlayLogBeanMediaPlayDao;
import com.ralnozo.core.gen.URLCacheBeanDao;
import com.ralnozo.core.utils.LogUtils;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public class LavaSQLiteOpenHelper extends SQLiteOpenHelper {

    public LavaSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public LavaSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // false means no IF NOT EXISTS clause, which is correct here because the database is new.
        DaoMaster.createAllTables(new StandardDatabase(db), false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            LogUtils.e("DB", "oldVersion, " + oldVersion + "  newVersion; " + newVersion);
            // Nothing is done if the version stays the same or goes down.
            if (newVersion > oldVersion) {
                // The listener is how MigrationHelper drops and recreates every DaoMaster table.
                // Only the DAO classes listed below have their rows carried across the upgrade.
                MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, true);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, true);
                    }

                }, PlayLogBeanDao.class, PlayLogBeanMediaPlayDao.class, URLCacheBeanDao.class,
                        InterruptInfoDBDao.class, PlanInfoDBDao.class,
                        MusicDao.class);
            }
        } catch (ClassCastException e) {
        }
    }
}
