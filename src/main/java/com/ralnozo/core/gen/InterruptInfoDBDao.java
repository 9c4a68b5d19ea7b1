/*
 * Maps InterruptInfoDB objects to and from rows of the INTERRUPT_INFO_DB SQLite table through
 * greenDAO, keyed by the text column PLAN_ID. The nested Properties, createTable, both bindValues
 * overloads and both readEntity methods must all use one column order, in which a property's
 * ordinal is its column position, its bind index is the ordinal plus one, and its cursor column is
 * offset plus the ordinal. String fields map to nullable TEXT columns, and primitive long and int
 * fields map to NOT NULL INTEGER columns. Any change to a column has to be made in all of these
 * places together.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnozo.core.bean.db.InterruptInfoDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INTERRUPT_INFO_DB".
*/
public class InterruptInfoDBDao extends AbstractDao<InterruptInfoDB, String> {

    /**
     * Table name as it is quoted in the CREATE TABLE and DROP TABLE statements below.
     */
    public static final String TABLENAME = "INTERRUPT_INFO_DB";

    /**
     * Properties of entity InterruptInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, and true in the fourth argument marks the
         * primary key, which is PLAN_ID alone in this table.
         */
        public final static Property Plan_id = new Property(0, String.class, "plan_id", true, "PLAN_ID");
        public final static Property Program = new Property(1, String.class, "program", false, "PROGRAM");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * The long and int properties are primitives with no null state, so their columns are
         * declared NOT NULL and the read code never checks them for null.
         */
        public final static Property Day_start = new Property(3, long.class, "day_start", false, "DAY_START");
        public final static Property Day_end = new Property(4, long.class, "day_end", false, "DAY_END");
        public final static Property Update_time = new Property(5, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property S_jet_lag = new Property(6, long.class, "s_jet_lag", false, "S_JET_LAG");
        public final static Property Start_time_jet_lag = new Property(7, long.class, "start_time_jet_lag", false, "START_TIME_JET_LAG");
        public final static Property Time_jet_lag = new Property(8, long.class, "time_jet_lag", false, "TIME_JET_LAG");
        public final static Property Plan_json = new Property(9, String.class, "plan_json", false, "PLAN_JSON");
        public final static Property Spot_type = new Property(10, String.class, "spot_type", false, "SPOT_TYPE");
        public final static Property Spot_interval = new Property(11, int.class, "spot_interval", false, "SPOT_INTERVAL");
        public final static Property Down_type = new Property(12, String.class, "down_type", false, "DOWN_TYPE");
    }


    public InterruptInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when entities are loaded through a DaoSession rather than a bare config.
     */
    public InterruptInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and the index, so a repeated createTable(db, true)
        // skips both instead of failing on either.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, from PLAN_ID at 0 through DOWN_TYPE at 12, and a
        // unique ascending index on PLAN_ID follows the table.
        db.execSQL("CREATE TABLE " + constraint + "\"INTERRUPT_INFO_DB\" (" + //
                "\"PLAN_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: plan_id
                "\"PROGRAM\" TEXT," + // 1: program
                "\"TYPE\" TEXT," + // 2: type
                "\"DAY_START\" INTEGER NOT NULL ," + // 3: day_start
                "\"DAY_END\" INTEGER NOT NULL ," + // 4: day_end
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: update_time
                "\"S_JET_LAG\" INTEGER NOT NULL ," + // 6: s_jet_lag
                "\"START_TIME_JET_LAG\" INTEGER NOT NULL ," + // 7: start_time_jet_lag
                "\"TIME_JET_LAG\" INTEGER NOT NULL ," + // 8: time_jet_lag
                "\"PLAN_JSON\" TEXT," + // 9: plan_json
                "\"SPOT_TYPE\" TEXT," + // 10: spot_type
                "\"SPOT_INTERVAL\" INTEGER NOT NULL ," + // 11: spot_interval
                "\"DOWN_TYPE\" TEXT);"); // 12: down_type
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_INTERRUPT_INFO_DB_PLAN_ID ON \"INTERRUPT_INFO_DB\"" +
                " (\"PLAN_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERRUPT_INFO_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InterruptInfoDB entity) {
        // Null strings are skipped rather than bound, so without clearing, a reused statement
        // would keep the previous entity's value in that slot instead of writing NULL.
        stmt.clearBindings();
 
