/*
 * IOException subclass for storage failures, offering no-argument, message, and message-with-cause
 * constructors.
 */
package unnamed;

import java.io.IOException;

public class StorageException extends IOException {
    public StorageException() {
    }

    public StorageException(String msg) {
        super(msg);
    }

    public StorageException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
