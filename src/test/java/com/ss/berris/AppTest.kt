/*
 * Checks that App's startup posts the config fetch instead of running it: until the main looper
 * idles, reads give the bundled defaults, and afterwards the template's countToLockWidget value
 * replaces its default.
 */
package com.ss.berris

import android.os.Looper
import app.remoteconfig.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startFetchesTheTemplateOverTheBundledDefaults() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // A pending main-looper task means the posted fetch has not run yet.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle)
        val config = RemoteConfig.instance
        assertEquals(1, config.getI(RemoteConfig.countToLockWidget))
        assertEquals(24, config.getI(RemoteConfig.removeAdPeriodHour))

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, config.getI(RemoteConfig.countToLockWidget))
        assertEquals(24, config.getI(RemoteConfig.removeAdPeriodHour))
    }
}
