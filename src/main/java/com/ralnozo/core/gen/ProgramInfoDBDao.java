package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnozo.core.bean.db.ProgramInfoDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROGRAM_INFO_DB".
*/
public class ProgramInfoDBDao extends AbstractDao<ProgramInfoDB, String> {

    public static final String TABLENAME = "PROGRAM_INFO_DB";

    /**
     * Properties of entity ProgramInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column order in createTable, the cursor offset in readEntity
         * and, plus one, the bind index in bindValues.
         */
        public final static Property Program_id = new Property(0, String.class, "program_id", true, "PROGRAM_ID");
        public final static Property Program_json = new Property(1, String.class, "program_json", false, "PROGRAM_JSON");
        public final static Property Create_time = new Property(2, long.class, "create_time", false, "CREATE_TIME");
    }


    public ProgramInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    public ProgramInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRAM_INFO_DB\" (" + //
                "\"PROGRAM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: program_id
                "\"PROGRAM_JSON\" TEXT," + // 1: program_json
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 2: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRAM_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgramInfoDB entity) {
        // Clears the previous entity's values, so a null field here is stored as NULL.
        stmt.clearBindings();
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(1, program_id);
        }
 
        String program_json = entity.getProgram_json();
        if (program_json != null) {
            stmt.bindString(2, program_json);
        }
        stmt.bindLong(3, entity.getCreate_time());
    }

    /**
     * Same bindings as the DatabaseStatement overload; a change to one must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgramInfoDB entity) {
        stmt.clearBindings();
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(1, program_id);
        }
 
        String program_json = entity.getProgram_json();
        if (program_json != null) {
            stmt.bindString(2, program_json);
        }
        stmt.bindLong(3, entity.getCreate_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProgramInfoDB readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order.
        ProgramInfoDB entity = new ProgramInfoDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // program_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // program_json
            cursor.getLong(offset + 2) // create_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProgramInfoDB entity, int offset) {
        entity.setProgram_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProgram_json(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreate_time(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ProgramInfoDB entity, long rowId) {
        // The key is the caller-supplied program_id, not the SQLite row id.
        return entity.getProgram_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ProgramInfoDB entity) {
        if(entity != null) {
            return entity.getProgram_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProgramInfoDB entity) {
        return entity.getProgram_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
