/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding and returns Base64 text. Every failure
 * is printed and turned into a null result.
 */
package com.zaltaza.wisdom.utils;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密算法工具类
 */

public class AESUtil {

    /** 加密算法 */
    private static final String KEY_ALGORITHM = "AES";
    /** 加密算法、工作模式以及填充方式(必须在加密解密双方约定好, 否则无法解密) */
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * A public key string that callers can pass as the key argument of encrypt. Its byte length
     * must be 16, 24 or 32 for AES to accept it.
     */
    public static final String KEY = "YOUR_AES_KEY_16B";
    /**
     * AES加密, 结果以Base64编码 (如需修改编码格式, 需在加密解密时统一)
     */
    public static String encrypt(String text, String key) {
        try {
            // 编码格式
            byte[] bt = text.getBytes("utf-8");
            Cipher c = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            // getSecretKey returns null for a null key, and init then throws. A key whose bytes
            // are not 16, 24 or 32 long is rejected here as well, so both cases end in the catch
            // and return null.
            c.init(Cipher.ENCRYPT_MODE, getSecretKey(key));
            // doFinal pads the input to whole 16-byte blocks. A 5-byte text becomes 16 bytes, and
            // a 16-byte text gets a full extra block and becomes 32 bytes.
            byte[] doFinal = c.doFinal(bt);
            // NO_WRAP keeps the output on one line. 16 bytes encode to 24 characters, and 32 bytes
            // encode to 44.
            return Base64.encodeToString(doFinal, Base64.NO_WRAP);
        } catch (Exception e) {
            System.out.println(e);
            return null;
        }
    }

    /**
     * 构建密钥
     * @param secretKey key
     * @return SecretKeySpec
     */
    private static SecretKeySpec getSecretKey(String secretKey) {
        try {
            // Uses the key string's bytes in the platform default charset directly as the key,
            // whereas encrypt encodes the text explicitly as UTF-8.
            return new SecretKeySpec(secretKey.getBytes(), KEY_ALGORITHM);
        } catch (Exception e) {
            System.out.println(e);
            return null;
        }
    }

    /**
     * 生成加密秘钥
     * @param seed key
     * @return SecretKeySpec
     */
    private static SecretKeySpec getSecretKeyRandom(String seed) {
        try {
            KeyGenerator keygen = KeyGenerator.getInstance(KEY_ALGORITHM);
            SecureRandom securerandom = SecureRandom.getInstance("SHA1PRNG");
            securerandom.setSeed(seed.getBytes());
            // The key material comes from a 128-bit KeyGenerator fed by a SecureRandom built from
            // the seed bytes.
            keygen.init(128, new SecureRandom(seed.getBytes()));
            SecretKey original_key = keygen.generateKey();
            byte[] raw = original_key.getEncoded();
            return new SecretKeySpec(raw, KEY_ALGORITHM);
        } catch (Exception e) {
            System.out.println(e);
            return null;
        }
    }
}
