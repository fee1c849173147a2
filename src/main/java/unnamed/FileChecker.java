/*
 * Callback that decides whether a file, given by name and full path, is accepted.
 */
package unnamed;

import java.io.File;

public interface FileChecker {
    boolean accept(String name, File fullPath);
}
