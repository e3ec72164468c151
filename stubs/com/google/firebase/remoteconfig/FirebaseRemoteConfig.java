// Stand-in for Firebase Remote Config, which no registry here serves. Defaults come from an XML
// resource (defaultsMap/entry/key/value). fetch() reads key=value lines from the backend URL in the
// system property "remoteconfig.backend" (a file: or http://localhost URL), on the calling thread;
// it fails when that property is unset or the URL can't be read, and reuses the last fetch while
// it is younger than the given expiration.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String BACKEND_PROPERTY = "remoteconfig.backend";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings configSettings =
            new FirebaseRemoteConfigSettings.Builder().build();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;
    private long lastFetchTime;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    public synchronized void setDefaults(int resourceId) {
        XmlResourceParser xml = ActivityThread.currentApplication().getResources().getXml(resourceId);
        try {
            String key = null;
            String tag = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, xml.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad defaults resource " + resourceId, e);
        } finally {
            xml.close();
        }
    }

    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        long now = System.currentTimeMillis();
        if (fetched != null && now - lastFetchTime < cacheExpirationSeconds * 1000) {
            result.setResult(null);
            return result.getTask();
        }
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null) {
            result.setException(new IllegalStateException("No backend in " + BACKEND_PROPERTY));
            return result.getTask();
        }
        try (InputStream in = new URL(backend).openStream()) {
            Properties values = new Properties();
            values.load(in);
            fetched = new HashMap<>();
            for (String key : values.stringPropertyNames()) {
                fetched.put(key, values.getProperty(key).trim());
            }
            lastFetchTime = now;
            result.setResult(null);
        } catch (Exception e) {
            result.setException(e);
        }
        return result.getTask();
    }

    /**
     * In this stub, every call returns true once any fetch has succeeded. The library returns
     * false when the fetched values were already activated.
     */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        activated = fetched;
        return true;
    }

    /**
     * In this stub, only "true" in any case counts as true. The library also treats values such as
     * "1", "yes" and "on" as true.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getValue(key, "false"));
    }

    /**
     * In this stub, a non-numeric value throws NumberFormatException. The library returns 0 for a
     * value it can't convert.
     */
    public long getLong(String key) {
        return Long.parseLong(getValue(key, "0"));
    }

    private synchronized String getValue(String key, String fallback) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? fallback : value;
    }
}
