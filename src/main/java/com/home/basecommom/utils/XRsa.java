/*
 * Wraps RSA encryption, decryption, signing and verification of strings around a key parsed from
 * the embedded Base64 public key text. get() hands out one lazily created instance, whose
 * constructor parses that key once. Each operation builds a new Cipher or Signature per call, so
 * calls share only the key fields. Cipher operations route bytes through rsaSplitCodec, which
 * handles inputs longer than one RSA block in consecutive chunks sized from the public key's
 * modulus. Inputs and outputs are Base64 text, some through Base64Utils and some through Android's
 * URL_SAFE flag, and each instance method rethrows any failure as a RuntimeException carrying the
 * input text.
 */
package com.home.basecommom.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA
 *
 */
public class XRsa {
    /**
     * Algorithm name for the generator in createKeys; the constructor passes the same literal to
     * KeyFactory directly.
     */
    public static final String RSA_ALGORITHM = "RSA";
    /**
     * Signature algorithm shared by sign and verify, which must match for a signature to check
     * out.
     */
    public static final String RSA_ALGORITHM_SIGN = "SHA256WithRSA";
    /**
     * ECB with PKCS#1 v1.5 padding encrypts one block per doFinal call; the padding takes 11 bytes
     * of each block, which is why rsaSplitCodec subtracts 11 when encrypting.
     */
    private static final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * Charset for turning plaintext and signed content into bytes, and decrypted bytes back into
     * text.
     */
    public static final String CHARSET = "UTF-8";

    public static String privateKeyStr = "";
    /**
     * Base64 text of the X.509 public key that the constructor decodes; its modulus length also
     * sets the block size for every split operation.
     */
    public static String publicKeyStr = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4xTlu8HhWMNKzNJ6vSQNkWuF6CxJnpRjpX7e1sK45MfTPo7543K/oTPWaQAZ+n3VZ9BzXq+fUAr9hVrOBMCcKbsvhSqzHALZ8BIvB/RhTYofmc23tLYhTvfpn8ksxlfLmDf7CDBQOBvkqeA6DnG/CHepl759eHT1dPLk3EB9GDI+QcS36H+iv/zzhvQog/amn0lEYS5ZEhpzT1Lw+ObsJn+DhJIOajslrExEJkwC9rv+ifAPSxIoSZZTBim/7YmCdgZiHB2MCq/SRjLY4/QIL/feoOCJ9dq1mZYXU/NLm3oHDkBXeRBKgOqFvT4K76rXvd0+8zEo1zlzWH9Tq4B47QIDAQAB";

    /**
     * Key for the private-key operations privateDecrypt, privateEncrypt and sign.
     */
    private RSAPrivateKey privateKey;
    /**
     * Set in the constructor; used by publicEncrypt, publicDecrypt and verify, and its modulus bit
     * length sizes the blocks for all four cipher methods.
     */
    private RSAPublicKey publicKey;

