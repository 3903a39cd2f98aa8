/*
 * Computes a lowercase hex MD5 of text with tabs and line breaks removed, and builds and checks
 * salted PBKDF2 password strings. getEncryptedPwd joins 12 random salt bytes with a 128-bit
 * PBKDF2WithHmacSHA1 key and hex-encodes them through byteToHexString. validPassword reverses this
 * with hexStringToByte, takes the salt back out, re-derives the key from the candidate password
 * and compares the two keys.
 */
package com.home.basecommom.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class MyMD5Util {
    private static final String HEX_NUMS_STR = "0123456789ABCDEF";
    /**
     * The stored password string starts with this many salt bytes, which are 24 hex characters.
     */
    private static final Integer SALT_LENGTH = 12;
    /**
     * Both getEncryptedPwd and validPassword use this count, so stored strings only verify while
     * it stays unchanged.
     */
    private static final int HASH_ITERATIONS = 10000;

    /**
     * 全小写的MD5
     * @param s
     * @return
     */
    public final static String MD5(String s) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Tabs, CR and LF are stripped before hashing, so "a\tb" hashes the same as "ab".
        s = replaceBlank(s);
        char hexDigits[]={'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};

        try {
            byte[] btInput = s.getBytes("UTF-8");
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each byte gives two characters, high nibble first; 0xA5 becomes 'A','5', then
                // "a5" after lowercasing.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the UTF-8 encoding or the MD5 digest lookup throws.
        return null;
    }

    /**
     * 将字节转换为字符串
     * @param bt
     * @return
     */
    public static String byteToHexString(byte[] bt) {
        StringBuffer str = new StringBuffer();
        for (int i=0;i<bt.length;i++) {
            // Masking with 0xFF maps a negative byte such as -1 to 255, giving "ff", which is
            // padded to two characters and uppercased to "FF".
            String strTemp = Integer.toHexString(bt[i]&0x00FF);
            if (strTemp.length() == 1) strTemp = "0" + strTemp;
            str.append( strTemp.toUpperCase() );
        }
        return str.toString();
    }

    /**
     * 随机盐加密
     * @param pwd
     * @return
     */
    public static String getEncryptedPwd(String pwd) {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[SALT_LENGTH];
        // 生成随机盐
        random.nextBytes(salt);

        try {
            // 用随机盐混淆密码，对密码进行多轮加密
            byte[] bPwd = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, HASH_ITERATIONS, 128)).getEncoded();
            // 将随机盐跟加密后的密码进行组合
            byte[] targetBytes = new byte[salt.length + bPwd.length];
            // The layout is salt in bytes 0-11, then the 16-byte key: 28 bytes, or 56 hex
            // characters in all.
            System.arraycopy(salt, 0, targetBytes, 0, salt.length);
            System.arraycopy(bPwd, 0, targetBytes, salt.length, bPwd.length);
            // 将组合的结果转成字符串
            pwd = byteToHexString(targetBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("加密失败", e);
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException("加密失败", e);
        }
        return pwd;
    }

    /**
     * 字符串转换成字节数组
     * @param bt
     * @return
     */
    public static byte[] hexStringToByte(String bt) {
        // An odd trailing character is ignored. Each digit is looked up in the uppercase table, so
        // input must match byteToHexString's output.
        int len = bt.length() / 2;
        byte[] targetBytes = new byte[len];
        char[] hexChars = bt.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // For example, "3F" decodes to 3<<4 | 15 = 63.
            int off = HEX_NUMS_STR.indexOf(hexChars[pos]) << 4 | HEX_NUMS_STR.indexOf(hexChars[pos + 1]);
            targetBytes[i] = (byte) off;
        }
        return targetBytes;
    }

    public static String replaceBlank(String str){
        String result = str.replaceAll("\n", "").replaceAll("\r", "").replaceAll("\t", "");
        return result;
    }


    /**
     * 匹配用户密码是否正确
     * @param pwd   需校验的密码（未经过加密）
     * @param targetPwd     目标密码（已经过加密）
     * @return
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static boolean validPassword(String pwd, String targetPwd)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] bPwd = hexStringToByte(targetPwd);
        // 获取盐
        byte[] salt = new byte[SALT_LENGTH];
        // The first 12 bytes are the salt that was used when the string was created.
        System.arraycopy(bPwd, 0, salt, 0, salt.length);

        // 用盐混淆pwd，根据pwd进行多轮加密
        byte[] inputHashedPassword = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, HASH_ITERATIONS, 128)).getEncoded();

        // The remaining bytes are the stored key, and Arrays.equals needs both the same length
        // (16) and the same content.
        byte[] hashedPasswordV2 = new byte[bPwd.length - salt.length];
        System.arraycopy(bPwd, salt.length, hashedPasswordV2, 0, hashedPasswordV2.length);
        if (Arrays.equals(inputHashedPassword, hashedPasswordV2)) {
            return true;
        }
        return false;
    }

    public static void main(String[] args) {
    }

}
