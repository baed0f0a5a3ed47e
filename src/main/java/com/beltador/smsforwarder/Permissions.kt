/*
 * Builds permission checks and requests as small lambdas, plus the composable row that shows one
 * permission's state. Each check function returns a () -> Boolean that reads the current grant
 * when it is called, not when it is built, so the UI can evaluate it again after the permission
 * update trigger moves. Requests either go through the runtime permission dialog or open the
 * battery-optimization system screen.
 */
package com.beltador.smsforwarder

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

// Checks are handed to derivedStateOf; requests go to the activity the context is.
private fun grantedCheck(context: Context, vararg permissions: String): () -> Boolean = {
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}

/**
 * The context must be an Activity or the cast throws. Every request uses code 1, so results cannot
 * be told apart by code.
 */
private fun permissionRequest(context: Context, vararg permissions: String): () -> Unit = {
    // The answer reaches MainActivity.onRequestPermissionsResult, which moves permissionUpdateTrigger.
    ActivityCompat.requestPermissions(context as Activity, arrayOf(*permissions), 1)
}

/**
 * Returns true only when both RECEIVE_SMS and READ_SMS are granted; either one alone counts as not
 * granted.
 */
fun smsGrantedCheck(context: Context) = grantedCheck(context, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)

// Before Android 13 notifications need no runtime permission.
fun notifGrantedCheck(context: Context): () -> Boolean =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ({ true }) else grantedCheck(context, Manifest.permission.POST_NOTIFICATIONS)

/**
 * Checks only READ_PHONE_STATE, though phoneRequest also asks for READ_PHONE_NUMBERS, so the row
 * shows granted once phone state is allowed.
 */
fun phoneGrantedCheck(context: Context) = grantedCheck(context, Manifest.permission.READ_PHONE_STATE)

/**
 * Asks PowerManager whether this package is exempt from battery optimization. Nothing is cached,
 * so each call asks again.
 */
fun batteryGrantedCheck(context: Context): () -> Boolean = {
    (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
}

fun smsRequest(context: Context) = permissionRequest(context, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)

fun notifRequest(context: Context) = permissionRequest(context, Manifest.permission.POST_NOTIFICATIONS)

fun phoneRequest(context: Context) =
    permissionRequest(context, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)

// The exemption is granted on a system screen; onResume moves the trigger when the app is back.
fun batteryRequest(context: Context): () -> Unit = {
    context.startActivity(
        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
    )
}

/**
 * One permission row: icon, title and description, then "已授权" once granted, else a button that
 * calls onRequest.
 */
@Composable
fun PermissionManagementItem(
    icon: ImageVector,
    title: String,
    description: String,
    granted: Boolean,
    onRequest: () -> Unit,
) {
    // Weight 1 on the text column leaves the icon and the status at their natural width, with 12dp
    // between the three parts.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (granted) {
            // The colour is fixed rather than taken from the theme, so the granted label looks the
            // same in light and dark schemes.
            Text("已授权", color = Color(0xFF22AA55), fontWeight = FontWeight.Bold)
        } else {
            // The button only calls onRequest; the row switches to the granted label after the
            // caller recomposes it with granted set to true.
            Button(onClick = onRequest) { Text("授权") }
        }
    }
}
