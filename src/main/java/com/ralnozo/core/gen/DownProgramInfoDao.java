/*
 * Maps DownProgramInfo objects to the DOWN_PROGRAM_INFO table, whose primary key is the text
 * column MAJOR_KEY. Properties gives each column an ordinal that is also its position in the
 * table: createTable declares the columns in that order, bindValues binds them at ordinal plus
 * one, and both readEntity methods read them at the cursor offset plus the ordinal. The base DAO
 * calls bindValues for writes and readKey or readEntity for query results, and it uses getKey,
 * hasKey and updateKeyAfterInsert to manage the String key.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnozo.core.bean.db.DownProgramInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWN_PROGRAM_INFO".
*/
public class DownProgramInfoDao extends AbstractDao<DownProgramInfo, String> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWN_PROGRAM_INFO";

    /**
     * Properties of entity DownProgramInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are the ordinal, the Java type, the property name, whether it is the
         * primary key, and the column name; only Major_key passes true.
         */
        public final static Property Major_key = new Property(0, String.class, "major_key", true, "MAJOR_KEY");
        public final static Property Main_id = new Property(1, String.class, "main_id", false, "MAIN_ID");
        public final static Property Program_id = new Property(2, String.class, "program_id", false, "PROGRAM_ID");
        /**
         * An int property paired with an INTEGER NOT NULL column, so it is always bound and read
         * without null checks; ordinal 3 becomes bind index 4 and cursor column offset + 3.
         */
        public final static Property Type_id = new Property(3, int.class, "type_id", false, "TYPE_ID");
        public final static Property Create_time = new Property(4, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Last_play_time = new Property(5, long.class, "last_play_time", false, "LAST_PLAY_TIME");
        public final static Property DownState = new Property(6, String.class, "downState", false, "DOWN_STATE");
        public final static Property SongIdList = new Property(7, String.class, "songIdList", false, "SONG_ID_LIST");
        public final static Property TotalMusicSize = new Property(8, int.class, "totalMusicSize", false, "TOTAL_MUSIC_SIZE");
    }


    public DownProgramInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DownProgramInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix applies to both the table and the index, so with ifNotExists false
        // either statement fails if its object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_PROGRAM_INFO\" (" + //
                "\"MAJOR_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: major_key
                "\"MAIN_ID\" TEXT," + // 1: main_id
                "\"PROGRAM_ID\" TEXT," + // 2: program_id
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 3: type_id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: create_time
                "\"LAST_PLAY_TIME\" INTEGER NOT NULL ," + // 5: last_play_time
                "\"DOWN_STATE\" TEXT," + // 6: downState
                "\"SONG_ID_LIST\" TEXT," + // 7: songIdList
                "\"TOTAL_MUSIC_SIZE\" INTEGER NOT NULL );"); // 8: totalMusicSize
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWN_PROGRAM_INFO_MAJOR_KEY ON \"DOWN_PROGRAM_INFO\"" +
                " (\"MAJOR_KEY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_PROGRAM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownProgramInfo entity) {
        // Clears values left by an earlier entity on a reused statement, so a field that is null
        // now is written as NULL and not as the old value.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 as NULL, which the NOT NULL primary key column rejects on
        // insert.
        String major_key = entity.getMajor_key();
        if (major_key != null) {
            stmt.bindString(1, major_key);
        }
 
        String main_id = entity.getMain_id();
        if (main_id != null) {
            stmt.bindString(2, main_id);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(3, program_id);
        }
        // Primitive fields are always bound; the int type_id is widened to long for bindLong.
        stmt.bindLong(4, entity.getType_id());
        stmt.bindLong(5, entity.getCreate_time());
        stmt.bindLong(6, entity.getLast_play_time());
 
        String downState = entity.getDownState();
        if (downState != null) {
            stmt.bindString(7, downState);
        }
 
        String songIdList = entity.getSongIdList();
        if (songIdList != null) {
            stmt.bindString(8, songIdList);
        }
        stmt.bindLong(9, entity.getTotalMusicSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownProgramInfo entity) {
        // Same steps as the DatabaseStatement overload, for Android's SQLiteStatement; both must
        // keep identical indices and null handling.
        stmt.clearBindings();
 
        String major_key = entity.getMajor_key();
        if (major_key != null) {
            stmt.bindString(1, major_key);
        }
 
        String main_id = entity.getMain_id();
        if (main_id != null) {
            stmt.bindString(2, main_id);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(3, program_id);
        }
        stmt.bindLong(4, entity.getType_id());
        stmt.bindLong(5, entity.getCreate_time());
        stmt.bindLong(6, entity.getLast_play_time());
 
        String downState = entity.getDownState();
        if (downState != null) {
            stmt.bindString(7, downState);
        }
 
        String songIdList = entity.getSongIdList();
        if (songIdList != null) {
            stmt.bindString(8, songIdList);
        }
        stmt.bindLong(9, entity.getTotalMusicSize());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0; the offset lets this entity's columns start partway
        // through a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownProgramInfo readEntity(Cursor cursor, int offset) {
        // Builds a new instance through the constructor with arguments in ordinal order; text
        // columns become null when NULL, while the NOT NULL integer columns are read directly.
        DownProgramInfo entity = new DownProgramInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // major_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // main_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // program_id
            cursor.getInt(offset + 3), // type_id
            cursor.getLong(offset + 4), // create_time
            cursor.getLong(offset + 5), // last_play_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downState
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // songIdList
            cursor.getInt(offset + 8) // totalMusicSize
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownProgramInfo entity, int offset) {
        // Overwrites every field of an existing instance from the same columns and offsets as the
        // constructor path, keeping that object's identity.
        entity.setMajor_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMain_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgram_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType_id(cursor.getInt(offset + 3));
        entity.setCreate_time(cursor.getLong(offset + 4));
        entity.setLast_play_time(cursor.getLong(offset + 5));
        entity.setDownState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSongIdList(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotalMusicSize(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DownProgramInfo entity, long rowId) {
        // Ignores rowId because the key is the entity's own MAJOR_KEY text, not the SQLite row id;
        // for example, rowId 7 still returns the string the entity already holds.
        return entity.getMajor_key();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DownProgramInfo entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getMajor_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownProgramInfo entity) {
        // Unlike getKey, dereferences entity directly, so a null entity throws a
        // NullPointerException; a present key of any value, even empty, counts as a key.
        return entity.getMajor_key() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true for this entity type, whatever state the entity is in.
        return true;
    }
    
}
