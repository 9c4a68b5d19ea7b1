/*
 * Maps SongBelongedDB objects to rows of an 11-column SQLite table through greenDAO's AbstractDao.
 * The key is the String major_key, which the caller must set before inserting. createTable and
 * dropTable manage the schema, the two bindValues overloads fill insert and update statements, and
 * readEntity and readKey rebuild objects from cursor rows. getKey, hasKey and updateKeyAfterInsert
 * all work from major_key. Every one of these methods follows the column order fixed by the
 * ordinals in Properties, so a column change has to be made in all of them together.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnozo.core.bean.db.SongBelongedDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SONG_BELONGED_DB".
*/
public class SongBelongedDBDao extends AbstractDao<SongBelongedDB, String> {

    /**
     * Matches the quoted table name written out in createTable and dropTable; a rename has to
     * change all three strings.
     */
    public static final String TABLENAME = "SONG_BELONGED_DB";

    /**
     * Properties of entity SongBelongedDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column order in createTable, the cursor offset in readEntity
         * and, plus one, the bind index in bindValues.
         */
        public final static Property Major_key = new Property(0, String.class, "major_key", true, "MAJOR_KEY");
        public final static Property Main_id = new Property(1, String.class, "main_id", false, "MAIN_ID");
        public final static Property Program_id = new Property(2, String.class, "program_id", false, "PROGRAM_ID");
        public final static Property Song_tsid = new Property(3, String.class, "song_tsid", false, "SONG_TSID");
        /**
         * int.class: a primitive int stored in an INTEGER NOT NULL column. bindValues widens it
         * with bindLong, and readEntity reads it back with getInt.
         */
        public final static Property Type_id = new Property(4, int.class, "type_id", false, "TYPE_ID");
        /**
         * This property and ordinals 7 and 8 are primitives too, so their columns are NOT NULL and
         * always bound.
         */
        public final static Property Create_time = new Property(5, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Song_down_status = new Property(6, String.class, "song_down_status", false, "SONG_DOWN_STATUS");
        public final static Property Last_play_time = new Property(7, long.class, "last_play_time", false, "LAST_PLAY_TIME");
        public final static Property Play_times = new Property(8, int.class, "play_times", false, "PLAY_TIMES");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        /**
         * Ordinal 10 is the last one, so statements bind 11 parameters and readEntity reads
         * columns offset through offset + 10.
         */
        public final static Property Download_path = new Property(10, String.class, "download_path", false, "DOWNLOAD_PATH");
    }


    /**
     * Both constructors only forward their arguments to AbstractDao.
     */
    public SongBelongedDBDao(DaoConfig config) {
        super(config);
    }
    
