/*
 * Stand-in for Firebase Remote Config, which no registry reached here serves. The server's
 * published template is a Java properties file (key=value) named by the system property
 * "remote.config.template". fetchAndActivate is posted to the main looper, as the real fetch is
 * async, and on success makes the template's values the active ones.
 */
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class FirebaseRemoteConfig {

    private static final String TEMPLATE_PROPERTY = "remote.config.template";
    private static final Set<String> TRUE_VALUES = Set.of("1", "true", "t", "yes", "y", "on");
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private long minimumFetchIntervalMillis;
    private Long lastFetchMillis;

    /**
     * Needs no FirebaseApp in this stub, unlike Firebase's getInstance, which throws
     * IllegalStateException when the default app is not initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalMillis = settings.minimumFetchIntervalInSeconds * 1000L;
    }

    public void setDefaultsAsync(Map<String, Object> defaultsByKey) {
        defaults.clear();
        defaultsByKey.forEach((key, value) -> defaults.put(key, String.valueOf(value)));
    }

    /**
     * Returns nothing in this stub, whereas Firebase's fetchAndActivate returns a Task<Boolean>;
     * here a throttled or failed fetch gives no signal.
     */
    public void fetchAndActivate() {
        new Handler(Looper.getMainLooper()).post(this::fetch);
    }

    private void fetch() {
        long now = System.currentTimeMillis();
        if (lastFetchMillis != null && now - lastFetchMillis < minimumFetchIntervalMillis) return;
        String path = System.getProperty(TEMPLATE_PROPERTY);
        if (path == null) return;
        Properties template = new Properties();
        try (Reader reader = new FileReader(path)) {
            template.load(reader);
        } catch (IOException e) {
            return;
        }
        active.clear();
        template.forEach((key, value) -> active.put((String) key, (String) value));
        lastFetchMillis = now;
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return TRUE_VALUES.contains(getString(key).toLowerCase(Locale.ROOT));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
