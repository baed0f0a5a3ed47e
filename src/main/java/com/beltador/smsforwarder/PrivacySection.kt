/*
 * Wraps the privacy content in a full-width card for use as a lazy list item, forwarding the
 * show-policy and revoke-consent callbacks unchanged.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PrivacySection(
  private val onShowPrivacyPolicy: () -> Unit,
  private val onRevokePrivacyConsent: () -> Unit
  ) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    ModernCard(modifier = Modifier.fillMaxWidth()) {
      PrivacySectionContent(onShowPrivacyPolicy,onRevokePrivacyConsent).invoke(this)
    }
  }
}
