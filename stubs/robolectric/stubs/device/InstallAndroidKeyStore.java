package stubs.device;

import java.security.Security;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Stand-in for the step of a phone's process start that installs the Android keystore's JCA
 * provider (the zygote does it before any app code runs): before each test's application is set
 * up, this installs {@link AndroidKeyStoreProvider}, empty, in place of any earlier one. A Robolectric
 * plugin, registered in src/test/resources/META-INF/services (a JCA provider is not a shadow, so
 * robolectric.properties can't name it).
 */
public final class InstallAndroidKeyStore implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Security.removeProvider(AndroidKeyStoreProvider.NAME);
        AndroidKeyStoreProvider.forgetAll();
        Security.addProvider(new AndroidKeyStoreProvider());
    }
}
