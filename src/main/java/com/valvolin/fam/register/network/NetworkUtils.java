/*
 * Builds OkHttp clients that trust only the certificate stored as R.raw.api_cert. getInstance
 * keeps one shared instance whose context is replaced on each call. trustcert reads the
 * certificate through that context, puts it in an empty in-memory key store, builds trust managers
 * from that store and gives their TLS socket factory to a fresh client. Any failure on the way is
 * thrown to the caller.
 */
package com.valvolin.fam.register.network;

import android.content.Context;

import com.valvolin.fam.R;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds the HTTP client of every request. It trusts the server certificate kept in res/raw.
 */
public class NetworkUtils {

    public static final String TAG = NetworkUtils.class.getCanonicalName();

    private static NetworkUtils networkUtils;
    private Context ctx;

    /**
     * Lazily created singleton that keeps the latest caller's application context.
     */
    public static NetworkUtils getInstance(Context context) {
        if (networkUtils == null) {
            networkUtils = new NetworkUtils();
        }
        // Runs on every call, not only the first, so trustcert always reads resources through the
        // most recent caller's application context.
        networkUtils.ctx = context.getApplicationContext();
        return networkUtils;
    }

    /**
     * A new OkHttp client whose SSL socket factory trusts only R.raw.api_cert.
     */
    public OkHttpClient trustcert() throws CertificateException, NoSuchAlgorithmException, KeyStoreException,
            IOException, KeyManagementException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Certificate certificate;
        InputStream in = ctx.getResources().openRawResource(R.raw.api_cert);
        try {
            certificate = certificateFactory.generateCertificate(in);
        } finally {
            in.close();
        }

        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // A key store must be loaded before entries are added, and a null stream and password give
        // an empty store.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("api_cert", certificate);

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The store holds only api_cert, so server chains that do not lead to that certificate are
        // rejected and the platform's default authorities play no part.
        trustManagerFactory.init(keyStore);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setSslSocketFactory(sslContext.getSocketFactory());
        return okHttpClient;
    }
}
