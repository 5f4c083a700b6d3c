package com.garmetix

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test of the normal run (surefire runs *Test classes only): starts the stand-in and the app from its launcher
 * intent, waits for the first screen, then writes its texts to first-screen.txt and its picture to first-screen.png in
 * the build directory (target/), and prints the texts. Run: mvn -q -f app/pom.xml test -Dtest=FirstScreen
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class FirstScreen {
    @get:Rule val app = AppRule()

    @Test
    fun show() {
        val scenario = app.launch()
        app.waitFor("رد کردن")
        app.advance(1000)
        val texts = app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.filter { it.isNotBlank() }
        // The build directory: the one whose test-classes hold this class (target/ unless -Dapp.target says otherwise).
        val target = File(javaClass.classLoader!!.getResource("robolectric.properties")!!.toURI()).parentFile.parentFile
        val png = File(target, "first-screen.png")
        // The window drawn onto a bitmap (Compose's captureToImage waits for a frame the paused clock never gives).
        lateinit var bitmap: Bitmap
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
        }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val report = "First screen (${bitmap.width}x${bitmap.height}, screenshot $png):\n" + texts.joinToString("\n") { "  $it" }
        File(target, "first-screen.txt").writeText(report + "\n")
        println(report)
    }
}
