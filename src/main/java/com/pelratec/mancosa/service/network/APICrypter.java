/*
 * Static hashing and Base64 helpers. makeSha256Hash returns the raw digest bytes of UTF-8 input,
 * makeMD5 returns a lowercase hex string, and the Base64 pair wraps Bouncy Castle's encoder.
 */
package com.pelratec.mancosa.service.network;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.util.encoders.Base64;

@SuppressWarnings("unused")
public class APICrypter {
	
	
	
	public static byte[] makeSha256Hash(String stringToHash) {
		byte[] mdbytes = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			mdbytes = md.digest(stringToHash.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// This is null if SHA-256 or UTF-8 is unavailable, so callers get null instead of an
		// exception.
		return mdbytes;
		
	}
	
	
	public static String makeMD5(String input) {
		StringBuffer hexString = null;

		MD5Digest digest = new MD5Digest();
		byte[] resBuf = new byte[digest.getDigestSize()];
		// Uses the platform default charset, unlike the UTF-8 bytes hashed by makeSha256Hash, so
		// non-ASCII input may give different bytes.
		byte[] bytes = input.getBytes();
		digest.update(bytes, 0, bytes.length);
		digest.doFinal(resBuf, 0);

		hexString = new StringBuffer(resBuf.length * 3);
		for (int i = 0; i < resBuf.length; i++) {
			// Masking to 0..255 and zero-padding keep each byte at two hex digits: 0x0A becomes
			// "0a" and -1 becomes 255, then "ff". A 16-byte MD5 gives 32 characters.
			int b = (resBuf[i] & 0xff);
			if (b < 16) {
				hexString.append("0");
			}
			hexString.append(Integer.toHexString(b));
		}
		return hexString.toString();

	}
	
	public static String encrypt(String key, String word) {
		return "";
	}

	public static String decrypt(String key, String word) {
		return "";
	}

	public static String encodeToBase64(byte[] word) {
		try {
			return new String(Base64.encode(word));
		} catch (Exception e) {e.printStackTrace();}
		
		return null;
	}

	public static byte[] decodeToBase64(String encodedText) {
		// There is no try here, so a decoding failure reaches the caller, unlike encodeToBase64,
		// which returns null.
		return Base64.decode(encodedText);
	}

	public static String generateKey(String key) {
		return "";
	}
}
