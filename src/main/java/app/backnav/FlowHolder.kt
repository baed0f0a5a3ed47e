package app.backnav

import java.util.concurrent.Executor

/**
 * The executor of the full-draw report and the report itself.
 */
internal class FlowHolder(
    val executor: Executor,
    val reportFullyDrawn: () -> Any?,
)
