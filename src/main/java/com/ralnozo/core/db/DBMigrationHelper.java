/*
 * Rebuilds greenDAO tables during a schema upgrade while keeping their rows. onUpgrade wraps the
 * raw SQLiteDatabase once and copies each table's shared columns into a "<table>_TEMP" table. It
 * then drops and recreates every table through the DAO classes' own static dropTable and
 * createTable methods, copies the saved columns back and drops the temp tables. A column is kept
 * only if it exists both in the old table and in the current entity definition, so new columns are
 * not filled by the copy and removed columns are lost. The steps must run in this order, because
 * the copy has to exist before the drop.
 */
package com.ralnozo.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBMigrationHelper {

    /**
     * 数据转换异常
     */
    private static final String CONVERSION_CLASS_NOT_FOUND_EXCEPTION = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";


    /**
     * 数据库升级：先备份到临时表，再删表重建，最后恢复数据
     *
     * @param db
     * @param DAOS
     */
    public void onUpgrade(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... DAOS) {
        Database database = new StandardDatabase(db);
        //1.生成临时表
        generateTempTables(database, DAOS);
        //2.删除所有表
        dropAllTables(database, true, DAOS);
        //3.创建所有表
        createAllTables(database, false, DAOS);
        //4.恢复数据
        restoreData(database, DAOS);
    }

    /**
     * 删除所有表
     *
     * @param database   数据库
     * @param ifExists   是否存在
     * @param daoClasses
     */
    private void dropAllTables(Database database, boolean ifExists, @NonNull Class<? extends AbstractDao<?, ?>>... daoClasses) {
        if (daoClasses != null) {
            // onUpgrade passes true here, so dropping a table that does not exist is not an error.
            reflectMethod(database, "dropTable", ifExists, daoClasses);
        }
    }

    /**
     * 创建所有表
     *
     * @param database
     * @param ifNotExists
     * @param daoClasses
     */
    private void createAllTables(Database database, boolean ifNotExists, @NonNull Class<? extends AbstractDao<?, ?>>... daoClasses) {
        if (daoClasses != null) {
            // onUpgrade passes false, so no IF NOT EXISTS is added; the drop in step 2 has already
            // removed the tables.
            reflectMethod(database, "createTable", ifNotExists, daoClasses);
        }
    }

    /**
     * dao class already define the sql exec method, so just invoke it
     */
    private static void reflectMethod(Database database, String methodName, boolean isExists, @NonNull Class<? extends AbstractDao<?, ?>>... daoClasses) {
        if (daoClasses.length < 1) {
            return;
        }
        try {
            for (Class cls : daoClasses) {
                // Looks up a static (Database, boolean) method declared on the DAO class, such as
                // the generated createTable or dropTable, and calls it with a null receiver. The
                // catch blocks wrap the whole loop, so an exception for one class is printed and
                // the later classes are not processed.
                Method method = cls.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, database, isExists);
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1.生成临时表
     *
     * @param database
     * @param daoClasses
     */
    private void generateTempTables(Database database, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            // DaoConfig reads the table name and properties from the DAO class; the temp name is
            // the table name plus "_TEMP", the same rule restoreData uses to find it.
            DaoConfig daoConfig = new DaoConfig(database, daoClasses[i]);

            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();

            StringBuilder createTableStringBuilder = new StringBuilder();

            //创建临时表
            createTableStringBuilder.append("CREATE TABLE ").append(tempTableName).append(" (");
            // divider is empty before the first kept column and a comma after it. For example,
            // kept columns ID (the key) and NAME give CREATE TABLE X_TEMP (ID INTEGER PRIMARY
            // KEY,NAME TEXT);.
            String divider = "";
            //遍历每个列
            //构造属性列相关字符串
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;

                //旧表中存在该列时才迁移
                if (getColumns(database, tableName).contains(columnName)) {
                    properties.add(columnName);

                    String type = null;

                    try {
                        type = getTypeByClass(daoConfig.properties[j].type);
                    } catch (Exception exception) {
                        Log.w(tableName, exception.getMessage(), exception);
                    }

                    //定义临时表的字段属性
                    createTableStringBuilder.append(divider).append(columnName).append(" ").append(type);

                    //是否主键
                    if (daoConfig.properties[j].primaryKey) {
                        createTableStringBuilder.append(" PRIMARY KEY");
                    }
                    divider = ",";
                }
            }
            // With no shared columns no temp table is made, and restoreData then skips this DAO
            // because getColumns finds no temp table.
            if (properties.isEmpty()) {
                continue;
            }
            createTableStringBuilder.append(");");
            //创建临时表
            database.execSQL(createTableStringBuilder.toString());
            //将旧的数据保存到临时表
            String insertTableStringBuilder = "INSERT INTO " + tempTableName + " (" +
                    TextUtils.join(",", properties) + ") SELECT " +
                    TextUtils.join(",", properties) + " FROM " + tableName + ";";
            // Copies the shared columns, listed in the same order on both sides, into the temp
            // table before dropAllTables removes the old one.
            database.execSQL(insertTableStringBuilder);
        }
    }

    /**
     * Keeps the entity columns found in the temp table, copies them into the recreated table, then
     * drops the temp table. For example, old table A,B and entity A,B,C give temp table A,B, so
     * only A and B are copied and C is not set by the copy.
     */
    private void restoreData(Database database, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(database, daoClasses[i]);

            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();

            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;
                //判断临时表是否有属性
                if (getColumns(database, tempTableName).contains(columnName)) {
                    properties.add(columnName);
                }
            }
            if (properties.isEmpty()) {
                continue;
            }
            //拼接字符
            String sqlInsert = TextUtils.join(",", properties);
            StringBuilder insertTableStringBuilder = new StringBuilder();
            insertTableStringBuilder.append("DROP TABLE IF EXISTS ").append(tempTableName).append(";");

            String insertTableString = "INSERT INTO " + tableName + " (" +
                    sqlInsert + ") SELECT " +
                    sqlInsert + " FROM " + tempTableName + ";";

            //恢复，将临时表数据重新存入新表
            database.execSQL(insertTableString);
            // The temp table is dropped only after the insert, so an insert that throws leaves the
            // saved rows in it.
            database.execSQL(insertTableStringBuilder.toString());
        }
    }

    //将数据类型识别为字符串
    private String getTypeByClass(Class<?> type) throws Exception {
        // String maps to TEXT, Long, Integer, long, int and Date to INTEGER, Double and double to
        // REAL, and Boolean and boolean to BOOLEAN. Any other type throws with the class name in
        // the message.
        if (type.equals(String.class)) {
            return "TEXT";
        }
        if (type.equals(Long.class) || type.equals(Integer.class) ||
                type.equals(long.class) || type.equals(int.class) || type.equals(Date.class)) {
            return "INTEGER";
        }
        if (type.equals(Double.class) || type.equals(double.class)) {
            return "REAL";
        }
        if (type.equals(Boolean.class) || type.equals(boolean.class)) {
            return "BOOLEAN";
        }

        Exception exception = new Exception(CONVERSION_CLASS_NOT_FOUND_EXCEPTION.concat(" - Class: ").concat(type.toString()));
        throw exception;
    }

    /**
     * 获取数据库中的所有列
     * @param database
     * @param tableName 表名
     * @return
     */
    private static List<String> getColumns(Database database, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the cursor's column names are used; they are present even when the table has no
            // rows, and LIMIT 1 keeps the read small. Any failure, such as a missing table, leaves
            // the empty list.
            cursor = database.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (cursor != null) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            Log.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return columns;
    }

}
