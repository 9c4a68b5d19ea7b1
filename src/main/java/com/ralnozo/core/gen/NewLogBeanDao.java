/*
 * Maps NewLogBean objects to and from rows of the NEW_LOG_BEAN SQLite table through the hooks that
 * greenDAO's AbstractDao calls for its reads, writes and key handling. createTable and dropTable
 * manage the schema. bindValues copies an entity's fields into a prepared statement in column
 * order, readEntity builds or refills an entity from a cursor row, and updateKeyAfterInsert writes
 * the generated row id back into the entity. The column order in createTable, the Property
 * ordinals, the bind indexes (ordinal plus one) and the cursor offsets (offset plus ordinal) must
 * stay in step, so adding or moving a column means editing all of them together.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnozo.core.bean.music.NewLogBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_LOG_BEAN".
*/
public class NewLogBeanDao extends AbstractDao<NewLogBean, Long> {

    /**
     * Table name used by AbstractDao; the SQL in createTable and dropTable spells the same name
     * out literally, so a rename has to change all three places.
     */
    public static final String TABLENAME = "NEW_LOG_BEAN";

    /**
     * Properties of entity NewLogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the column's position in createTable and its cursor offset, and the
         * ordinal plus one is its bind index. Id is the only property flagged as key, and it maps
         * to the _id column rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Action = new Property(1, String.class, "action", false, "ACTION");
        public final static Property Channel_id = new Property(2, String.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Device_id = new Property(3, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Player_id = new Property(4, String.class, "player_id", false, "PLAYER_ID");
        public final static Property Program_id = new Property(5, String.class, "program_id", false, "PROGRAM_ID");
        /**
         * song_duration, real_duration and create_time use primitive long.class to match their
         * INTEGER NOT NULL columns, so they are always bound and are read without a null check.
         */
        public final static Property Song_duration = new Property(6, long.class, "song_duration", false, "SONG_DURATION");
        public final static Property Real_duration = new Property(7, long.class, "real_duration", false, "REAL_DURATION");
        public final static Property Song_id = new Property(8, String.class, "song_id", false, "SONG_ID");
        public final static Property Mid = new Property(9, String.class, "mid", false, "MID");
        public final static Property Pmid = new Property(10, String.class, "pmid", false, "PMID");
        public final static Property Source = new Property(11, String.class, "source", false, "SOURCE");
        public final static Property B_channel_id = new Property(12, String.class, "b_channel_id", false, "B_CHANNEL_ID");
        public final static Property Scenario_id = new Property(13, String.class, "scenario_id", false, "SCENARIO_ID");
        public final static Property Tsid = new Property(14, String.class, "tsid", false, "TSID");
        public final static Property Industry_id = new Property(15, String.class, "industry_id", false, "INDUSTRY_ID");
        public final static Property Folder_id = new Property(16, String.class, "folder_id", false, "FOLDER_ID");
        public final static Property Channel_source = new Property(17, String.class, "channel_source", false, "CHANNEL_SOURCE");
        public final static Property Plan_id = new Property(18, String.class, "plan_id", false, "PLAN_ID");
        public final static Property Frm = new Property(19, String.class, "frm", false, "FRM");
        public final static Property Uid = new Property(20, String.class, "uid", false, "UID");
        public final static Property Create_time = new Property(21, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Upload_state = new Property(22, String.class, "upload_state", false, "UPLOAD_STATE");
    }


