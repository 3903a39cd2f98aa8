/*
 * Wraps javax.crypto and java.security for RSA with Base64 text: encryption with a public key,
 * block-wise decryption with a private key, and SHA1withRSA signing and verification. Keys arrive
 * as Base64 strings that Base64Utils decodes into X.509 public or PKCS#8 private key specs. sign
 * and verify take no key argument and read the static privateKey and publicKey fields instead, so
 * privateKey must be assigned before sign is called.
 */
package com.home.basecommom.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * RSA安全编码组件
 *
 */
public class RSA {

    public static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    /**
     * Read by sign; it must hold a Base64 PKCS#8 key before signing, and no code here assigns it.
     */
    public static String privateKey = "";
    /**
     * Base64 X.509 key read by verify and main; encrypt uses only the key passed to it.
     */
    public static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwG2V/hinFilt0I6ZJfSNTOlvVMz2fitLn6KjIj1FrW68lhXLFVu1DHBZ/LvpOEp1oqWIangGZnpiR4KINIoPr7qly6VOX0Mb2yunl33Zht68JPvbGXyQzDcOnqF5J/cClrqv7TYMMvIQoHGmLPXTp7MGVqNZU8zfIl2HmAqOjt5Q3giZRWcX9hjiLHZGmOlu/8kBM8CQzUIantYrBdaEwAf1iK9WOYZ7JflsqtThV2pT4+24VUCfmKC/MdRe/A2R4Pc/0AeGLxpR2Ky9I7fU3UWKZ1uUzViPBKo04mOI1De0TLlcbcR+qGYYO7xj/AAvO0iEqZNuGm2I/I1IUC0VhwIDAQAB";

    /**
     * RSA私钥解密
     *
     * @param data 已加密数据
     * @param privateKey    私钥(BASE64编码)
     * @return
     * @throws Exception
     */
    public static String decrypt(String data, String privateKey,String chartset) throws Exception {
        PrivateKey privateKey2 = getPrivateKey(privateKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey2);

        //模长
        int key_len = (((RSAKey) privateKey2).getModulus().bitLength() + 7) / 8;
        // Each ciphertext block is as long as the modulus, (bits + 7) / 8 bytes, so a 2048-bit key
        // gives 256-byte blocks; the Base64 input is decoded and read one such block at a time.
        InputStream ins = new ByteArrayInputStream(Base64Utils.decode(data));
        ByteArrayOutputStream writer = new ByteArrayOutputStream();
        // 解密内容长度 <= 模长 - 11
        byte[] buf = new byte[key_len];
        int bufl;
        while ((bufl = ins.read(buf)) != -1) {
            byte[] block = null;
            // A short final read is copied into an exact-size array so doFinal sees only the bytes
            // just read, not leftovers from the previous block in buf.
            if (buf.length == bufl) {
                block = buf;
            } else {
                block = new byte[bufl];
                for (int i = 0; i < bufl; i++) {
                    block[i] = buf[i];
                }
            }
            // Each block is decrypted on its own and the plaintexts are concatenated, so the input
            // must be whole ciphertext blocks laid end to end.
            writer.write(cipher.doFinal(block));
        }
        return new String(writer.toByteArray(), chartset);
    }

    /**
     * 公钥加密
     *
     * @param publicKey 公钥
     * @param data      待加密数据
     * @return
     * @throws InvalidKeyException
     * @throws Exception
     */
    public static String encrypt(String publicKey, String data,String chartset) throws InvalidKeyException, Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(publicKey));
        // All bytes go through one doFinal call; with PKCS#1 v1.5 padding the plaintext may be at
        // most the modulus length minus 11 bytes, e.g. 245 bytes for a 2048-bit key, and longer
        // input throws rather than being split.
        byte[] datas = data.getBytes(chartset);
        return Base64Utils.encode(cipher.doFinal(datas));
    }


    /**
     * 得到私钥
     *
     * @param key 密钥字符串（经过base64编码）
     * @return
     * @throws Exception
     */
    public static PrivateKey getPrivateKey(String key) throws Exception {
        byte[] keyBytes = Base64Utils.decode(key);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(pkcs8KeySpec);
    }

    /**
     * 得到公钥
     *
     * @param key 密钥字符串（经过base64编码）
     * @return
     * @throws Exception
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] keyBytes = Base64Utils.decode(key);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(x509KeySpec);
    }

    public static void main(String[] args) throws InvalidKeyException, Exception {
        String data = "wesdklasdkfjlasdfasdfasdkfj";
        System.out.println(data.length() + "--->" + data);
        int n = 1;
        System.out.println(n);
        for (int i = 0; i < n; i++) {
            String dd = "";
            if (i == 0) {
                // With n = 1 only i = 0 runs, so the substring spans 0 to the end and the whole
                // sample string is encrypted once and timed.
                int maxLen = (i + 1) * 100;
                dd = data.substring(maxLen - 100, data.length());
            } else {
                int maxLen = i * 100;
                dd = data.substring(maxLen, maxLen + 100);
            }

            long t1 = System.currentTimeMillis();
            System.out.println(dd.length() + "--->" + dd);
            String e5 = encrypt(publicKey, dd,"utf-8");
            long t2 = System.currentTimeMillis();
            System.out.println("加密：" + e5 + "--------耗时->" + (t2 - t1));
        }

    }

    /**
     * 替换空字符串
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* already matches runs of tab, CR and LF, so every whitespace character is
            // removed; a null input gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * RSA签名
     *
     * @param data
     * @return
     * @throws Exception
     */
    public static String sign(String data) throws Exception {
        PrivateKey priKey = RSA.getPrivateKey(privateKey);
        // SHA1withRSA hashes the UTF-8 bytes with SHA-1 and signs the digest; verify must use the
        // same algorithm name for a signature to check out.
        Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
        signature.initSign(priKey);
        signature.update(data.getBytes("utf-8"));
        byte[] signed = signature.sign();
        return Base64Utils.encode(signed);
    }

    /**
     * RSA校验数字签名
     *
     * @param data 数据
     * @param sign 签名
     * @return 校验成功返回true，失败返回false
     * @throws Exception
     */
    public static boolean verify(String data, String sign) throws Exception {
        PublicKey pubKey = RSA.getPublicKey(publicKey);
        Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
        signature.initVerify(pubKey);
        signature.update(data.getBytes("utf-8"));
        // The signature is Base64-decoded before checking; false means the data or signature does
        // not match publicKey.
        return signature.verify(Base64Utils.decode(sign));
    }
}
