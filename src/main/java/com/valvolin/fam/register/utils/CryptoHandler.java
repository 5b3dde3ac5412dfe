/*
 * Turns a string into AES-CBC ciphertext rendered as Base64 text, and joins an encrypted user id
 * with a token into a Base64 authorization value. Both methods run on one lazily created shared
 * instance, which holds no fields of its own.
 */
package com.valvolin.fam.register.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the login id and type sent to the server (AES/CBC/PKCS5Padding, Base64.DEFAULT text,
 * so callers strip its line breaks) and builds the stored authorization value.
 */
public class CryptoHandler {
    public static final String TAG = CryptoHandler.class.getCanonicalName();

    private static final String KEY = "valvolinFamKey16";
    private static final String IV = "valvolinFamIv016";

    private static CryptoHandler cryptoHandler;

    /**
     * Created on first call with no locking; because the object has no fields, any instance
     * encrypts the same way.
     */
    public static CryptoHandler getInstance() {
        if (cryptoHandler == null) {
            cryptoHandler = new CryptoHandler();
        }
        return cryptoHandler;
    }

    public String encrypt(String value) throws NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, InvalidKeyException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException {
        // A new Cipher is made on each call, because a Cipher object keeps state between init and
        // doFinal.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(IV.getBytes("UTF-8")));
        // PKCS5 padding rounds up to whole 16-byte blocks. For example, the 5 bytes of "hello"
        // become 16 bytes of ciphertext, which Base64 renders as 24 characters, and the DEFAULT
        // flag then adds a line break at the end.
        return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.DEFAULT);
    }

    // The authorization is Base64 of "encUserId:token".
    public String transformString(String encUserId, String token) throws UnsupportedEncodingException {
        // The joined text is encoded as UTF-8 before Base64, and the result again carries DEFAULT
        // line breaks. The test helper strips newlines from encUserId before the call and from
        // this result after it.
        return Base64.encodeToString((encUserId + ":" + token).getBytes("UTF-8"), Base64.DEFAULT);
    }
}
