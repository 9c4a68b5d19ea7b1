/*
 * Maps Music objects to and from rows of the MUSIC SQLite table through greenDAO, keyed by the
 * text column TSID, which sits at ordinal 7 rather than first. Properties, createTable, both
 * bindValues overloads and both readEntity methods share one column order, in which the bind index
 * is the ordinal plus one and the cursor column is offset plus the ordinal. Two fields are not
 * stored as they are held: the artist list passes through an ArtistBeanConverter instance owned by
 * this DAO to become a TEXT column and back, and the isPlaying boolean is stored as an INTEGER 1
 * or 0.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnozo.core.bean.music.ArtistBean;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.db.converter.ArtistBeanConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MUSIC".
*/
public class MusicDao extends AbstractDao<Music, String> {

    /**
     * Table name as it is quoted in the CREATE TABLE and DROP TABLE statements below.
     */
    public static final String TABLENAME = "MUSIC";

    /**
     * Properties of entity Music.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * PATH comes first but is not the key; the only property with true in the fourth argument
         * is TSID at ordinal 7.
         */
        public final static Property Path = new Property(0, String.class, "path", false, "PATH");
        public final static Property Size = new Property(1, int.class, "size", false, "SIZE");
        public final static Property Rate = new Property(2, int.class, "rate", false, "RATE");
        public final static Property Format = new Property(3, String.class, "format", false, "FORMAT");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Filemd5 = new Property(5, String.class, "filemd5", false, "FILEMD5");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
        /**
         * The key property keeps the field name TSID unchanged, and the column is also TSID.
         */
        public final static Property TSID = new Property(7, String.class, "TSID", true, "TSID");
        public final static Property ExpireTime = new Property(8, int.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property ArtistName = new Property(10, String.class, "artistName", false, "ARTIST_NAME");
        /**
         * Typed String here because the column holds the converter's text form, while the entity
         * field itself is a List of ArtistBean.
         */
        public final static Property Artist = new Property(11, String.class, "artist", false, "ARTIST");
        public final static Property DownloadPath = new Property(12, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property MeanVolume = new Property(13, String.class, "meanVolume", false, "MEAN_VOLUME");
        /**
         * The boolean is stored in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property IsPlaying = new Property(14, boolean.class, "isPlaying", false, "IS_PLAYING");
    }

    /**
     * A single converter per DAO, used in both directions: list to text when binding, and text to
     * list when reading.
     */
    private final ArtistBeanConverter artistConverter = new ArtistBeanConverter();

    public MusicDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when entities are loaded through a DaoSession rather than a bare config.
     */
    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and the index, so a repeated createTable(db, true)
        // skips both instead of failing on either.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the ordinals 0 to 14, and TSID, in eighth position, is the PRIMARY KEY
        // NOT NULL column; a unique ascending index on TSID follows the table.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" + //
                "\"PATH\" TEXT," + // 0: path
                "\"SIZE\" INTEGER NOT NULL ," + // 1: size
                "\"RATE\" INTEGER NOT NULL ," + // 2: rate
                "\"FORMAT\" TEXT," + // 3: format
                "\"TITLE\" TEXT," + // 4: title
                "\"FILEMD5\" TEXT," + // 5: filemd5
                "\"DURATION\" INTEGER NOT NULL ," + // 6: duration
                "\"TSID\" TEXT PRIMARY KEY NOT NULL ," + // 7: TSID
                "\"EXPIRE_TIME\" INTEGER NOT NULL ," + // 8: expireTime
                "\"NAME\" TEXT," + // 9: name
                "\"ARTIST_NAME\" TEXT," + // 10: artistName
                "\"ARTIST\" TEXT," + // 11: artist
                "\"DOWNLOAD_PATH\" TEXT," + // 12: downloadPath
                "\"MEAN_VOLUME\" TEXT," + // 13: meanVolume
                "\"IS_PLAYING\" INTEGER NOT NULL );"); // 14: isPlaying
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MUSIC_TSID ON \"MUSIC\"" +
                " (\"TSID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL instead of
        // the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
        // Primitive size and rate are always bound, at indices 2 and 3, which are their ordinals 1
        // and 2 plus one.
        stmt.bindLong(2, entity.getSize());
        stmt.bindLong(3, entity.getRate());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(4, format);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String filemd5 = entity.getFilemd5();
        if (filemd5 != null) {
            stmt.bindString(6, filemd5);
        }
        stmt.bindLong(7, entity.getDuration());
 
        // The key binds at index 8 (ordinal 7 plus one); a null TSID leaves it NULL, which the NOT
        // NULL primary key rejects, so inserts need a TSID.
        String TSID = entity.getTSID();
        if (TSID != null) {
            stmt.bindString(8, TSID);
        }
        stmt.bindLong(9, entity.getExpireTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String artistName = entity.getArtistName();
        if (artistName != null) {
            stmt.bindString(11, artistName);
        }
 
        // A null list leaves column 12 as NULL; otherwise the whole list is serialized into one
        // string by the converter.
        List<ArtistBean> artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(12, artistConverter.convertToDatabaseValue(artist));
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(13, downloadPath);
        }
 
        String meanVolume = entity.getMeanVolume();
        if (meanVolume != null) {
            stmt.bindString(14, meanVolume);
        }
        // true becomes 1 and false becomes 0 in the IS_PLAYING column.
        stmt.bindLong(15, entity.getIsPlaying() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        // Same binding sequence as the DatabaseStatement overload but for Android's own
        // SQLiteStatement, including the artist conversion and the 1/0 boolean, so the two must
        // stay identical.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
        stmt.bindLong(2, entity.getSize());
        stmt.bindLong(3, entity.getRate());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(4, format);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String filemd5 = entity.getFilemd5();
        if (filemd5 != null) {
            stmt.bindString(6, filemd5);
        }
        stmt.bindLong(7, entity.getDuration());
 
        String TSID = entity.getTSID();
        if (TSID != null) {
            stmt.bindString(8, TSID);
        }
        stmt.bindLong(9, entity.getExpireTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String artistName = entity.getArtistName();
        if (artistName != null) {
            stmt.bindString(11, artistName);
        }
 
        List<ArtistBean> artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(12, artistConverter.convertToDatabaseValue(artist));
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(13, downloadPath);
        }
 
        String meanVolume = entity.getMeanVolume();
        if (meanVolume != null) {
            stmt.bindString(14, meanVolume);
        }
        stmt.bindLong(15, entity.getIsPlaying() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from offset plus 7 because TSID is ordinal 7; at offset 0 that is column
        // 7, and at offset 3 it is column 10.
        return cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }    

    /** @inheritdoc */
    @Override
    public Music readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinal order of the columns starting at offset, so constructor
        // parameter order must match the table.
        Music entity = new Music( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // path
            cursor.getInt(offset + 1), // size
            cursor.getInt(offset + 2), // rate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // format
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filemd5
            cursor.getInt(offset + 6), // duration
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TSID
            cursor.getInt(offset + 8), // expireTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // artistName
            cursor.isNull(offset + 11) ? null : artistConverter.convertToEntityProperty(cursor.getString(offset + 11)), // artist
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // downloadPath
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // meanVolume
            cursor.getShort(offset + 14) != 0 // isPlaying
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets and conversions as
        // the constructing overload.
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSize(cursor.getInt(offset + 1));
        entity.setRate(cursor.getInt(offset + 2));
        entity.setFormat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilemd5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
        entity.setTSID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExpireTime(cursor.getInt(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setArtistName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setArtist(cursor.isNull(offset + 11) ? null : artistConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setDownloadPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMeanVolume(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsPlaying(cursor.getShort(offset + 14) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Music entity, long rowId) {
        // The key is the caller-supplied TSID text, not the SQLite rowid, so rowId is ignored and
        // the entity's own TSID is returned.
        return entity.getTSID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Music entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getTSID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Music entity) {
        // Dereferences entity without a check and returns true only when TSID has been set.
        return entity.getTSID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type can be updated after an insert, so it consults
        // updateKeyAfterInsert.
        return true;
    }
    
}
