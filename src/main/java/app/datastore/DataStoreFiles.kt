package app.datastore

import android.content.Context
import java.io.File

/**
 * Get the DataStore file with the given name, inside the "datastore" folder of the app's files directory.
 *
 * @param fileName - the name of the DataStore file
 * @return - the DataStore file
 */
fun Context.dataStoreFile(fileName: String): File {
    // fileName is appended unchanged, so it may contain subfolders under datastore.
    return File(applicationContext.filesDir, "datastore/$fileName")
}
