/*
 * Encrypts data with an RSA public key supplied as X.509-encoded bytes, using ECB mode and PKCS#1
 * v1.5 padding. Any failure prints the stack trace and returns null.
 */
package com.ralnozo.core.utils.security;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 非对称  公钥加密私钥解密
 *
 */
public class AlgorithmRSA {

    /**
     * 算法名称/加密模式/填充方式
     * 加密块大小不能大于密钥长度
     */
    public static final String KEY_ALGORITHM = "RSA/ECB/PKCS1Padding";


    public static final String PUBLIC_KEY = "RSAPublicKey";


    public static byte[] encryptByPublicKey(byte[] data, byte[] publicKey){
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(publicKey);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey key = keyFactory.generatePublic(x509);
            Cipher cipher = Cipher.getInstance(KEY_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // With PKCS#1 padding, the input may be at most the key size in bytes minus 11, for
            // example 245 bytes for a 2048-bit key. The output is always as long as the key.
            return cipher.doFinal(data);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }


}