        // A null plan_id leaves parameter 1 unbound and therefore NULL, which the PRIMARY KEY NOT
        // NULL column rejects, so inserting an entity requires a plan_id.
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(1, plan_id);
        }
 
        String program = entity.getProgram();
        if (program != null) {
            stmt.bindString(2, program);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        // Bind index is the ordinal plus one; for example, day_start has ordinal 3 and goes to
        // index 4, and spot_interval has ordinal 11 and goes to index 12.
        stmt.bindLong(4, entity.getDay_start());
        stmt.bindLong(5, entity.getDay_end());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getS_jet_lag());
        stmt.bindLong(8, entity.getStart_time_jet_lag());
        stmt.bindLong(9, entity.getTime_jet_lag());
 
        String plan_json = entity.getPlan_json();
        if (plan_json != null) {
            stmt.bindString(10, plan_json);
        }
 
        String spot_type = entity.getSpot_type();
        if (spot_type != null) {
            stmt.bindString(11, spot_type);
        }
        stmt.bindLong(12, entity.getSpot_interval());
 
        String down_type = entity.getDown_type();
        if (down_type != null) {
            stmt.bindString(13, down_type);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InterruptInfoDB entity) {
        // Same binding sequence as the DatabaseStatement overload but for Android's own
        // SQLiteStatement, so the two must stay identical.
        stmt.clearBindings();
 
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(1, plan_id);
        }
 
        String program = entity.getProgram();
        if (program != null) {
            stmt.bindString(2, program);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        stmt.bindLong(4, entity.getDay_start());
        stmt.bindLong(5, entity.getDay_end());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getS_jet_lag());
        stmt.bindLong(8, entity.getStart_time_jet_lag());
        stmt.bindLong(9, entity.getTime_jet_lag());
 
        String plan_json = entity.getPlan_json();
        if (plan_json != null) {
            stmt.bindString(10, plan_json);
        }
 
        String spot_type = entity.getSpot_type();
        if (spot_type != null) {
            stmt.bindString(11, spot_type);
        }
        stmt.bindLong(12, entity.getSpot_interval());
 
        String down_type = entity.getDown_type();
        if (down_type != null) {
            stmt.bindString(13, down_type);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the column at ordinal 0, read as null when the column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InterruptInfoDB readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 5, plan_id is
        // read from column 5 and spot_interval from column 16.
        InterruptInfoDB entity = new InterruptInfoDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // plan_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // program
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.getLong(offset + 3), // day_start
            cursor.getLong(offset + 4), // day_end
            cursor.getLong(offset + 5), // update_time
            cursor.getLong(offset + 6), // s_jet_lag
            cursor.getLong(offset + 7), // start_time_jet_lag
            cursor.getLong(offset + 8), // time_jet_lag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // plan_json
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // spot_type
            cursor.getInt(offset + 11), // spot_interval
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // down_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InterruptInfoDB entity, int offset) {
        // Overwrites every field of an existing instance from the cursor using the same offsets as
        // the constructing overload, for example when an entity is reloaded in place.
        entity.setPlan_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProgram(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDay_start(cursor.getLong(offset + 3));
        entity.setDay_end(cursor.getLong(offset + 4));
        entity.setUpdate_time(cursor.getLong(offset + 5));
        entity.setS_jet_lag(cursor.getLong(offset + 6));
        entity.setStart_time_jet_lag(cursor.getLong(offset + 7));
        entity.setTime_jet_lag(cursor.getLong(offset + 8));
        entity.setPlan_json(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpot_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSpot_interval(cursor.getInt(offset + 11));
        entity.setDown_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(InterruptInfoDB entity, long rowId) {
        // The key is the caller-supplied text PLAN_ID, not the SQLite rowid, so rowId is ignored
        // and the entity's own plan_id is returned.
        return entity.getPlan_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(InterruptInfoDB entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getPlan_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InterruptInfoDB entity) {
        // Dereferences entity without a check and returns true only when plan_id has been set.
        return entity.getPlan_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type can be updated after an insert, so it consults
        // updateKeyAfterInsert.
        return true;
    }
    
}
