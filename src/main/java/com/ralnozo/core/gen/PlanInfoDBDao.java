/*
 * Maps PlanInfoDB objects to and from the PLAN_INFO_DB table for greenDAO's AbstractDao, keyed by
 * a text plan_id that the entity already carries rather than by a generated row id. createTable
 * builds the table plus a unique index on PLAN_ID, bindValues writes fields into statement slots
 * in column order, and readEntity rebuilds or refills an entity from a cursor. The createTable
 * column order, the Property ordinals, the bind slots (ordinal plus one) and the cursor offsets
 * must all change together.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnozo.core.bean.db.PlanInfoDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLAN_INFO_DB".
*/
public class PlanInfoDBDao extends AbstractDao<PlanInfoDB, String> {

    /**
     * Table name used by AbstractDao; createTable and dropTable repeat it as literal SQL.
     */
    public static final String TABLENAME = "PLAN_INFO_DB";

    /**
     * Properties of entity PlanInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Plan_id is the key property, a String at ordinal 0, stored in PLAN_ID. The six
         * long.class properties are primitives backed by INTEGER NOT NULL columns.
         */
        public final static Property Plan_id = new Property(0, String.class, "plan_id", true, "PLAN_ID");
        public final static Property Program = new Property(1, String.class, "program", false, "PROGRAM");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Day_start = new Property(3, long.class, "day_start", false, "DAY_START");
        public final static Property Day_end = new Property(4, long.class, "day_end", false, "DAY_END");
        public final static Property Update_time = new Property(5, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property S_jet_lag = new Property(6, long.class, "s_jet_lag", false, "S_JET_LAG");
        public final static Property Start_time_jet_lag = new Property(7, long.class, "start_time_jet_lag", false, "START_TIME_JET_LAG");
        public final static Property Time_jet_lag = new Property(8, long.class, "time_jet_lag", false, "TIME_JET_LAG");
        public final static Property Plan_json = new Property(9, String.class, "plan_json", false, "PLAN_JSON");
    }


    /**
     * Hands the config to AbstractDao; the next constructor also links the DAO to a DaoSession.
     */
    public PlanInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    public PlanInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the table and to the index, so a single ifNotExists flag
        // makes both statements skip objects that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PLAN_ID is a TEXT primary key declared NOT NULL, so the caller must supply it, and
        // inserting a plan_id already present fails with a constraint error instead of adding a
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_INFO_DB\" (" + //
                "\"PLAN_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: plan_id
                "\"PROGRAM\" TEXT," + // 1: program
                "\"TYPE\" TEXT," + // 2: type
                "\"DAY_START\" INTEGER NOT NULL ," + // 3: day_start
                "\"DAY_END\" INTEGER NOT NULL ," + // 4: day_end
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: update_time
                "\"S_JET_LAG\" INTEGER NOT NULL ," + // 6: s_jet_lag
                "\"START_TIME_JET_LAG\" INTEGER NOT NULL ," + // 7: start_time_jet_lag
                "\"TIME_JET_LAG\" INTEGER NOT NULL ," + // 8: time_jet_lag
                "\"PLAN_JSON\" TEXT);"); // 9: plan_json
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PLAN_INFO_DB_PLAN_ID ON " +
                "\"PLAN_INFO_DB\" (\"PLAN_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes with the table, so IDX_PLAN_INFO_DB_PLAN_ID needs no
        // separate statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanInfoDB entity) {
        // Resets all slots to NULL because the statement is reused; a null plan_id is then left
        // NULL, which the NOT NULL key column rejects on insert.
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
        // The six primitive longs fill slots 4 to 9 (ordinals 3 to 8) unconditionally, so unset
        // fields are stored as 0.
        stmt.bindLong(4, entity.getDay_start());
        stmt.bindLong(5, entity.getDay_end());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getS_jet_lag());
        stmt.bindLong(8, entity.getStart_time_jet_lag());
        stmt.bindLong(9, entity.getTime_jet_lag());
 
        // plan_json is the last column, slot 10, and like the other Strings is left NULL when
        // absent.
        String plan_json = entity.getPlan_json();
        if (plan_json != null) {
            stmt.bindString(10, plan_json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanInfoDB entity) {
        // Mirror of the DatabaseStatement overload; AbstractDao may use either, so both must keep
        // the same slot numbers.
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
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at offset; a NULL column returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlanInfoDB readEntity(Cursor cursor, int offset) {
        // Arguments follow PlanInfoDB's all-field constructor in ordinal order; with offset 2, for
        // example, plan_json (ordinal 9) is read from column 11.
        PlanInfoDB entity = new PlanInfoDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // plan_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // program
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.getLong(offset + 3), // day_start
            cursor.getLong(offset + 4), // day_end
            cursor.getLong(offset + 5), // update_time
            cursor.getLong(offset + 6), // s_jet_lag
            cursor.getLong(offset + 7), // start_time_jet_lag
            cursor.getLong(offset + 8), // time_jet_lag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // plan_json
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlanInfoDB entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets as
        // the constructor form.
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
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PlanInfoDB entity, long rowId) {
        // The key is the caller-supplied plan_id, so the SQLite rowId is ignored and the entity is
        // returned unchanged.
        return entity.getPlan_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PlanInfoDB entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getPlan_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PlanInfoDB entity) {
        // True whenever plan_id is set; because the key is never generated, an entity without
        // plan_id never gets one from an insert.
        return entity.getPlan_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on this table.
        return true;
    }
    
}
