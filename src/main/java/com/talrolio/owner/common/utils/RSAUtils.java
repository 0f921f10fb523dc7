/*
 * Encrypts a string with an RSA public key given as Base64 X.509 text and returns the ciphertext
 * as Base64 on one line.
 */
package com.talrolio.owner.common.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密（把 AES 密钥交给服务器）：RSA/ECB/PKCS1Padding，公钥为 Base64 的 X.509 编码，结果为 Base64（NO_WRAP）
 */
public class RSAUtils {

    /**
     * PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11, for example 245
     * bytes for a 2048-bit key. The padding is random, so each call gives different output.
     * Failures are thrown to the caller.
     */
    public static String encryptByPublicKey(String content, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
