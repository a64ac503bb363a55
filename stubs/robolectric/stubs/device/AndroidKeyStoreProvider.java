package stubs.device;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Android keystore: the JCA provider "AndroidKeyStore" that a phone installs in
 * every app process, and that Robolectric's host lacks. It offers what the app uses:
 * KeyStore.getInstance("AndroidKeyStore") (load, look up, list and delete keys by alias) and
 * KeyGenerator.getInstance("AES", "AndroidKeyStore") initialised with a KeyGenParameterSpec, whose
 * alias and key size it honours (128 bits when no size is given, as the keystore does); a generated
 * key is kept under its alias. The keys live in memory, for one test (a new phone each time).
 * Unlike a phone's, the keys are plain AES keys that the host's ciphers use directly: the keystore's
 * user-authentication requirement is kept with the key's spec but not enforced.
 * Installed by {@link InstallAndroidKeyStore}.
 */
public final class AndroidKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    private static final Map<String, Entry> entries = new ConcurrentHashMap<>();

    /** A key with the spec it was generated under. */
    public static final class Entry {
        public final SecretKey key;
        public final KeyGenParameterSpec spec;
        public final Date created = new Date();

        Entry(SecretKey key, KeyGenParameterSpec spec) {
            this.key = key;
            this.spec = spec;
        }
    }

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android keystore");
        putService(new Service(this, "KeyStore", NAME, MemoryKeyStore.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new MemoryKeyStore();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new AesKeyGenerator();
            }
        });
    }

    /** The key kept under the alias, with its spec; null if there is none. */
    public static Entry keyEntry(String alias) {
        return entries.get(alias);
    }

    /** Forgets every key (a new phone). */
    public static void forgetAll() {
        entries.clear();
    }

    public static final class MemoryKeyStore extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = entries.get(alias);
            return entry == null ? null : entry.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = entries.get(alias);
            return entry == null ? null : entry.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (!(key instanceof SecretKey)) throw new KeyStoreException("only secret keys are kept");
            entries.put(alias, new Entry((SecretKey) key, null));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("key material can't be imported this way");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("certificates are not kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(entries.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the Android keystore can't be stored");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) throw new IllegalArgumentException("the Android keystore loads from no stream");
        }
    }

    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("Cannot initialize without a KeyGenParameterSpec");
            }
            this.spec = (KeyGenParameterSpec) params;
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) throw new IllegalStateException("Not initialized");
            int bits = spec.getKeySize() > 0 ? spec.getKeySize() : 128;
            byte[] material = new byte[bits / 8];
            random.nextBytes(material);
            SecretKey key = new SecretKeySpec(material, "AES");
            entries.put(spec.getKeystoreAlias(), new Entry(key, spec));
            return key;
        }
    }
}
