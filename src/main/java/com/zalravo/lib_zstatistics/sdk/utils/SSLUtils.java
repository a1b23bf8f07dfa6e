/*
 * Supplies TLS parts built on platform defaults. These are a socket factory from a
 * default-initialized TLS context, a hostname verifier that delegates to the HttpsURLConnection
 * default, and a trust manager that wraps the system trust store. On failure, each part falls back
 * to a default or to refusing rather than throwing when it is created.
 */
package com.zalravo.lib_zstatistics.sdk.utils;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SSLUtils {
    private SSLUtils() {
    }

    public static SSLSocketFactory getSystemDefaultSSLSocketFactory() {
        SSLSocketFactory factory = null;
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            // Null arguments make the context use the default key managers, trust managers and
            // source of randomness.
            ctx.init(null, null, null);
            factory = ctx.getSocketFactory();
        } catch (Exception e) {
            // Falls back to the JVM-wide default factory if the TLS context cannot be created.
            factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        return factory;
    }

    public static HostnameVerifier getDefaultHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Any exception from the default verifier counts as a failed match, so the
                // hostname is rejected.
                try {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                } catch (Exception e) {
                }
                return false;
            }
        };
    }

    public static TrustManager[] getTrustManagers() {
        // Looked up once when the array is built; every check below goes through this instance.
        final X509TrustManager systemTrustManager = getSystemTrustManager();
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType)
                            throws CertificateException {
                        // Without a system trust manager, every client and server chain is
                        // refused.
                        if (systemTrustManager == null) {
                            throw new CertificateException("No system trust manager");
                        }
                        systemTrustManager.checkClientTrusted(chain, authType);
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType)
                            throws CertificateException {
                        if (systemTrustManager == null) {
                            throw new CertificateException("No system trust manager");
                        }
                        systemTrustManager.checkServerTrusted(chain, authType);
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        if (systemTrustManager == null) {
                            // Reports no accepted issuers when no system trust manager was found.
                            return new X509Certificate[0];
                        }
                        return systemTrustManager.getAcceptedIssuers();
                    }
                }
        };
    }

    // 系统默认的证书校验器，获取失败时返回 null
    private static X509TrustManager getSystemTrustManager() {
        try {
            // Passing a null KeyStore initializes the factory with the platform's default trusted
            // certificates.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Returns the first X509 manager the factory offers.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
