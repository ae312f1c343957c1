/*
 * Hands out a File for a directory, with each implementation choosing which one.
 */
package app.storage2;

import java.io.File;

public interface DirectoryProvider {
    File getDirectory();
}
