/*
 * SQLiteOpenHelper at schema version 1 that opens the named database and hands table creation to
 * the supplied TableSchema when the file is first created.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public TableSchema mSchemaCreator;

    public DatabaseHelper(Context context, String dbName, TableSchema creator) {
        super(context, dbName, null, 1);
        mSchemaCreator = creator;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        mSchemaCreator.onCreate(db);
    }

    /**
     * The version passed to the superclass is always 1, so no upgrade steps are defined here.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
