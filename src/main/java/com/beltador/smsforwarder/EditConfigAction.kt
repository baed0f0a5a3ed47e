/*
 * Binds a KeywordConfig to an edit callback as a no-argument function.
 */
package com.beltador.smsforwarder

internal class EditConfigAction(
    private val onEditConfig: (KeywordConfig) -> Unit,
    private val cfg: KeywordConfig
) : () -> Unit {

    override fun invoke() {
        onEditConfig(cfg)
    }
}
