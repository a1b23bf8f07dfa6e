// Stand-in for androidx datastore-preferences-rxjava2 (androidx.datastore.preferences.rxjava2), which
// Maven Central does not serve here: builds an RxDataStore of Preferences kept, as the library keeps
// it, in files/datastore/<name>.preferences_pb, on the served datastore-preferences-core.
package androidx.datastore.preferences.rxjava2

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava2.RxDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File

class RxPreferenceDataStoreBuilder(context: Context, private val name: String) {
    private val appContext: Context = context.applicationContext ?: context

    fun build(): RxDataStore<Preferences> {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(appContext.filesDir, "datastore/$name.preferences_pb")
        }
        return RxDataStore(store, scope)
    }
}
