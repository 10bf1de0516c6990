/*
 * Reads the country of the context's first locale; a locale with no country yields an empty
 * suffix.
 */
package com.ss.berris.impl

import android.content.Context

object AppUtils {

    /**
     * The suffix of a config key's per-country value: the country code of the context's current
     * locale, such as "FR" under fr-rFR.
     */
    fun getConfigSuffix(context: Context): String = context.resources.configuration.locales[0].country
}
