/*
 * Shared test helpers: a JUnit rule that stores the consent flag in the app's preferences before
 * each test, and a matcher for bottom-bar tab items.
 */
package com.beltador.smsforwarder

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource

/**
 * Put before the compose rule (order = 0): the app starts as for a user who agreed to the policy.
 */
class ConsentGiven : ExternalResource() {
    override fun before() {
        // commit() writes synchronously, so the flag is stored before the activity starts.
        appPrefs(ApplicationProvider.getApplicationContext()).edit().putBoolean("privacy_accepted", true).commit()
    }
}

/** The bottom-bar item of a tab. */
fun tab(label: String) = hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
