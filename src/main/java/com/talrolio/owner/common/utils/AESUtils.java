/*
 * Encrypts a string with AES in a single call. The key string is hashed to a 16-byte MD5 digest,
 * which makes this AES-128, and the ciphertext comes back as Base64 text with no line breaks.
 */
package com.talrolio.owner.common.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（银行卡号、身份证号）：AES/ECB/PKCS5Padding，密钥为 key 的 UTF-8 字节的 MD5 摘要（16 字节），
 * 结果为 Base64（NO_WRAP）
 */
public class AESUtils {

    /**
     * With no IV, the same key and content always give the same output. Any failure is thrown to
     * the caller, and a null key or content fails at getBytes.
     */
    public static String encrypt(String key, String content) throws Exception {
        byte[] rawKey = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rawKey, "AES"));
        return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
