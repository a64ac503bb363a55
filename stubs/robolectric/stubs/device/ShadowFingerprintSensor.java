package stubs.device;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the fingerprint sensor behind the system's biometric prompt. Robolectric's
 * ShadowBiometricPrompt keeps the prompt on screen and can answer it, but its success carries no
 * CryptoObject; a phone answers a prompt that was given one with that same CryptoObject, now
 * usable. This keeps what the app passed to the prompt and, when a known finger is put on the
 * sensor ({@link #acceptFinger()}), answers the prompt's callback on its executor with it, as the
 * system does. Everything else (the prompt on screen, errors, rejected fingers, cancelling) is
 * Robolectric's. Registered in robolectric.properties.
 */
@Implements(value = BiometricPrompt.class, minSdk = Build.VERSION_CODES.P)
public class ShadowFingerprintSensor extends ShadowBiometricPrompt {

    private static BiometricPrompt prompt;
    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    @Override
    protected void authenticate(CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        super.authenticate(cancel, executor, callback);
        keep(null, executor, callback);
    }

    @Implementation
    @Override
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        super.authenticate(crypto, cancel, executor, callback);
        keep(crypto, executor, callback);
    }

    private void keep(BiometricPrompt.CryptoObject crypto, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        ShadowFingerprintSensor.prompt = ShadowBiometricPrompt.getCurrentPrompt();
        ShadowFingerprintSensor.crypto = crypto;
        ShadowFingerprintSensor.executor = executor;
        ShadowFingerprintSensor.callback = callback;
    }

    /** A finger the phone knows touches the sensor while a prompt is shown: the prompt succeeds. */
    public static void acceptFinger() {
        stubs.host.AppHost.INSTANCE.waitFor("a biometric prompt",
                () -> prompt != null && ShadowBiometricPrompt.getCurrentPrompt() == prompt);
        BiometricPrompt shown = ShadowBiometricPrompt.getCurrentPrompt();
        if (shown == null || shown != prompt) throw new IllegalStateException("no biometric prompt is showing");
        BiometricPrompt.AuthenticationCallback callback = ShadowFingerprintSensor.callback;
        BiometricPrompt.AuthenticationResult result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                        ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                        ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
                : ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                        ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto));
        prompt = null;
        crypto = null;
        ShadowFingerprintSensor.callback = null;
        executor.execute(() -> callback.onAuthenticationSucceeded(result));
    }
}
