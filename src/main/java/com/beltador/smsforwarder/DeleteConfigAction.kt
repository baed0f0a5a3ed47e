/*
 * Binds a KeywordConfig to a delete callback as a no-argument function.
 */
package com.beltador.smsforwarder

internal class DeleteConfigAction(
    private val onDeleteConfig: (KeywordConfig) -> Unit,
    private val cfg: KeywordConfig
) : () -> Unit {

    override fun invoke() {
        onDeleteConfig(cfg)
    }
}
