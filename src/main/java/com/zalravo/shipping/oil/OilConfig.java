package com.zalravo.shipping.oil;

/**
 * The RSA keys of the oil QR service, as RSAUtil takes them: PUBLIC_KEY Base64 X.509, PRIVATE_KEY
 * Base64 PKCS#8. No key is kept in the source: each is read once from a Java system property
 * (oil.publicKey, oil.privateKey), empty by default. With an empty key RSAUtil gives "", so the QR
 * requests carry no payload.
 */
public final class OilConfig {

    public static final String PUBLIC_KEY = System.getProperty("oil.publicKey", "");

    public static final String PRIVATE_KEY = System.getProperty("oil.privateKey", "");

    private OilConfig() {
    }
}
