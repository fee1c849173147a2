/*
 * Passes the two write-execution calls of StatementExecutor straight to one Android
 * SQLiteStatement, which is also handed to the SqliteProgramBase constructor.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SqliteStatementWrapper extends SqliteProgramBase implements StatementExecutor {
  public final SQLiteStatement statement;

  public SqliteStatementWrapper(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override
  public long executeInsert() {
    // Returns the row ID of the inserted row, or -1 when the insert did not succeed.
    return statement.executeInsert();
  }

  @Override
  public int executeUpdateDelete() {
    // Returns the number of rows the UPDATE or DELETE statement changed.
    return statement.executeUpdateDelete();
  }
}
