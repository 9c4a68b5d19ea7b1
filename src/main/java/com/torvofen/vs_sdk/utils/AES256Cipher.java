package com.torvofen.vs_sdk.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Cipher {

    public static final String APPKEY = "YOUR_APP_KEY";
    public static final String APPSECRET = "YOUR_APP_SECRET";
    private static final String IV_STRING = "AAAAAAAAAAAAAAAA";

    public static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

    /**
     * SecretKeyFactory Object Name
     */
    public static final String KEY_ALGORITHM = "AES";

    /**
     * charset
     */

    private static final String charset = "UTF-8";

    /**
     * charset
     */
    private static final String UTF8 = "UTF-8";

    /**
     * Encrypt to 256AES-bit
     * @param plainData encryption data
     * @param key original code
     * @return it returns string data which AES-Encrypt
     * @throws Exception
     */
    public static String encrypt(String plainData, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

        byte[] keyBytes = key.getBytes(); // create keyBytes byte type
        // Array(Entered into a parameter)

		/*
         * encoding AES algoritmn
		 */

        // create a secretKey Object in input Data to use encrypt

        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, KEY_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey,
		/*
        * create Initial Vector Value Because Advanced Encryption Standard
		 * uses Cipher Block Chaining mode,
		 */
                new IvParameterSpec(IV_STRING.getBytes())

        );

        return Base64.encode(cipher.doFinal(plainData.getBytes(UTF8)));
    }
    /**
     * Decrypto to 256AES-bit
     * @param encrypted encryption data
     * @param key original code
     * @return plain-text
     * @throws Exception
     */
    public static String decrypt(String encrypted, String key) throws Exception {
        try{
            byte[] keyBytes = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(IV_STRING.getBytes()));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted));
            return new String(plain,UTF8);
        }catch (Exception e){
            return null;
        }
    }

}