    /**
     * Hands the config, which carries the table metadata, to AbstractDao; the constructor below
     * also ties this DAO to a DaoSession.
     */
    public NewLogBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NewLogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "NEW_LOG_BEAN",
        // so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT and so aliases SQLite's rowid: inserting with
        // no id produces a new, increasing id that is not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_LOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION\" TEXT," + // 1: action
                "\"CHANNEL_ID\" TEXT," + // 2: channel_id
                "\"DEVICE_ID\" TEXT," + // 3: device_id
                "\"PLAYER_ID\" TEXT," + // 4: player_id
                "\"PROGRAM_ID\" TEXT," + // 5: program_id
                "\"SONG_DURATION\" INTEGER NOT NULL ," + // 6: song_duration
                "\"REAL_DURATION\" INTEGER NOT NULL ," + // 7: real_duration
                "\"SONG_ID\" TEXT," + // 8: song_id
                "\"MID\" TEXT," + // 9: mid
                "\"PMID\" TEXT," + // 10: pmid
                "\"SOURCE\" TEXT," + // 11: source
                "\"B_CHANNEL_ID\" TEXT," + // 12: b_channel_id
                "\"SCENARIO_ID\" TEXT," + // 13: scenario_id
                "\"TSID\" TEXT," + // 14: tsid
                "\"INDUSTRY_ID\" TEXT," + // 15: industry_id
                "\"FOLDER_ID\" TEXT," + // 16: folder_id
                "\"CHANNEL_SOURCE\" TEXT," + // 17: channel_source
                "\"PLAN_ID\" TEXT," + // 18: plan_id
                "\"FRM\" TEXT," + // 19: frm
                "\"UID\" TEXT," + // 20: uid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 21: create_time
                "\"UPLOAD_STATE\" TEXT);"); // 22: upload_state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_LOG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewLogBean entity) {
        // Compiled statements are reused across entities, so every parameter is reset to NULL
        // first; without this, a null field would silently keep the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert stores NULL in _id and SQLite assigns the next
        // id; a non-null id writes the row under exactly that key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable String follows the same pattern: null is skipped and the slot stays NULL
        // after clearBindings, otherwise the value goes to ordinal plus one (action, ordinal 1,
        // goes to slot 2).
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(2, action);
        }
 
        String channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindString(3, channel_id);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(4, device_id);
        }
 
        String player_id = entity.getPlayer_id();
        if (player_id != null) {
            stmt.bindString(5, player_id);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(6, program_id);
        }
        // The two durations are primitives and are bound unconditionally into slots 7 and 8
        // (ordinals 6 and 7); a field that was never set is written as 0.
        stmt.bindLong(7, entity.getSong_duration());
        stmt.bindLong(8, entity.getReal_duration());
 
        String song_id = entity.getSong_id();
        if (song_id != null) {
            stmt.bindString(9, song_id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(10, mid);
        }
 
        String pmid = entity.getPmid();
        if (pmid != null) {
            stmt.bindString(11, pmid);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(12, source);
        }
 
        String b_channel_id = entity.getB_channel_id();
        if (b_channel_id != null) {
            stmt.bindString(13, b_channel_id);
        }
 
        String scenario_id = entity.getScenario_id();
        if (scenario_id != null) {
            stmt.bindString(14, scenario_id);
        }
 
        String tsid = entity.getTsid();
        if (tsid != null) {
            stmt.bindString(15, tsid);
        }
 
        String industry_id = entity.getIndustry_id();
        if (industry_id != null) {
            stmt.bindString(16, industry_id);
        }
 
        String folder_id = entity.getFolder_id();
        if (folder_id != null) {
            stmt.bindString(17, folder_id);
        }
 
        String channel_source = entity.getChannel_source();
        if (channel_source != null) {
            stmt.bindString(18, channel_source);
        }
 
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(19, plan_id);
        }
 
        String frm = entity.getFrm();
        if (frm != null) {
            stmt.bindString(20, frm);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(21, uid);
        }
        // create_time has ordinal 21 and therefore bind slot 22; it is bound without a null check
        // because the field is a primitive long.
        stmt.bindLong(22, entity.getCreate_time());
 
        // upload_state fills slot 23, the last of the 23 columns; a new column would take slot 24
        // here and in the overload below.
        String upload_state = entity.getUpload_state();
        if (upload_state != null) {
            stmt.bindString(23, upload_state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewLogBean entity) {
        // Same layout as the DatabaseStatement overload, because AbstractDao may call either one;
        // any change to the binding order must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(2, action);
        }
 
        String channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindString(3, channel_id);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(4, device_id);
        }
 
        String player_id = entity.getPlayer_id();
        if (player_id != null) {
            stmt.bindString(5, player_id);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(6, program_id);
        }
        stmt.bindLong(7, entity.getSong_duration());
        stmt.bindLong(8, entity.getReal_duration());
 
        String song_id = entity.getSong_id();
        if (song_id != null) {
            stmt.bindString(9, song_id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(10, mid);
        }
 
        String pmid = entity.getPmid();
        if (pmid != null) {
            stmt.bindString(11, pmid);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(12, source);
        }
 
        String b_channel_id = entity.getB_channel_id();
        if (b_channel_id != null) {
            stmt.bindString(13, b_channel_id);
        }
 
        String scenario_id = entity.getScenario_id();
        if (scenario_id != null) {
            stmt.bindString(14, scenario_id);
        }
 
        String tsid = entity.getTsid();
        if (tsid != null) {
            stmt.bindString(15, tsid);
        }
 
        String industry_id = entity.getIndustry_id();
        if (industry_id != null) {
            stmt.bindString(16, industry_id);
        }
 
        String folder_id = entity.getFolder_id();
        if (folder_id != null) {
            stmt.bindString(17, folder_id);
        }
 
        String channel_source = entity.getChannel_source();
        if (channel_source != null) {
            stmt.bindString(18, channel_source);
        }
 
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(19, plan_id);
        }
 
        String frm = entity.getFrm();
        if (frm != null) {
            stmt.bindString(20, frm);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(21, uid);
        }
        stmt.bindLong(22, entity.getCreate_time());
 
        String upload_state = entity.getUpload_state();
        if (upload_state != null) {
            stmt.bindString(23, upload_state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL _id comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewLogBean readEntity(Cursor cursor, int offset) {
        // Arguments go to NewLogBean's all-field constructor in ordinal order, so they must match
        // that constructor's parameter order. offset lets the row begin partway through a wider
        // cursor: with offset 5, create_time (ordinal 21) is read from column 26. Nullable columns
        // check isNull and yield null, while the three NOT NULL columns call getLong directly.
        NewLogBean entity = new NewLogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // action
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channel_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // device_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // player_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // program_id
            cursor.getLong(offset + 6), // song_duration
            cursor.getLong(offset + 7), // real_duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // song_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pmid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // source
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // b_channel_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // scenario_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tsid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // industry_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // folder_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // channel_source
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // plan_id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // frm
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // uid
            cursor.getLong(offset + 21), // create_time
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // upload_state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewLogBean entity, int offset) {
        // Refills an existing instance in place rather than allocating a new one, using the same
        // offsets as the constructor form above, so every field of the entity is overwritten from
        // the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAction(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevice_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlayer_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProgram_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSong_duration(cursor.getLong(offset + 6));
        entity.setReal_duration(cursor.getLong(offset + 7));
        entity.setSong_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPmid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSource(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setB_channel_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setScenario_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTsid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIndustry_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFolder_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChannel_source(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPlan_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFrm(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUid(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreate_time(cursor.getLong(offset + 21));
        entity.setUpload_state(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NewLogBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the insert's rowId is the _id value, so it is stored in
        // the entity; later updates and deletes find the row through this key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewLogBean entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NewLogBean entity) {
        // True once an id exists, whether the caller set it or updateKeyAfterInsert wrote it after
        // an insert; a freshly built entity with no id returns false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates against rows of this table.
        return true;
    }
    
}
