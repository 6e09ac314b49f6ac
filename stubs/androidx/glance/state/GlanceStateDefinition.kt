// Stand-in for Glance's state definition (androidx.glance.state, not served by Maven Central).
package androidx.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File

interface GlanceStateDefinition<T> {
    suspend fun getDataStore(context: Context, fileKey: String): DataStore<T>

    fun getLocation(context: Context, fileKey: String): File
}
