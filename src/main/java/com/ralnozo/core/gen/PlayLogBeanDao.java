/*
 * Maps PlayLogBean objects to rows of the PLAY_LOG_BEAN table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods fill insert and update statements, and
 * the two readEntity methods rebuild beans from cursor rows. Nineteen columns line up by position
 * across all of these, with the autoincrement _id as the Long key. Only song_duration and
 * create_time are NOT NULL; they are bound and read as plain longs. Every other column may be NULL
 * and is bound only when its field is non-null.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnozo.core.bean.music.PlayLogBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PLAY_LOG_BEAN".
*/
public class PlayLogBeanDao extends AbstractDao<PlayLogBean, Long> {

    /**
     * The SQL strings below repeat this name as literals, so renaming the table means changing
     * those literals too.
     */
    public static final String TABLENAME = "PLAY_LOG_BEAN";

    /**
     * Properties of entity PlayLogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column order in createTable, the cursor offset in readEntity
         * and, plus one, the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The boolean argument marks the primary key and is true only for Id. The last argument is
         * the column name that QueryBuilder conditions use.
         */
        public final static Property Song_id = new Property(1, String.class, "song_id", false, "SONG_ID");
        public final static Property Tsid = new Property(2, String.class, "tsid", false, "TSID");
        public final static Property Device_id = new Property(3, String.class, "device_id", false, "DEVICE_ID");
        public final static Property User_id = new Property(4, String.class, "user_id", false, "USER_ID");
        /**
         * Declared as long.class, matching the NOT NULL INTEGER column and the bindLong call that
         * runs without a null check.
         */
        public final static Property Song_duration = new Property(5, long.class, "song_duration", false, "SONG_DURATION");
        public final static Property Scenario_id = new Property(6, String.class, "scenario_id", false, "SCENARIO_ID");
        public final static Property Sport_id = new Property(7, String.class, "sport_id", false, "SPORT_ID");
        public final static Property Source = new Property(8, String.class, "source", false, "SOURCE");
        public final static Property Action = new Property(9, String.class, "action", false, "ACTION");
        public final static Property Isonline = new Property(10, String.class, "isonline", false, "ISONLINE");
        public final static Property Version = new Property(11, String.class, "version", false, "VERSION");
        public final static Property Frm = new Property(12, String.class, "frm", false, "FRM");
        public final static Property Channel_source = new Property(13, String.class, "channel_source", false, "CHANNEL_SOURCE");
        public final static Property Action_path = new Property(14, String.class, "action_path", false, "ACTION_PATH");
        public final static Property Play_source = new Property(15, String.class, "play_source", false, "PLAY_SOURCE");
        /**
         * Like Song_duration, declared long.class and backed by a NOT NULL column.
         */
        public final static Property Create_time = new Property(16, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Upload_state = new Property(17, String.class, "upload_state", false, "UPLOAD_STATE");
        public final static Property Program_id = new Property(18, String.class, "program_id", false, "PROGRAM_ID");
    }


