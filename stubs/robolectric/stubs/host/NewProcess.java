package stubs.host;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for a new app process per test. On a phone a process has one Application; Robolectric
 * gives each test a new Application but keeps the libraries' static fields from one test to the
 * next, and lifecycle 2.4.0 keeps the first Application it is given in
 * AndroidViewModelFactory.sInstance, so a later test's AndroidViewModels would get the first test's
 * Application (its settings, such as its server's address). Before each test's application is set
 * up, this forgets it. A Robolectric plugin, registered in src/test/resources/META-INF/services.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }
}
