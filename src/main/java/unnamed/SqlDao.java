package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reflection-based table access for classes annotated with Table. Fields marked InjectedField map
 * to columns. Queries, inserts and updates lock on dbConfig, so they use the shared database field
 * one call at a time.
 */
public final class SqlDao {

    /**
     * 表配置信息
     */
    public TableSchema dbConfig;

    public DatabaseHelper openHelper;

    /**
     * Shared handle. Each operation closes it and sets it back to null when it finishes, so the
     * next call opens a fresh one.
     */
    public SQLiteDatabase database;

    /**
     * 根据配置信息创建数据库帮助类
     *
     * @param context 上下文
     * @param dbInfo  数据库配置信息
     */
    public SqlDao(Context context, TableSchema dbInfo) {
        // A failure here is only printed. openHelper then stays null, and the open methods catch
        // the resulting error and return a null database.
        try {
            openHelper = new DatabaseHelper(context.getApplicationContext(), dbInfo.getTableName(), dbInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This must not be null, because every query, insert and update synchronizes on it.
        dbConfig = dbInfo;
    }

    /**
     * 如果不存在相应的数据则插入，存在则更新
     *
     * @param model 对象模型
     * @param where where语句
     */
    public final void updateOrInsert(Object model, String where) {
        // The existence check and the write run under one lock on dbConfig. The nested calls
        // re-enter it, since Java locks are reentrant. The same where clause drives both. An empty
        // result, including for a class without Table, leads to insert.
        synchronized (dbConfig) {
            List<?> ls = query(where, model.getClass());
            if (ls == null || ls.size() == 0) {
                insert(model);
            } else {
                updateRow(where, model);
            }
        }
    }

    /**
     * @param model 对象模型
     * @param <T>   泛型
     */
    public final <T> void insert(T model) {
        insertRow(model);
    }

    /**
     * 根据where语句更新相应对象模型的键值对
     *
     * @param where where语句
     * @param model 对象模型
     * @param <T>   泛型
     */
    public final <T> void update(String where, Object model) {
        synchronized (dbConfig) {
            // A null model or a class without a Table annotation is skipped silently.
            if (model == null)
                return;
            Table info = getTableInfo(model.getClass());
            String tableName = getTableName(info);
            if (TextUtils.isEmpty(tableName))
                return;
            ContentValues cv = toContentValues(model, info);
            database = openWritable();
            if (database == null)
                return;
            try {
                // whereArgs is null, so the where string must hold literal values. A null where
                // updates every row.
                database.update(tableName, cv, where, null);
            } catch (Throwable e) {
                // Errors are reported, not rethrown, so callers can't tell whether any row
                // changed.
                ErrorReporter.report(e, "dbs", "udd");
            } finally {
                if (database != null) {
                    database.close();
                    database = null;
                }
            }
        }
    }

    /**
     * 根据where语句查询封装成相应对象模型
     *
     * @param where           where语句
     * @param entityClassType 要封装成的对象的类类型
     * @param <T>             泛型
     * @return List<T> 相应对象模型的集合
     */
    public final <T> List<T> query(String where, Class<T> entityClassType) {
        return queryList(where, entityClassType);
    }

    /**
     * 查询本地数据，返回集合
     *
     * @param where           where语句
     * @param entityClassType 要封装成的对象的类类型
     * @param <T>             泛型
     * @return List<T>
     */
    public final <T> List<T> queryList(String where, Class<T> entityClassType) {
        synchronized (dbConfig) {
            List<T> rets = new ArrayList<T>();
            Cursor cursor = null;
            Table info = getTableInfo(entityClassType);
            String tableName = getTableName(info);
            // An already open handle is reused, writable or not. Otherwise a readable one is
            // opened.
            if (database == null) {
                database = openReadable();
            }
            // A null where returns an empty list instead of reading the whole table.
            if (database == null || TextUtils.isEmpty(tableName) || where == null) {
                if (database != null) {
                    database.close();
                    database = null;
                }
                return rets;
            }
            try {
                cursor = database.query(tableName, null, where, null, null, null, null);
                if (cursor == null) {
                    database.close();
                    database = null;
                    return rets;
                }
                // Each row becomes a new instance. An exception stops the loop, and the rows read
                // before it are still returned.
                while (cursor.moveToNext()) {
                    T ret = fromCursor(cursor, entityClassType, info);
                    rets.add(ret);
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, "dbs", "sld");
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                        ErrorReporter.report(e, "dbs", "sld");
                    }
                }
                // Closing here keeps the rule that the handle is null between operations.
                try {
                    if (database != null) {
                        database.close();
                        database = null;
                    }
                } catch (Throwable e) {
                    ErrorReporter.report(e, "dbs", "sld");
                }
            }
            return rets;
        }
    }

