package zz

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.coroutines.ContinuationInterceptor

@RunWith(AndroidJUnit4::class)
class IdleDiagTest {
    @Test
    fun diag() {
        val d = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        fun f(n: String) = d.javaClass.getDeclaredField(n).apply { isAccessible = true }.get(d)
        println("IDLEDIAG trampoline=${f("scheduledTrampolineDispatch")} queued=${(f("toRunTrampolined") as Collection<*>).size}")
    }
}
