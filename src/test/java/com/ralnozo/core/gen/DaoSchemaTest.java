/*
 * Checks music.db as DaoManager opens it, on a fresh file per test. The first test builds an
 * entity for each of the ten DAOs, gives every mapped field its own value, inserts it, and loads
 * it back by key to compare field by field. The second test writes rows at the previous schema
 * version, then lets DaoManager open the file at the current version and reads them. The third
 * test stores a song and checks that its download path survives both a refresh and a JSON round
 * trip.
 */
package com.ralnozo.core.gen;

import android.database.sqlite.SQLiteDatabase;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ralnozo.core.CoreTestSupport;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.music.PlayLogBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.DaoManager;
import com.ralnozo.core.db.LavaSQLiteOpenHelper;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** music.db as the app opens it (DaoManager → LavaSQLiteOpenHelper → DaoMaster): every DAO's rows come back whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DaoSchemaTest {

    @Rule
    public final TestRule database = CoreTestSupport.freshDatabase();

    /**
     * Walks up the superclasses, because a property's field may be declared in a parent of the
     * entity class. setAccessible lets private fields be read and set. It throws once the chain
     * ends with no match.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    /** A value for each column that differs from the other columns' and from the field's default. */
    private static Object value(Class<?> type, Property p) {
        if (type == String.class) {
            // Example: a property song_id with ordinal 2 gets "song_id-2". Longs get 1000 +
            // ordinal and ints 10 + ordinal, so no two columns of one type share a value.
            return p.name + "-" + p.ordinal;
        } else if (type == long.class || type == Long.class) {
            return 1000L + p.ordinal;
        } else if (type == int.class || type == Integer.class) {
            return 10 + p.ordinal;
        } else if (type == boolean.class || type == Boolean.class) {
            return true;
        }
        // Fields of any other type keep their default; the final comparison still covers them.
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyColumnOfEveryTableComesBack() throws Exception {
        DaoSession session = DaoManager.getInstance().getDaoSession();
        // Ten DAOs are expected, so adding or removing an entity means changing this count.
        assertEquals(10, session.getAllDaos().size());
        for (AbstractDao<?, ?> anyDao : session.getAllDaos()) {
            AbstractDao<Object, Object> dao = (AbstractDao<Object, Object>) anyDao;
            // Takes the entity class from the first type argument of the DAO's generic superclass
            // AbstractDao<T, K>.
            Class<?> entityType = (Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // newInstance needs a no-argument constructor on every entity.
            Object entity = entityType.newInstance();
            for (Property p : dao.getProperties()) {
                Field f = field(entityType, p.name);
                Object v = value(f.getType(), p);
                if (v != null) {
                    f.set(entity, v);
                }
            }
            dao.insert(entity);
            // Clears the identity scope, so load reads the row from the table instead of handing
            // back the inserted object; otherwise the comparison would compare the object with
            // itself.
            dao.detachAll();
            Object loaded = dao.load(field(entityType, dao.getPkProperty().name).get(entity));
            assertNotNull(dao.getTablename(), loaded);
            for (Property p : dao.getProperties()) {
                Field f = field(entityType, p.name);
                // The message names table.column, so a failure points at the exact column that did
                // not come back.
                assertEquals(dao.getTablename() + "." + p.columnName, f.get(entity), f.get(loaded));
            }
        }
    }

    @Test
    public void anUpgradeKeepsThePlayLogsAndTheUrlCache() {
        // Opening at SCHEMA_VERSION - 1 leaves the file on the previous version; DaoManager later
        // opens it at the current version, which runs the helper's upgrade path.
        SQLiteDatabase old = new LavaSQLiteOpenHelper(BaseApplication.getContext(), DaoManager.DB_NAME, null,
                DaoMaster.SCHEMA_VERSION - 1).getWritableDatabase();
        DaoSession oldSession = new DaoMaster(old).newSession();
        PlayLogBean log = new PlayLogBean();
        log.setSong_id("s1");
        log.setUpload_state("1");
        oldSession.getPlayLogBeanDao().insert(log);
        URLCacheBean cached = new URLCacheBean();
        cached.setUrl("/AchieveContent/getAdPositionSceneNew");
        cached.setJson("{}");
        oldSession.getURLCacheBeanDao().insert(cached);
        // Closed so DaoManager can open the same file itself.
        old.close();

        DaoSession session = DaoManager.getInstance().getDaoSession();
        // get(0) is enough because freshDatabase deleted the file, so these are the only rows.
        assertEquals("s1", session.getPlayLogBeanDao().loadAll().get(0).getSong_id());
        assertEquals("/AchieveContent/getAdPositionSceneNew", session.getURLCacheBeanDao().loadAll().get(0).getUrl());
    }

    /** A stored song's download path comes back unchanged when its row is read again, and through its JSON. */
    @Test
    public void aSongsDownloadPathComesBackUnchanged() throws Exception {
        Music music = new Music();
        music.setTSID("ts1");
        SongBelongedDB song = SongBelongedDBDaoUtil.getInstance().insertOrReplace(music, "m1", "p1", 3, null);
        // refresh reads the row back into the same object, so the path checked is the one stored
        // in the table.
        DaoManager.getInstance().getDaoSession().getSongBelongedDBDao().refresh(song);
        // The path is the download directory followed by the TSID, here ts1.
        assertEquals(Constants.getDownloadDirectory() + "ts1", song.getDownload_path());
        assertEquals(song.getDownload_path(), LoganSquare.parse(LoganSquare.serialize(song), SongBelongedDB.class).getDownload_path());
    }
}