    /**
     * 插入对象数据
     *
     * @param model 任意对象数据
     */
    public final <T> void insertRow(T model) {
        synchronized (dbConfig) {
            // The handle is closed in finally even when insertObject throws.
            database = openWritable();
            if (database == null) {
                return;
            }
            try {
                insertObject(database, model);
            } catch (Throwable e) {
                ErrorReporter.report(e, "dbs", "itd");
            } finally {
                if (database != null) {
                    database.close();
                    database = null;
                }
            }
        }
    }

    /**
     * 根据where语句更新相应对象模型的键值对
     *
     * @param where where语句
     * @param model 对象模型
     * @param <T>   泛型
     */
    public final <T> void updateRow(String where, Object model) {
        update(where, model);
    }

    /**
     * 获取可写的数据库
     *
     * @return SQLiteDatabase
     */
    public final SQLiteDatabase openWritable() {
        try {
            // A read-only handle can't take writes, so it is closed and replaced.
            if (database == null || database.isReadOnly()) {
                if (database != null) {
                    database.close();
                }
                database = openHelper.getWritableDatabase();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "dbs", "gwd");
        }
        return database;
    }

    /**
     * 获取可读的数据库
     *
     * @return SQLiteDatabase
     */
    public final SQLiteDatabase openReadable() {
        try {
            if (database == null) {
                database = openHelper.getReadableDatabase();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "dbs", "grd");
        }
        return database;
    }

    /**
     * 将一个对象的键值对插入相应配置的数据库表中
     *
     * @param database 数据库对象
     * @param object   对象模型
     * @param <T>      对象
     */
    public static <T> void insertObject(SQLiteDatabase database, T object) {
        // A class without Table, or one with an empty table name, inserts nothing.
        Table info = getTableInfo(object.getClass());
        String tableName = getTableName(info);
        if (TextUtils.isEmpty(tableName)) {
            return;
        }
        if (object == null || database == null) {
            return;
        }
        ContentValues values = toContentValues(object, info);
        // The row id returned by insert, -1 on error, is discarded.
        database.insert(tableName, null, values);
    }

    /**
     * 将一个对象的键值对转为表相应的键值对
     *
     * @param bean 对象模型
     * @param info Table关键注解类
     * @return ContentValues 表的键值对
     */
    public static ContentValues toContentValues(Object bean, Table info) {
        ContentValues cv = new ContentValues();
        Class<?> clazz = bean.getClass();
        // Only one class level is read: the class's own fields or its direct superclass's, never
        // both.
        Field[] fields = getDeclaredFieldsOf(clazz, info.useSuperFields());
        for (Field field : fields) {
            field.setAccessible(true);
            putField(bean, field, cv);
        }
        return cv;
    }

    /**
     * 获取表的相关注解
     *
     * @param clazz 要获取的对象模型的类类型
     * @param <T>   泛型
     * @return Table 表的注解信息
     */
    public static <T> Table getTableInfo(Class<T> clazz) {
        boolean ret = false;
        // Returns null when the annotation is absent. Callers treat that as "no table".
        Annotation annotation = clazz.getAnnotation(Table.class);
        ret = annotation == null ? false : true;
        if (!ret) {
            return null;
        }
        Table info = (Table) annotation;
        return info;
    }

