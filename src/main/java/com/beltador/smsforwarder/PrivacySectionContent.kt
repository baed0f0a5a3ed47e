/*
 * Renders a padded column with a title and two full-width buttons. The filled button runs the
 * show-policy callback and the outlined button runs the revoke-consent callback. Each callback is
 * passed straight to onClick, so any confirmation step before revoking has to come from the
 * caller's callback.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class PrivacySectionContent(
  private val onShowPrivacyPolicy: () -> Unit,
  private val onRevokePrivacyConsent: () -> Unit
  ) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    Column(
      modifier = Modifier.padding(20.dp),
      verticalArrangement = Arrangement.Top,
    ) {
      Text("隐私设置", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
      Spacer(Modifier.height(16.dp))
      // The label composable comes from showPrivacyPolicyButtonContent rather than inline text.
      // Shape and vertical padding match the outlined button below, so the two buttons line up.
      Button(
        onClick = onShowPrivacyPolicy,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        contentPadding = PaddingValues(vertical = 14.dp),
        content = showPrivacyPolicyButtonContent,
      )
      Spacer(Modifier.height(12.dp))
      // Text and border use the same color literal, with the border at half alpha, which sets this
      // button apart from the filled one above.
      OutlinedButton(
        onClick = onRevokePrivacyConsent,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFFEE4444)),
        border = BorderStroke(1.dp, Color(0xFFEE4444).copy(alpha = 0.5f)),
        contentPadding = PaddingValues(vertical = 14.dp),
        content = revokePrivacyConsentButtonContent,
      )
    }
  }
}
