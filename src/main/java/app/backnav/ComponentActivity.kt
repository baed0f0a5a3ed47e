package app.backnav

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.beltador.smsforwarder.R
import java.util.concurrent.Executor

/**
 * 带自有返回分发的 Activity: back presses go to [backDispatcher], which the Compose back handler
 * finds through the decor view's tag.
 */
abstract class ComponentActivity : androidx.activity.ComponentActivity() {
    /** Runs the full-draw report once the decor view is next drawn. */
    internal val reportFullyDrawnExecutor = Executor { window.decorView.post(it) }

    private val lazyBackDispatcher = lazy(ActivityInitializer(this, 3))

    /** Made on first use. */
    internal val backDispatcher get() = lazyBackDispatcher.value as OnBackDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setTag(R.id.on_back_pressed_dispatcher_owner, OnBackPressedHolder(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = backDispatcher.dispatchBack()

    companion object {
        /**
         * API 33+: once the activity is created, the platform's back-invoked dispatcher is handed to
         * [dispatcher], which registers its callback there while an enabled callback exists.
         */
        internal fun addObserverForBackInvoker(activity: ComponentActivity, dispatcher: OnBackDispatcher) {
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) dispatcher.invokedDispatcher = activity.onBackInvokedDispatcher
            })
        }
    }
}
