/*
 * Sets up the shared RemoteConfig once, when the application process starts.
 */
package com.ss.berris

import android.app.Application
import app.remoteconfig.RemoteConfig

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        RemoteConfig.instance.initRemoteConfig()
    }
}
