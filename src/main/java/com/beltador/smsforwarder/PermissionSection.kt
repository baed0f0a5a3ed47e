/*
 * Wraps the permission content in a full-width card for use as a lazy list item, and passes the
 * trigger through so the content can refresh.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PermissionSection(private val permissionUpdateTrigger: Int) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    ModernCard(modifier = Modifier.fillMaxWidth()) {
      PermissionSectionContent(permissionUpdateTrigger).invoke(this)
    }
  }
}