    /**
     * Decodes publicKeyStr with Base64Utils, parses it as an X.509 spec and casts the result to
     * RSAPublicKey; a malformed string or a non-RSA key surfaces as a RuntimeException wrapping
     * the cause.
     */
    public XRsa() {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64Utils.decode(publicKeyStr));
            publicKey = (RSAPublicKey) keyFactory.generatePublic(x509EncodedKeySpec);

        } catch (Exception e) {
            throw new RuntimeException("不支持的密钥", e);
        }
    }

    /**
     * 生成RSA密钥对
     *
     * @param keySize 密钥长度
     */
    public static Map<String, String> createKeys(int keySize) {
        // Builds a fresh key pair of keySize bits and returns both halves' encoded forms as
        // Base64Utils text under "publicKey" and "privateKey"; an unavailable algorithm becomes an
        // IllegalArgumentException.
        KeyPairGenerator kpg;
        try {
            kpg = KeyPairGenerator.getInstance(RSA_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("No such algorithm-->[" + RSA_ALGORITHM + "]");
        }

        kpg.initialize(keySize);
        KeyPair keyPair = kpg.generateKeyPair();

        Key publicKey = keyPair.getPublic();
        // This local shadows the static publicKeyStr, so generating keys leaves the key that new
        // XRsa instances parse unchanged.
        String publicKeyStr = Base64Utils.encode(publicKey.getEncoded());

        Key privateKey = keyPair.getPrivate();
        String privateKeyStr = Base64Utils.encode(privateKey.getEncoded());

        Map<String, String> keyPairMap = new HashMap<String, String>();
        keyPairMap.put("publicKey", publicKeyStr);
        keyPairMap.put("privateKey", privateKeyStr);
        return keyPairMap;
    }


    /**
     * Shared instance created by the first get() call; LOCK guards its creation.
     */
    private static XRsa INSTANCE;
    private static Object LOCK = new Object();

    /**
     * Checks INSTANCE again after taking LOCK so that concurrent first callers construct only one
     * instance, and later calls skip the lock once it is set.
     */
    public static XRsa get() {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new XRsa();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * 分段加解密
     */

    private static byte[] rsaSplitCodec(Cipher cipher, int opmode, byte[] datas, int keySize) {
        // Decryption consumes whole ciphertext blocks of keySize/8 bytes, while encryption takes
        // at most keySize/8 - 11 plaintext bytes per block; for a 2048-bit key that is 256 and
        // 245.
        int maxBlock = 0;
        if (opmode == Cipher.DECRYPT_MODE) {
            maxBlock = keySize / 8;
        } else {
            maxBlock = keySize / 8 - 11;
        }
        L.i("tag","-----rsaSplitCodec-------keySize>" + keySize + "------maxBlock->" + maxBlock);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] buff;
        int i = 0;
        try {
            // Each pass handles one chunk; doFinal resets the cipher to its initialized state, so
            // the same Cipher serves every chunk. With 2048 bits, 600 plaintext bytes encrypt as
            // chunks of 245, 245 and 110 into 768 bytes.
            while (datas.length > offSet) {
                if (datas.length - offSet > maxBlock) {
                    //可以调用以下的doFinal（）方法完成加密或解密数据：
                    buff = cipher.doFinal(datas, offSet, maxBlock);
                } else {
                    // The last chunk takes whatever remains, so lengths that are not a multiple of
                    // maxBlock still work; empty input skips the loop and yields an empty array.
                    buff = cipher.doFinal(datas, offSet, datas.length - offSet);
                }
                out.write(buff, 0, buff.length);
                i++;
                // The offset is recomputed from the chunk count, giving the positions 0, maxBlock,
                // 2*maxBlock and so on.
                offSet = i * maxBlock;
            }
        } catch (Exception e) {
            throw new RuntimeException("加解密阈值为[" + maxBlock + "]的数据时发生异常", e);
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                // returns the collected bytes.
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] resultDatas = out.toByteArray();
        return resultDatas;
    }


    /**
     * Takes URL-safe Base64 text, the form publicEncrypt emits, decrypts it with the private key
     * in modulus-sized blocks and reads the result as UTF-8.
     */
    public String privateDecrypt(String encodedDatas) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            byte[] datas = Base64.decode(encodedDatas, Base64.URL_SAFE);

            byte[] decodedDatas = rsaSplitCodec(cipher, Cipher.DECRYPT_MODE,
                    datas, publicKey.getModulus().bitLength());

            String outStr = new String(decodedDatas, CHARSET);
            return outStr;
        } catch (Exception e) {
            throw new RuntimeException("解密字符串[" + encodedDatas + "]时遇到异常", e);
        }
    }

    /**
     * 私钥加密
     */

    public String privateEncrypt(String data) {
        // Output is Base64Utils text, the decoding publicDecrypt uses; plaintext is split into
        // chunks 11 bytes shorter than the block.
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            String encryptedData = Base64Utils.encode(
                    rsaSplitCodec(cipher, Cipher.ENCRYPT_MODE, data.getBytes(CHARSET), publicKey.getModulus().bitLength()));
            return encryptedData;
        } catch (Exception e) {
            throw new RuntimeException("加密字符串[" + data + "]时遇到异常", e);
        }
    }

    /**
     * Decodes with Base64Utils, matching privateEncrypt's output, and decrypts with the public
     * key.
     */
    public String publicDecrypt(String encodedDatas) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] datas = Base64Utils.decode(encodedDatas);

            byte[] decodedDatas = rsaSplitCodec(cipher, Cipher.DECRYPT_MODE,
                    datas, publicKey.getModulus().bitLength());

            String outStr = new String(decodedDatas, CHARSET);
            return outStr;
        } catch (Exception e) {
            throw new RuntimeException("解密字符串[" + encodedDatas + "]时遇到异常", e);
        }
    }

    /**
     * Output is URL-safe Base64 from android.util.Base64; with URL_SAFE alone, padding and line
     * breaks are kept in the text.
     */
    public String publicEncrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            String encryptedData = Base64.encodeToString(
                    rsaSplitCodec(cipher, Cipher.ENCRYPT_MODE, data.getBytes(CHARSET), publicKey.getModulus().bitLength()), Base64.URL_SAFE);
            return encryptedData;
        } catch (Exception e) {
            throw new RuntimeException("加密字符串[" + data + "]时遇到异常", e);
        }
    }

    /**
     * Signs the UTF-8 bytes of content with SHA-256 RSA under the private key and returns the
     * signature as Base64Utils text.
     */
    public String sign(String content) {
        try {
            Signature signature = Signature.getInstance(RSA_ALGORITHM_SIGN);
            signature.initSign(privateKey);
            signature.update(content.getBytes(CHARSET));
            return Base64Utils.encode(signature.sign());
        } catch (Exception e) {
            throw new RuntimeException("签名字符串[" + content + "]时遇到异常", e);
        }
    }

    public boolean verify(String content, String sign) {
        try {
            Signature signature = Signature.getInstance(RSA_ALGORITHM_SIGN);
            signature.initVerify(publicKey);
            signature.update(content.getBytes(CHARSET));
            // The signature text is decoded as URL-safe Base64; a well-formed but non-matching
            // signature returns false, while an undecodable one throws the RuntimeException below.
            return signature.verify(Base64.decode(sign, Base64.URL_SAFE));
        } catch (Exception e) {
            throw new RuntimeException("验签字符串[" + content + "]时遇到异常", e);
        }
    }
}
