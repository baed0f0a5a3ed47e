/*
 * Builds an activity-scoped object chosen by kind: a saved-state ViewModel factory (0), a
 * fully-drawn report (1), a FlowHolder around the fully-drawn executor (2), or an OnBackDispatcher
 * (any other kind).
 */
package app.backnav

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory

internal class ActivityInitializer(
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> SavedStateViewModelFactory(
            activity.application,
            activity,
            activity.intent?.extras,
        )
        1 -> activity.reportFullyDrawn()
        2 -> FlowHolder(activity.reportFullyDrawnExecutor, ActivityInitializer(activity, 1))
        else -> {
            val dispatcher = OnBackDispatcher(
                ActivityAction(activity, 1),
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later, registration made off the main thread is posted to the main
                // looper, so the dispatcher may be returned before it is registered.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    val handler = Handler(Looper.getMainLooper())
                    val registration = BackRegistration(0, activity, dispatcher)
                    handler.post(registration)
                } else {
                    ComponentActivity.addObserverForBackInvoker(activity, dispatcher)
                }
            }
            dispatcher
        }
    }
}
