package com.pelratec.mancosa.crypto;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of values kept in the local database. The mappers store the result as a String and
 * turn it back into bytes for decryption, so encrypted data is Base64 text.
 */
public class Crypto {

    private static final DataCrypter DATA_CRYPTER = new DataCrypter();

    public static DataCrypter getDataCrypter() {
        return DATA_CRYPTER;
    }

    /**
     * AES-256 in CBC mode with a fresh random IV per value, then HMAC-SHA256 over IV and cipher
     * text (encrypt-then-MAC). key1 is the cipher key, key2 the MAC key, 32 bytes each. The output
     * is Base64 of IV (16 bytes), cipher text and MAC (32 bytes).
     */
    public static class DataCrypter {

        private static final int IV_LENGTH = 16;
        private static final int MAC_LENGTH = 32;

        public byte[] encryptData(byte[] data, byte[] key1, byte[] key2) throws GeneralSecurityException {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key1, "AES"), new IvParameterSpec(iv));
            byte[] cipherText = cipher.doFinal(data);

            byte[] out = new byte[IV_LENGTH + cipherText.length + MAC_LENGTH];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
            byte[] mac = mac(key2, out, IV_LENGTH + cipherText.length);
            System.arraycopy(mac, 0, out, IV_LENGTH + cipherText.length, MAC_LENGTH);
            return Base64.encode(out, Base64.NO_WRAP);
        }

        /**
         * Throws when the input is not a value made by encryptData with the same keys, e.g. text
         * stored unencrypted or altered afterwards.
         */
        public byte[] decryptData(byte[] data, byte[] key1, byte[] key2) throws GeneralSecurityException {
            byte[] in;
            try {
                in = Base64.decode(data, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                throw new GeneralSecurityException("Not an encrypted value", e);
            }
            if (in.length < IV_LENGTH + MAC_LENGTH + 16) {
                throw new GeneralSecurityException("Not an encrypted value");
            }
            int macStart = in.length - MAC_LENGTH;
            byte[] expected = mac(key2, in, macStart);
            byte[] actual = new byte[MAC_LENGTH];
            System.arraycopy(in, macStart, actual, 0, MAC_LENGTH);
            if (!MessageDigest.isEqual(expected, actual)) {
                throw new GeneralSecurityException("Authentication failed");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key1, "AES"), new IvParameterSpec(in, 0, IV_LENGTH));
            return cipher.doFinal(in, IV_LENGTH, macStart - IV_LENGTH);
        }

        private byte[] mac(byte[] key, byte[] data, int length) throws GeneralSecurityException {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update(data, 0, length);
            return mac.doFinal();
        }
    }
}