    /**
     * 将表当前行的各字段信息的值赋予对象
     *
     * @param cursor 相应行的数据游标
     * @param clazz  对象类类型
     * @param info   注解信息
     * @return 赋值后的对象
     */
    public static <T> T fromCursor(Cursor cursor, Class<T> clazz, Table info) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Field fields[] = getDeclaredFieldsOf(clazz, info.useSuperFields());
        // The model needs a no-argument constructor, of any visibility.
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        T t = constructor.newInstance();
        // Fields without InjectedField, or with a type code not listed, keep their default values.
        // Type codes must match those used in putField.
        for (Field field : fields) {
            field.setAccessible(true);
            Annotation annotation = field.getAnnotation(InjectedField.class);
            if (annotation == null) {
                continue;
            }
            InjectedField var = (InjectedField) annotation;
            // 字段类型: 1 short, 2 int, 3 float, 4 double, 5 long, 6 String, 7 blob
            int type = var.type();
            int index = cursor.getColumnIndex(var.column());
            switch (type) {
                case 2:
                    field.set(t, cursor.getInt(index));
                    break;
                case 5:
                    field.set(t, cursor.getLong(index));
                    break;
                case 3:
                    field.set(t, cursor.getFloat(index));
                    break;
                case 4:
                    field.set(t, cursor.getDouble(index));
                    break;
                case 1:
                    field.set(t, cursor.getShort(index));
                    break;
                case 6:
                    field.set(t, cursor.getString(index));
                    break;
                case 7:
                    field.set(t, cursor.getBlob(index));
                    break;
            }
        }
        return t;
    }

    /**
     * 根据表的相关注解信息获取表的名称
     *
     * @param info 注解信息
     * @return 表名，无注解时为null
     */
    public static <T> String getTableName(Table info) {
        if (info == null) {
            return null;
        }
        return info.name();
    }

    /**
     * 获取本类或父类中声明的字段集合
     *
     * @param clazz         模型对象类类型
     * @param superienceCom 是否取父类声明的字段
     * @return Field[] 相关字段
     */
    public static Field[] getDeclaredFieldsOf(Class<?> clazz, boolean superienceCom) {
        if (clazz == null) {
            return null;
        }
        if (superienceCom) {
            // Only the direct superclass is searched, not the whole hierarchy.
            return clazz.getSuperclass().getDeclaredFields();
        }
        return clazz.getDeclaredFields();
    }

    /**
     * 根据具体的类型将相应的键值对放入contentValues中
     *
     * @param bean  对象模型
     * @param field 字段
     * @param cv    表的键值对
     */
    public static void putField(Object bean, Field field, ContentValues cv) {
        // The type code must match the field's Java type. The primitive getters throw
        // IllegalArgumentException on a mismatch, and that is not caught here. Null String or blob
        // values are stored as NULL.
        Annotation annotation = field.getAnnotation(InjectedField.class);
        if (annotation == null) {
            return;
        }
        InjectedField var = (InjectedField) annotation;
        int type = var.type();
        switch (type) {
            case 2:
                try {
                    cv.put(var.column(), field.getInt(bean));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    cv.put(var.column(), field.getLong(bean));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    cv.put(var.column(), field.getFloat(bean));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    cv.put(var.column(), field.getDouble(bean));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    cv.put(var.column(), field.getShort(bean));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    cv.put(var.column(), (String) field.get(bean));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    cv.put(var.column(), (byte[]) field.get(bean));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public static Map<Class<? extends TableSchema>, TableSchema> instanceCache = new HashMap<>();

    /**
     * Creates one instance per schema class on first request through its no-argument constructor.
     * The method is synchronized so concurrent callers get the same instance.
     */
    public static synchronized TableSchema getInstance(Class<? extends TableSchema> clazz) throws IllegalAccessException, InstantiationException {
        if (instanceCache.get(clazz) == null) {
            instanceCache.put(clazz, clazz.newInstance());
        }
        return instanceCache.get(clazz);
    }

}
