/*
 * A handler base that holds its owner only through a weak reference, so queued messages do not
 * keep the owner reachable.
 */
package coder.apps.space.library.helper

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

open class LeakGuardHandlerWrapper<T> @JvmOverloads constructor(
    ownerInstance: T,
    looper: Looper? = Looper.myLooper(),
) : Handler(looper!!) {
    private val mOwnerInstanceRef: WeakReference<T?> = WeakReference(ownerInstance)

    /**
     * Becomes null once the owner is garbage collected, so callers must check it before use.
     */
    val ownerInstance: T?
        get() {
            return mOwnerInstanceRef.get()
        }
}
