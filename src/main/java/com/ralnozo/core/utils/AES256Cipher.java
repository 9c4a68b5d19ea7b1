/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and a fixed 16-byte IV, returning
 * Base64 text, and decrypt reverses the steps. The key string's bytes are used directly as the AES
 * key, so they must be 16, 24 or 32 bytes long or Cipher.init throws.
 */
package com.ralnozo.core.utils;

import com.ralnozo.core.utils.security.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据加密算法
 * 
 */
public class AES256Cipher {

	/**
	 * 加密算法 AES
	 */
	public static final String KEY_ALGORITHM = "AES";
	/**
	 * 加解密算法/工作模式/填充方式
	 */
	public static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
	/**
	 * Sixteen characters, one AES block, as CBC requires; encrypt and decrypt must use the same IV
	 * or the decrypted text comes out wrong.
	 */
	private static final String IV_STRING = "AAAAAAAAAAAAAAAA";
	private static final String UTF8 = "UTF-8";
	private static final String charset = "UTF-8";
	/**
	 * appkey与app secret
	 */
	public static final String APPKEY = "YOUR_APP_KEY";
	public static final String APPSECRET = "YOUR_APP_SECRET";

	/**
	 * 加密
	 * 
	 * @param content
	 *            加密的内容
	 * @param key
	 *            加密的密钥
	 * @return
	 * @throws Exception
	 */
	public static String encrypt(String content, String key) throws Exception {
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		byte[] raw = key.getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(raw, KEY_ALGORITHM);
		IvParameterSpec iv = new IvParameterSpec(IV_STRING.getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		byte[] encrypted = cipher.doFinal(content.getBytes(charset));
		return Base64.encode(encrypted);

	}

	/**
	 * 解密
	 * 
	 * @param content
	 *            解密内容
	 * @param key
	 *            解密的key
	 * @return 解密失败时返回null
	 * @throws Exception
	 */
	public static String decrypt(String content, String key) throws Exception {

		// Any failure here is caught and yields null instead of an exception, such as bad Base64,
		// a wrong key length or a padding error from a wrong key.
		try {
			byte[] raw = key.getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, KEY_ALGORITHM);

			IvParameterSpec iv = new IvParameterSpec(IV_STRING.getBytes());

			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

			byte[] encrypted1 = Base64.decode(content);

			byte[] original = cipher.doFinal(encrypted1);

			String originalString = new String(original, UTF8);

			return originalString;

		} catch (Exception e) {
		}
		return null;
	}

}
