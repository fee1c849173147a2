package unnamed;

import java.io.Closeable;

/**
 * Takes the bound arguments of a SQL statement by index (ParameterBinder collects them).
 */
public interface SqlBindable extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
