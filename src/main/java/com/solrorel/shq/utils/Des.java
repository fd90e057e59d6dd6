/*
 * Wraps DES in CBC mode with PKCS5 padding, plus hex and MD5 helpers. encryptPwd and decryptPwd
 * chain URL coding, DES under one fixed key string, and hex, so a password round-trips as an
 * uppercase hex string.
 */
package com.solrorel.shq.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加密解密
 */
public class Des {

	//解密
	public static String decrypt(String code, String pwd) throws Exception {
		// Each pair of hex digits becomes one byte. The same password bytes serve as both the key
		// and the CBC IV, so the password must be 8 UTF-8 bytes or init throws.
		byte[] bArray = convertHexString(code);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		DESKeySpec desKeySpec = new DESKeySpec(pwd.getBytes("UTF-8"));
		SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
		Key key = factory.generateSecret(desKeySpec);
		cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(pwd.getBytes("UTF-8")));

		// Decoded with the platform default charset, unlike the UTF-8 used when encrypting.
		return new String(cipher.doFinal(bArray));
	}
	//加密
	public static byte[] encrypt(String code, String pwd) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		DESKeySpec desKeySpec = new DESKeySpec(pwd.getBytes("UTF-8"));
		SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
		Key key = factory.generateSecret(desKeySpec);
		cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(pwd.getBytes("UTF-8")));

		return cipher.doFinal(code.getBytes("UTF-8"));
	}

	//把16进制字符串转换成字节数组
	public static byte[] convertHexString(String ss) {
		// A trailing odd digit is dropped and case does not matter, e.g. "0AFF" gives {10, -1}; a
		// non-hex pair throws NumberFormatException.
		byte digest[] = new byte[ss.length() / 2];
		for (int i = 0; i < digest.length; i++) {
			String byteString = ss.substring(2 * i, 2 * i + 2);
			int byteValue = Integer.parseInt(byteString, 16);
			digest[i] = (byte)byteValue;
		}

		return digest;
	}

	//转化为16进制字符串
	public static String toHexString(byte[] b) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; ++i) {
			// Masking with 0xFF stops sign extension: byte -1 becomes "ff", and 10 becomes "a",
			// which is padded to "0a".
			String s = Integer.toHexString(b[i] & 0xFF);
			if (s.length() < 2) s = "0" + s;
			sb.append(s);
		}

		return sb.toString();
	}

	//md5加密
	public static String Md5(String s) {
		try {
			MessageDigest md = MessageDigest.getInstance("md5");
			byte[] digest = md.digest(s.getBytes());
			return toHexString(digest);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	//密码加密
	public static String encryptPwd(String pwd) throws Exception {
		pwd = URLEncoder.encode(pwd, "utf-8");
		// The whole encoded string is lowercased, so decryptPwd returns the lowercased password,
		// e.g. "Abc" comes back as "abc".
		pwd = pwd.toLowerCase();
		pwd = toHexString(encrypt(pwd, "CHANGEME")).toUpperCase();
		return pwd;
	}

	//密码解密
	public static String decryptPwd(String pwd) throws Exception {
		pwd = decrypt(pwd, "CHANGEME");
		pwd = URLDecoder.decode(pwd, "utf-8");
		return pwd;
	}
}
