// Stand-in for androidx datastore-rxjava2 (androidx.datastore.rxjava2), which Maven Central does not
// serve here: RxJava 2 access to a DataStore of the served datastore-core.
package androidx.datastore.rxjava2

import androidx.datastore.core.DataStore
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RxDataStore<T : Any> internal constructor(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope
) {
    /** The stored value, then each new value after an update. */
    fun data(): Flowable<T> = Flowable.create({ emitter ->
        val job = scope.launch {
            try {
                delegate.data.collect { emitter.onNext(it) }
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
        emitter.setCancellable { job.cancel() }
    }, BackpressureStrategy.LATEST)

    /** Stores what transform makes of the current value; the Single gives the stored value. */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> {
        val result = Single.create<T> { emitter ->
            val job = scope.launch {
                try {
                    val stored = delegate.updateData { current ->
                        withContext(Dispatchers.IO) { transform.apply(current).blockingGet() }
                    }
                    emitter.onSuccess(stored)
                } catch (e: Throwable) {
                    emitter.tryOnError(e)
                }
            }
            emitter.setCancellable { job.cancel() }
        }
        return result.cache().also { it.subscribe({}, {}) }
    }
}
