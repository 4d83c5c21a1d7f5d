/*
 * Gives one UUID per app install, shared by all instances. The first constructor call loads the
 * UUID from preferences or creates it and saves it. Later calls in the same process reuse the
 * static value. getDeviceUuid returns that value, so an instance must be constructed before it is
 * read.
 */
package com.zaltaza.wisdom.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A stable id of this device: made once from ANDROID_ID (or at random when that is missing or the
 * known shared value) and kept in preferences.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /** The ANDROID_ID many devices of one buggy Android release share. */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    /**
     * Static, so after the first construction in a process every instance returns the same UUID
     * without reading preferences again.
     */
    private static UUID uuid;

    public DeviceUuidFactory(Context context) {
        // Locking on the class means the first load or creation happens only once, even when
        // instances are made on several threads at the same time.
        synchronized (DeviceUuidFactory.class) {
            if (uuid == null) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                String id = prefs.getString(PREFS_DEVICE_ID, null);
                if (id != null) {
                    // A saved id always wins, so the UUID stays the same for this install even if
                    // ANDROID_ID changes later.
                    uuid = UUID.fromString(id);
                } else {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (androidId != null && !SHARED_ANDROID_ID.equals(androidId)) {
                        // A name-based UUID, so the same ANDROID_ID always maps to the same UUID.
                        uuid = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")));
                    } else {
                        uuid = UUID.randomUUID();
                    }
                    // apply writes asynchronously, but the static uuid already holds the value for
                    // the rest of this process.
                    prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
                }
            }
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
