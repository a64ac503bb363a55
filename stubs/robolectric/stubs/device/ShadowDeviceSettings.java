package stubs.device;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Stand-in for the device's ANDROID_ID: a phone always has one, Robolectric's host has none. While
 * nothing was put under ANDROID_ID, it reads as "robolectric-device" (the device the stand-in
 * server's users have signed in from). Registered in robolectric.properties.
 */
@Implements(Settings.Secure.class)
public class ShadowDeviceSettings extends ShadowSettings.ShadowSecure {

    public static final String DEVICE_ID = "robolectric-device";

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? DEVICE_ID : value;
    }
}
