/*
 * generateKey must run once for an alias before getPublicKey, sign or decrypt can use it. It
 * stores both keys as Base64 text in a private preferences file, under the alias plus a suffix.
 * The public key is read back as stored text. The private key is rebuilt from its PKCS#8 bytes
 * through KeyFactory on every use. sign and decrypt catch every exception and return empty text,
 * so callers must check for an empty result.
 */
package com.home.basecommom.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The device's own RSA 2048 key pair, one per alias. It is kept in the app's private storage
 * (the Android key store is not on every host): the server encrypts its replies for the public
 * key, and requests are signed with the private key, with XRsa's conventions (PKCS1 blocks,
 * SHA256withRSA, URL-safe Base64).
 */
public class KeyStoreUtil {
    private static final String STORE = "key_store";
    private static final String PUBLIC_SUFFIX = "_public";
    private static final String PRIVATE_SUFFIX = "_private";
    private static final int KEY_SIZE = 2048;
    /**
     * Created when the class loads. It holds no keys itself; every key lives in the preferences
     * file.
     */
    private static final KeyStoreUtil INSTANCE = new KeyStoreUtil();

    public static KeyStoreUtil get() {
        return INSTANCE;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /**
     * Makes the key pair of this alias, unless one is stored already.
     */
    public void generateKey(Context context, String alias) {
        SharedPreferences store = store(context);
        // Only the private entry is checked, so repeated calls keep the first pair made for the
        // alias.
        if (store.contains(alias + PRIVATE_SUFFIX)) {
            return;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(XRsa.RSA_ALGORITHM);
            generator.initialize(KEY_SIZE);
            KeyPair keyPair = generator.generateKeyPair();
            // commit writes synchronously, so both keys are on disk before this method returns. If
            // generation throws, the exception is caught and nothing is stored.
            store.edit()
                    .putString(alias + PUBLIC_SUFFIX, Base64Utils.encode(keyPair.getPublic().getEncoded()))
                    .putString(alias + PRIVATE_SUFFIX, Base64Utils.encode(keyPair.getPrivate().getEncoded()))
                    .commit();
        } catch (Exception e) {
            L.e("KeyStoreUtil", "generateKey: " + e);
        }
    }

    /**
     * The public key as Base64 X.509, "" when the alias has none.
     */
    public String getPublicKey(String alias) {
        // Uses the application context, while generateKey takes one from its caller; both open the
        // same file.
        return store(BaseApplication.getContext()).getString(alias + PUBLIC_SUFFIX, "");
    }

    private PrivateKey privateKey(String alias) throws Exception {
        // Read again on every call; nothing is cached between calls.
        String encoded = store(BaseApplication.getContext()).getString(alias + PRIVATE_SUFFIX, "");
        return KeyFactory.getInstance(XRsa.RSA_ALGORITHM)
                .generatePrivate(new PKCS8EncodedKeySpec(Base64Utils.decode(encoded)));
    }

    public String sign(String data, String alias) {
        try {
            Signature signature = Signature.getInstance(XRsa.RSA_ALGORITHM_SIGN);
            signature.initSign(privateKey(alias));
            // The text is turned into bytes with XRsa.CHARSET before signing, so the verifier must
            // hash the same bytes.
            signature.update(data.getBytes(XRsa.CHARSET));
            // URL_SAFE alone keeps the other flags at their defaults, so the 344 characters for a
            // 256-byte signature keep '=' padding and are split into 76-character lines.
            return Base64.encodeToString(signature.sign(), Base64.URL_SAFE);
        } catch (Exception e) {
            L.e("KeyStoreUtil", "sign: " + e);
            return "";
        }
    }

    /**
     * Decrypts URL-safe Base64 made of 256-byte RSA/ECB/PKCS1 blocks; "" on any failure.
     */
    public String decrypt(String data, String alias) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey(alias));
            // Decoding skips line breaks, so wrapped input is accepted too.
            byte[] encrypted = Base64.decode(data, Base64.URL_SAFE);
            // 2048 / 8 = 256 bytes, one RSA block. Each block is decrypted on its own, and the
            // plain parts are joined in order.
            int block = KEY_SIZE / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += block) {
                // The last block takes whatever is left, so a 512-byte input needs two doFinal
                // calls of 256 bytes each. A shorter trailing block makes doFinal throw, and the
                // whole call returns empty text.
                out.write(cipher.doFinal(encrypted, offset, Math.min(block, encrypted.length - offset)));
            }
            return out.toString(XRsa.CHARSET);
        } catch (Exception e) {
            L.e("KeyStoreUtil", "decrypt: " + e);
            return "";
        }
    }
}
