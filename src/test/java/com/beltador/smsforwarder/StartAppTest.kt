/*
 * Runs MainActivity under Robolectric with native graphics on a fixed 360x640dp xhdpi screen,
 * presses the consent button, checks that the consent flag was saved, then opens the five
 * bottom-bar tabs in order. After each tab click it waits for idle, reads every visible text from
 * the semantics tree, prints them on one line and writes a PNG of the window. The consent step
 * must come first, since tab clicks assume the consent screen is gone.
 */
package com.beltador.smsforwarder

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: opens the app as a new user, accepts the privacy consent, then
 * prints each tab's visible texts and writes its screenshot to target/screenshots/.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Depth-first: a node's Text values come first, then its EditableText if non-empty, then its
     * children's texts, so output follows tree order and a node with neither adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it).filter(String::isNotEmpty) } +
            node.children.flatMap { texts(it) }

    private fun screenshot(name: String) {
        val view = rule.activity.window.decorView
        // Sized from the decor view in pixels: 360dp at xhdpi (2x) gives 720 px wide.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawing must run on the UI thread, and this call waits until it finishes.
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        File("target/screenshots").mkdirs()
        // The path is relative to the working directory of the test run.
        File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun startAcceptsConsentAndShowsEveryTab() {
        rule.onNodeWithText("同意并继续").performClick()
        assertTrue(appPrefs(rule.activity).getBoolean("privacy_accepted", false))
        listOf("首页", "关键词", "通道", "设置", "日志").forEachIndexed { index, tab ->
            rule.onNode(hasText(tab) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
            rule.waitForIdle()
            // Reads from every root so dialogs and popups are included, and uses the unmerged tree
            // so texts merged into a parent are still reached node by node.
            val shown = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }
            println("== tab $index $tab: ${shown.joinToString(" | ")}")
            screenshot("tab$index")
        }
    }
}
