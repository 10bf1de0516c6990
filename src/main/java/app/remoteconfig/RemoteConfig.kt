/*
 * Reads Firebase Remote Config values through one lazily created client and holds the parameter
 * key names the rest of the app passes in. The first call to any getter creates the
 * FirebaseRemoteConfig instance, sets a one-hour minimum fetch interval, installs defaults from
 * RemoteConfigDefaults and starts a fetch-and-activate, without waiting for any of those tasks.
 * The two getX overloads try the key with an underscore and a context-derived suffix first, then
 * the plain key, then the caller's default. getB, getI and getS read only the plain key and fall
 * back to false, 0 or an empty string. Callers normally share one object through the companion's
 * instance property.
 */
package app.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ss.berris.impl.AppUtils
import com.ss.common.RemoteConfigDefaults

class RemoteConfig {

    /**
     * Only triggers the lazy setup in getConfig and discards the client, so calling it early
     * starts the fetch before the first real read.
     */
    fun initRemoteConfig() {
        getConfig()
    }

    // a value stored under "<key>_<suffix>" takes precedence over the plain key
    fun getX(context: Context, key: String, def: Boolean): Boolean {
        val country = AppUtils.getConfigSuffix(context)
        var value = getConfig()?.getString(key+"_"+country)?: ""
        // An empty string, not null, marks a key with no value here, so a suffixed key that is set
        // to "" also falls through to the plain key.
        if (value.isEmpty()) {
            value = getConfig()?.getString(key)?: ""
        }
        return if (value.isEmpty()) {
            def
        }else{
            try {
                value.toBoolean()
            }catch (e: Exception){
                def
            }
        }
    }

    /**
     * No suffix lookup and no caller default: the result depends only on the plain key's value in
     * the active config.
     */
    fun getB(key: String):Boolean = getConfig()?.getBoolean(key)?: false


    /**
     * Same lookup order as the Boolean overload. toInt throws for text like "abc", "2.5" or values
     * outside the Int range such as "3000000000", and each of those returns def. "24" returns 24.
     */
    fun getX(context: Context, key: String, def: Int): Int {
        val country = AppUtils.getConfigSuffix(context)
        var value = getConfig()?.getString(key+"_"+country)?: ""
        if (value.isEmpty()) {
            value = getConfig()?.getString(key)?: ""
        }
        return if (value.isEmpty()) {
            def
        }else{
            try {
            value.toInt()
            }catch (e: Exception){
                def
            }
        }
    }
    /**
     * Long.toInt keeps only the low 32 bits, so a stored value above Int.MAX_VALUE wraps, for
     * example 4294967297 becomes 1.
     */
    fun getI(key: String):Int = getConfig()?.getLong(key)?.toInt()?: 0

    /**
     * Plain key only. The empty string is the fallback, so callers cannot tell an unset key from
     * one set to "".
     */
    fun getS(key: String):String = getConfig()?.getString(key)?: ""

    /**
     * The setup steps are async tasks that are not awaited, so reads made right after the first
     * call see whatever values are already active until fetchAndActivate completes. The settings
     * call comes before the fetch so that the one-hour interval is requested before the fetch
     * starts.
     */
    private fun getConfig():FirebaseRemoteConfig? {
        // The null check runs the setup once per RemoteConfig object, and later calls return the
        // stored client directly.
        if (remoteConfig == null){
            remoteConfig = FirebaseRemoteConfig.getInstance()
            // 3600 seconds means fetches requested within an hour of the last successful one are
            // served from the cached values instead of the server.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
            remoteConfig?.setConfigSettingsAsync(configSettings)
            remoteConfig?.setDefaultsAsync(RemoteConfigDefaults.remote_config_defaults)
            remoteConfig?.fetchAndActivate()
        }
        return remoteConfig
    }
    /**
     * Stays null until the first getter or initRemoteConfig call.
     */
    private var remoteConfig:FirebaseRemoteConfig? = null