    /**
     * Builds the DAO without a session. The second constructor also receives the DaoSession that
     * owns this DAO.
     */
    public PlayLogBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PlayLogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table is already there. With false, creating over an existing table
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. The two NOT NULL
        // columns are the ones declared long.class in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_LOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SONG_ID\" TEXT," + // 1: song_id
                "\"TSID\" TEXT," + // 2: tsid
                "\"DEVICE_ID\" TEXT," + // 3: device_id
                "\"USER_ID\" TEXT," + // 4: user_id
                "\"SONG_DURATION\" INTEGER NOT NULL ," + // 5: song_duration
                "\"SCENARIO_ID\" TEXT," + // 6: scenario_id
                "\"SPORT_ID\" TEXT," + // 7: sport_id
                "\"SOURCE\" TEXT," + // 8: source
                "\"ACTION\" TEXT," + // 9: action
                "\"ISONLINE\" TEXT," + // 10: isonline
                "\"VERSION\" TEXT," + // 11: version
                "\"FRM\" TEXT," + // 12: frm
                "\"CHANNEL_SOURCE\" TEXT," + // 13: channel_source
                "\"ACTION_PATH\" TEXT," + // 14: action_path
                "\"PLAY_SOURCE\" TEXT," + // 15: play_source
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 16: create_time
                "\"UPLOAD_STATE\" TEXT," + // 17: upload_state
                "\"PROGRAM_ID\" TEXT);"); // 18: program_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the drop fails when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_LOG_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * AbstractDao calls this once per entity when inserting or updating through greenDAO's
     * Database abstraction. The SQLiteStatement form below binds the same values on Android's own
     * statement type.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayLogBean entity) {
        // Clears the previous entity's values, so a null field here is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and so goes in as NULL, and SQLite then assigns the next
        // autoincrement value. Example: if the largest id ever used is 5, the new row gets 6.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String song_id = entity.getSong_id();
        if (song_id != null) {
            stmt.bindString(2, song_id);
        }
 
        String tsid = entity.getTsid();
        if (tsid != null) {
            stmt.bindString(3, tsid);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(4, device_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
        // Has no null check: song_duration is always bound, matching its NOT NULL column.
        stmt.bindLong(6, entity.getSong_duration());
 
        String scenario_id = entity.getScenario_id();
        if (scenario_id != null) {
            stmt.bindString(7, scenario_id);
        }
 
        String sport_id = entity.getSport_id();
        if (sport_id != null) {
            stmt.bindString(8, sport_id);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(10, action);
        }
 
        // isonline is stored as TEXT, like most columns here. Whatever string the bean holds is
        // written unchanged.
        String isonline = entity.getIsonline();
        if (isonline != null) {
            stmt.bindString(11, isonline);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(12, version);
        }
 
        String frm = entity.getFrm();
        if (frm != null) {
            stmt.bindString(13, frm);
        }
 
        String channel_source = entity.getChannel_source();
        if (channel_source != null) {
            stmt.bindString(14, channel_source);
        }
 
        String action_path = entity.getAction_path();
        if (action_path != null) {
            stmt.bindString(15, action_path);
        }
 
        String play_source = entity.getPlay_source();
        if (play_source != null) {
            stmt.bindString(16, play_source);
        }
        // create_time is likewise always bound. It sits at index 17, between play_source at 16 and
        // upload_state at 18.
        stmt.bindLong(17, entity.getCreate_time());
 
        String upload_state = entity.getUpload_state();
        if (upload_state != null) {
            stmt.bindString(18, upload_state);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            // Index 19 is the last of the 19 columns. A new column needs the next index here and
            // in the other bindValues, plus matching entries in createTable, both readEntity
            // methods and Properties.
            stmt.bindString(19, program_id);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; a change to one must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayLogBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String song_id = entity.getSong_id();
        if (song_id != null) {
            stmt.bindString(2, song_id);
        }
 
        String tsid = entity.getTsid();
        if (tsid != null) {
            stmt.bindString(3, tsid);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(4, device_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
        stmt.bindLong(6, entity.getSong_duration());
 
        String scenario_id = entity.getScenario_id();
        if (scenario_id != null) {
            stmt.bindString(7, scenario_id);
        }
 
        String sport_id = entity.getSport_id();
        if (sport_id != null) {
            stmt.bindString(8, sport_id);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(10, action);
        }
 
        String isonline = entity.getIsonline();
        if (isonline != null) {
            stmt.bindString(11, isonline);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(12, version);
        }
 
        String frm = entity.getFrm();
        if (frm != null) {
            stmt.bindString(13, frm);
        }
 
        String channel_source = entity.getChannel_source();
        if (channel_source != null) {
            stmt.bindString(14, channel_source);
        }
 
        String action_path = entity.getAction_path();
        if (action_path != null) {
            stmt.bindString(15, action_path);
        }
 
        String play_source = entity.getPlay_source();
        if (play_source != null) {
            stmt.bindString(16, play_source);
        }
        stmt.bindLong(17, entity.getCreate_time());
 
        String upload_state = entity.getUpload_state();
        if (upload_state != null) {
            stmt.bindString(18, upload_state);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            // This index must stay equal to the one in the DatabaseStatement form. Otherwise
            // program_id would land in a different column on this path only.
            stmt.bindString(19, program_id);
        }
    }

    /**
     * Reads only the _id column, which is the first of this table's columns in the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the row. Example: with offset 5, the id is
        // read from cursor column 5 and song_id from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlayLogBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order.
        PlayLogBean entity = new PlayLogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // song_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tsid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // device_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_id
            cursor.getLong(offset + 5), // song_duration
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // scenario_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sport_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // source
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // action
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isonline
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // version
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // frm
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // channel_source
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // action_path
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // play_source
            cursor.getLong(offset + 16), // create_time
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // upload_state
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // program_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayLogBean entity, int offset) {
        // Overwrites every field of an existing bean from the row, nulls included, so no field
        // keeps its earlier value. greenDAO uses this form to refresh an entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSong_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTsid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevice_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Reads with getLong and no isNull check, because the NOT NULL column always holds a
        // value.
        entity.setSong_duration(cursor.getLong(offset + 5));
        entity.setScenario_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSport_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAction(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsonline(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFrm(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setChannel_source(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAction_path(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPlay_source(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // The same unguarded read as song_duration, for the other NOT NULL column.
        entity.setCreate_time(cursor.getLong(offset + 16));
        entity.setUpload_state(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Offsets here must match the constructor-based readEntity above. Both read column n at
        // offset + n.
        entity.setProgram_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlayLogBean entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity.
        entity.setId(rowId);
        // Example: the first insert into an empty table returns 1 and sets the bean's id to 1, so
        // a later update or delete of that bean finds the row.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlayLogBean entity) {
        // Returns null for a null entity. hasKey below calls getId directly and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayLogBean entity) {
        // True once the bean has an id, either set by hand or copied back after insert. greenDAO's
        // save uses this to choose between update and insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, so PlayLogBean rows may be updated after they are inserted.
        return true;
    }
    
}
