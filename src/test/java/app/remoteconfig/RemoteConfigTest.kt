/*
 * Pins RemoteConfig's lookup order under fr-rFR, whose country is "FR": getX is expected to prefer
 * the country value, then the plain key, then the caller's default, while getB, getS and getI read
 * the plain key alone.
 */
package app.remoteconfig

import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr-rFR")
class RemoteConfigTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val config = RemoteConfig.instance

    /**
     * Runs the fetch that App.onCreate posted to the main looper, so each test sees the fetched
     * template and not just the bundled defaults.
     */
    @Before
    fun fetch() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun booleanTakesCountryValueThenPlainKeyThenDefault() {
        assertTrue(config.getX(context, RemoteConfig.showQuitDialog, false))
        assertTrue(config.getX(context, RemoteConfig.tutorialV2, false))
        // RemoteConfig.test has no value anywhere (see the plain reads below), so getX hands back
        // each default unchanged.
        assertTrue(config.getX(context, RemoteConfig.test, true))
        assertFalse(config.getX(context, RemoteConfig.showRateUsMax2, true))
    }

    @Test
    fun intTakesCountryValueThenPlainKeyThenDefault() {
        assertEquals(12, config.getX(context, RemoteConfig.previewCount2ad, 0))
        assertEquals(3, config.getX(context, RemoteConfig.applyThemeFreeMax, 0))
        assertEquals(9, config.getX(context, RemoteConfig.test, 9))
        assertEquals(9, config.getX(context, RemoteConfig.numberToLuckyDraw, 9))
    }

    @Test
    fun plainReadersIgnoreTheCountryValue() {
        // False here but true through getX, so the true value comes only from the country key.
        assertFalse(config.getB(RemoteConfig.showQuitDialog))
        assertEquals("7", config.getS(RemoteConfig.previewCount2ad))
        assertEquals(1, config.getI(RemoteConfig.memoryCleanInterval))
        assertFalse(config.getB(RemoteConfig.test))
        assertEquals(0, config.getI(RemoteConfig.test))
        assertEquals("", config.getS(RemoteConfig.test))
    }
}