    companion object {
        /**
         * Backing field for instance. It is null until the first access.
         */
        private var cachedInstance: RemoteConfig? = null
        /**
         * Each string value is the remote parameter name handed to the getters. The Kotlin
         * property name does not always match it, so search by the string value when you trace a
         * parameter.
         */
        val test: String = "test"
        val epAutoApply: String = "ep_auto_apply"
        val locationShowSendBtn: String = "locationShowSendBtn"
        val keyboardAsDfLangs: String = "keyboard_as_df_langs"
        val themeKeyboardLocked2: String = "theme_keyboard_locked2"
        val serverWallpaperPrefix: String = "server_wallpaper_prefix"
        val freeTrailMin: String = "free_trail_min"

        /**
         * Builds a RemoteConfig on the first access and returns the same object on every later
         * access. That object then owns the single lazily created Firebase client.
         */
        val instance: RemoteConfig
            get() {
                if (cachedInstance == null) cachedInstance = RemoteConfig()
                return cachedInstance!!
            }


        val minsToWatchRewardVideo = "minsToWatchRewardVideo"
        val wordsInShareLocation = "words_in_share_location"
        /**
         * Unlike its neighbours, this and defaultCount are Int values, not parameter names, so
         * they must not be passed as keys.
         */
        val defaultPeriodHours = 24
        val defaultCount = 1
        val pipeColors = "pipe_colors"
        val clickWidgetToChange = "click_widget_to_change"
        val useVideoForRewardOnly = "useVideoForRewardOnly"
        val enableLoadRewardOnStart = "enableLoadRewardOnStart"
        val showTiredOfVideos = "showTiredOfVideos"
        val showTiredOfVideosInterval = "showTiredOfVideosInterval"
        val gpaaOffset = "gpaa_offset"
        val itAdHasBaseEcpm = "itAdHasBaseEcpm"

        val toManyAdsCurrencies = "to_many_ads_currencies"
        val tutorialDefaultHome = "tutorial_default_home"
        val usePreviewCampaign = "use_preview_campaign"
        val previewCount2ad = "preview_count2ad"
        val applyInCpToWatch = "apply_in_cp_to_watch"
        val rewardAsFreeMethod = "reward_as_free_method"
        val showFreeMethodMax3 = "show_free_method_max3"
        val tutorialV2 = "tutorial_v2"
        val usePopupNewTheme = "use_popup_new_theme"
        val showSetHomeMax2 = "show_set_home_max2"
        val showQuitDialog = "show_quit_dialog"
        val showRateUsMax2 = "show_rate_us_max2"
        val bRewardFailedCp = "b_reward_failed_cp"
        val numberToLuckyDraw = "number_to_lucky_draw"
        val availablePackageJson = "available_package_json"
        val wppAppPkgName = "wppAppPkgName"
        val tutorialBlogList = "tutorial_blog_list"
        val alarm2ThemeIds = "alarm2_theme_ids"
        val setHomeToUnlockPlugin1st = "set_home_to_unlock_plugin_1st"
        val unlockPluginPremium1st = "unlock_plugin_premium_1st"
        val alarm2BannerMapping = "alarm2_banner_mapping"
        val loginToUnlockPlugins = "login_to_unlock_plugins"
        val showPTutorialOnStart = "show_p_tutorial_on_start"
        val selectPluginsUseV2 = "select_plugins_use_v2"
        val unlockAdNotLoaded = "unlock_ad_not_loaded"
        val proConfigurable = "pro_configurable"
        val clicksToUploadTheme = "clicks_to_upload_theme"
        val checkThemesTimeMin = "check_themes_time_min"
        val configsToUploadTheme = "configs_to_upload_theme"
        val alarmEnabled = "alarm_enabled"
        val alarmEnabledOnInit = "alarm_enabled_on_init"
        val alarmGapInHours = "alarm_gap_in_hours"
        val alarmSetOnSplash = "alarm_set_on_splash"
        val alarmIgnoreOnHomeSet = "alarm_ignore_on_home_set"
        val memoryCleanInterval = "memory_clean_interval"
        val goPremiumAfterArisPageAd = "goPremiumAfterArisPageAd"
        /**
         * The property name differs from the key: the remote parameter is "s_theme_count2apply".
         */
        val themeCountToApply = "s_theme_count2apply"
        val shouldDisplayAdOnResume = "shouldDisplayAdOnResume"
        /**
         * Trailing digits such as 5 or 2 are part of the remote parameter name. They are separate
         * from the underscore suffix that getX appends, so "adIdOnResume5" with suffix "us" is
         * looked up as "adIdOnResume5_us".
         */
        val adIdOnResume5 = "adIdOnResume5"
        val adIdAppDrawer = "adIdAppDrawer"
        val adIdAppOpen2 = "adIdAppOpen2"
        val adIdGoPremium5 = "adIdGoPremium5"
        val adIdRewardedVideo5 = "adIdRewardedVideo5"
        val adIdRewardInterstitial5 = "adIdRewardInterstitial5"
        val adIdExitBanner2 = "adIdExitBanner2"
        val adIdBanner5 = "adIdBanner5"
        val windowAdEnabled2 = "window_ad_enabled2"
        val adEnabledOnResume = "adEnabledOnResume"
        /**
         * This key already contains an underscore, so getX reads "adEnabledGoPremium_v2_<suffix>"
         * first and then "adEnabledGoPremium_v2".
         */
        val adEnabledGoPremiumV2 = "adEnabledGoPremium_v2"
        val campaignThemeIds = "campaign_theme_ids"
        val bannerAdEnabled5 = "banner_ad_enabled5"
        val displayOriginalPrice = "displayOriginalPrice"
        val displayLastMinuteDiscount = "displayLastMinuteDiscount"
        val displaySetDefaultHomeDialog = "displaySetDefaultHomeDialog"
        val displayPushHomeSet = "displayPushHomeSet"
        val displayEarnPointsDialog = "displayEarnPointsDialog"
        val displayCountDown = "displayCountDown"
        val forceDisplayWhenNotReady = "forceDisplayWhenNotReady"
        val adGapWindowAdfb = "ad_gap_window_adfb"
        val adGapWindow2 = "ad_gap_window2"
        val adGapWindowReload2 = "ad_gap_window_reload2"
        val adWindowMaxVisible2 = "ad_window_max_visible2"
        val adGapBanner = "ad_gap_banner"
        val adGapBannerReload = "ad_gap_banner_reload"
        val adBannerMaxVisible = "ad_banner_max_visible"
        val notificationAdType = "notification_ad_type"
        val alwaysReloadInterstitialAd = "always_reload_interstitial_ad"
        val itAdFailToUpdate = "it_ad_fail_to_update"
        val adFailToUpdate = "ad_fail_to_update"
        val adFailToUpdateUrls = "ad_fail_to_update_urls"
        val pushDefaultIcon = "push_default_icon"
        val pushApplyNow = "push_apply_now"
        val rewardedNotEnabled = "rewarded_not_enabled"
        val enableApplyThemeFree = "enable_apply_theme_free"
        val adIdWallpaperFeed = "adIdWallpaperFeed"
        val applyThemeStrategy = "apply_theme_strategy"
        val hourToDisplayUnlock = "hour_to_display_unlock"
        val hasPaidThemes = "has_paid_themes"
        val isConfigAvailable = "is_config_available"
        val profileNotRequiredUseDefault = "profile_not_required_use_default"
        val loginForConfig = "login_for_config"
        val loginRequiredGoVIP = "loginRequiredGoVIP"
        val shareNameCardRequired = "share_name_card_required"
        val shareNameCardProfileMustSet = "share_name_card_profile_must_set"
        val applyThemeFreeMax = "apply_theme_free_max"

        val shouldDisplayAdNotEarningPts = "should_display_ad_not_earning_pts"
        val alwaysDisplayAdOnEarningPts = "always_display_ad_on_earning_pts"
        /**
         * Like the other entries, this is only a parameter name. Nothing in this class reads it or
         * sets it when a fetch completes.
         */
        val hasReceivedRemoteConfig = "has_received_remote_config"
        val adGapGoPremium = "adGapGoPremium"

        val adGapApplyTheme = "adGapApplyTheme"
        val adEnabledApplyTheme = "adEnabledApplyTheme"

        val adGapExitInterstitial = "adGapExitInterstitial"
        val adEnabledExitBanner2 = "adEnabledExitBanner2"
        val adEnabledExitInterstitial = "adEnabledExitInterstitial"

        val adGapOnResume = "adGapOnResume"
        val resumeAdFreezeMinute = "resumeAdFreezeMinute"

        val adEnabledAppOpen2 = "adEnabledAppOpen2"

        val adIdWindow5 = "adIdWindow5"

        val adGapAppDrawer = "adGapAppDrawer"
        val adEnabledAppDrawer2 = "adEnabledAppDrawer2"
        val maxDisplayDrawer = "maxDisplayDrawer"

        val adIdRateUs = "adIdRateUs"
        val adEnabledRateUs = "adEnabledRateUs"

        /**
         * The "_max" and "Max" variants are separate parameters from their base keys. Reading one
         * never falls back to the other.
         */
        val removeAdEnabledMax = "remove_ad_enabled_max"
        val removeAdEnabled = "remove_ad_enabled"
        val memoryWidgetBling = "memory_widget_bling"
        val countToLockWidget = "count_to_lock_widget"
        val removeAdPeriodHour = "remove_ad_period_hour"
        val shouldClearNewThemeHint = "shouldClearNewThemeHint"
        val themePreviewEnabled = "theme_preview_enabled"
        val widgetFreeMethodMax = "widget_free_method_max"
        val goPremiumAfterResumeAd = "goPremiumAfterResumeAd"
        val goPremiumAfterResumeAdMax = "goPremiumAfterResumeAdMax"
        val goPremiumAfterAdsGap = "go_premium_after_ads_gap"
        val interstitialOnResume = "interstitial_on_resume"
        val interstitialOnResumePro = "interstitial_on_resume_pro"
        val goldToPremium = "goldToPremium"
        val adFailToUpdateCancelable = "ad_fail_to_update_cancelable"
        val itTimeoutMS = "itTimeoutMS"
        val itManualTimeout = "itManualTimeout"
        val showBootLog = "showBootLog"
        val adGapFeedCampaign = "ad_gap_feed_campaign"
        val adGapPreviewCampaign = "ad_gap_preview_campaign"
        val adGapArisOnResume = "adGapArisOnResume"

        val adEnabledConfigTheme = "adEnabledConfigTheme"
        val adEnabledFeedCampaign = "adEnabledFeedCampaign"
        val adEnabledResumeArisPage = "adEnabledResumeArisPage"

        /**
         * The campaign keys follow the same pattern. Any of them read through getS come back as
         * raw strings, and callers must parse any structure the strings carry.
         */
        val campaignPreview = "campaign_preview"
        val campaignFeedFailed = "campaign_feed_failed"
        val campaignStore = "campaign_store"
        val campaignVipFailed2 = "campaign_vip_failed2"
        val campaignRewardFailed = "campaign_reward_failed"
        val campaignConfig = "campaign_config"
        val campaignExit = "campaign_exit"
        val campaignLandscapeEntered2 = "campaign_landscape_entered2"
        val campaignAppDrawer = "campaign_app_drawer"
        val interstitialGoPremium = "interstitial_go_premium"
        val alwaysUnlockMemoryWidget = "always_unlock_memory_widget"
        val alwaysUseSystemNotification = "always_use_system_notification"
        /**
         * The last key. New keys go in this companion as plain strings, and they need an entry in
         * RemoteConfigDefaults if a value is wanted before the first fetch.
         */
        val goPremiumOnWidgetMethod = "goPremiumOnWidgetMethod"

    }

}
