/*
 * Describes a SQLite table by its name and creates it on a given database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface TableSchema {
    String getTableName();

    void onCreate(SQLiteDatabase db);
}