    public SongBelongedDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Yields CREATE TABLE IF NOT EXISTS "SONG_BELONGED_DB" (...) when ifNotExists is true;
        // otherwise SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MAJOR_KEY is a TEXT primary key declared NOT NULL. Unlike an integer key, SQLite never
        // generates it, and a row without it is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_BELONGED_DB\" (" + //
                "\"MAJOR_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: major_key
                "\"MAIN_ID\" TEXT," + // 1: main_id
                "\"PROGRAM_ID\" TEXT," + // 2: program_id
                "\"SONG_TSID\" TEXT," + // 3: song_tsid
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 4: type_id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: create_time
                "\"SONG_DOWN_STATUS\" TEXT," + // 6: song_down_status
                "\"LAST_PLAY_TIME\" INTEGER NOT NULL ," + // 7: last_play_time
                "\"PLAY_TIMES\" INTEGER NOT NULL ," + // 8: play_times
                "\"PATH\" TEXT," + // 9: path
                "\"DOWNLOAD_PATH\" TEXT);"); // 10: download_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error;
        // with true the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_BELONGED_DB\"";
        db.execSQL(sql);
    }

    /**
     * Each parameter index is the ordinal plus one. A null major_key leaves parameter 1 as NULL,
     * which the NOT NULL primary key rejects on insert, so callers have to fill it in first.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SongBelongedDB entity) {
        // Clears the previous entity's values, so a null field here is stored as NULL.
        stmt.clearBindings();
 
        String major_key = entity.getMajor_key();
        if (major_key != null) {
            stmt.bindString(1, major_key);
        }
 
        // Like every String field here, a null value is skipped and stays NULL because the
        // bindings were cleared first.
        String main_id = entity.getMain_id();
        if (main_id != null) {
            stmt.bindString(2, main_id);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(3, program_id);
        }
 
        String song_tsid = entity.getSong_tsid();
        if (song_tsid != null) {
            stmt.bindString(4, song_tsid);
        }
        // type_id and create_time are primitives, so they are always bound; bindLong receives the
        // int type_id widened to long.
        stmt.bindLong(5, entity.getType_id());
        stmt.bindLong(6, entity.getCreate_time());
 
        String song_down_status = entity.getSong_down_status();
        if (song_down_status != null) {
            stmt.bindString(7, song_down_status);
        }
        // last_play_time and play_times are bound unconditionally for the same reason, which the
        // NOT NULL columns require.
        stmt.bindLong(8, entity.getLast_play_time());
        stmt.bindLong(9, entity.getPlay_times());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
 
        String download_path = entity.getDownload_path();
        if (download_path != null) {
            // Parameter 11 for ordinal 10, the last placeholder in the statement.
            stmt.bindString(11, download_path);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; a change to one must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SongBelongedDB entity) {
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
 
        String song_tsid = entity.getSong_tsid();
        if (song_tsid != null) {
            stmt.bindString(4, song_tsid);
        }
        stmt.bindLong(5, entity.getType_id());
        stmt.bindLong(6, entity.getCreate_time());
 
        String song_down_status = entity.getSong_down_status();
        if (song_down_status != null) {
            stmt.bindString(7, song_down_status);
        }
        stmt.bindLong(8, entity.getLast_play_time());
        stmt.bindLong(9, entity.getPlay_times());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
 
        String download_path = entity.getDownload_path();
        if (download_path != null) {
            stmt.bindString(11, download_path);
        }
    }

    /**
     * Reads only the key column at offset, the first of this entity's columns in the row. For
     * example, with offset 3 the key comes from column 3, and in readEntity download_path comes
     * from column 13.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SongBelongedDB readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order.
        SongBelongedDB entity = new SongBelongedDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // major_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // main_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // program_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // song_tsid
            cursor.getInt(offset + 4), // type_id
            cursor.getLong(offset + 5), // create_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // song_down_status
            cursor.getLong(offset + 7), // last_play_time
            cursor.getInt(offset + 8), // play_times
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // path
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // download_path
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SongBelongedDB entity, int offset) {
        // Overwrites every field of an existing instance, major_key included. A new column needs a
        // setter call here as well as an argument in the two-argument readEntity.
        entity.setMajor_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMain_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgram_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSong_tsid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getInt is used without isNull, because TYPE_ID is NOT NULL; the same holds for the other
        // primitive columns below.
        entity.setType_id(cursor.getInt(offset + 4));
        entity.setCreate_time(cursor.getLong(offset + 5));
        entity.setSong_down_status(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLast_play_time(cursor.getLong(offset + 7));
        entity.setPlay_times(cursor.getInt(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDownload_path(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SongBelongedDB entity, long rowId) {
        // The key is the caller-supplied major_key, not the SQLite row id.
        return entity.getMajor_key();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SongBelongedDB entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMajor_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongBelongedDB entity) {
        // Dereferences entity, so the argument must be non-null. It returns false for a
        // SongBelongedDB whose major_key is still null.
        return entity.getMajor_key() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Always returns true; the entity has a setter for every column, which the three-argument
        // readEntity calls.
        return true;
    }
    
}
