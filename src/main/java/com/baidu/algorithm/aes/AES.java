/*
 * Encrypts and decrypts strings with the same key handling. Both paths derive the key in keySpec;
 * encrypt hex-encodes the cipher bytes through toHex, and decrypt reverses that with fromHex
 * before decoding the UTF-8 result.
 */
package com.baidu.algorithm.aes;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding over UTF-8 text; cipher text travels as lower-case hex. The key string's
 * UTF-8 bytes are cut or zero-padded to 16 bytes.
 */
public class AES {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String encrypt(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        return toHex(cipher.doFinal(text.getBytes("UTF-8")));
    }

    public static String decrypt(String key, String hex) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        return new String(cipher.doFinal(fromHex(hex)), "UTF-8");
    }

    private static SecretKeySpec keySpec(String key) throws Exception {
        // Arrays.copyOf cuts a longer byte array to 16 or appends zero bytes to a shorter one, so
        // any key string gives a 128-bit key.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes("UTF-8"), 16), "AES");
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift drops sign extension: byte -1 (0xff) shifts to -1, and & 0xf
            // yields 15, so it prints "ff".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }

    private static byte[] fromHex(String hex) {
        // An odd-length string loses its last character here.
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Integer.parseInt with radix 16 also accepts upper-case digits; "ff" parses to 255
            // and the cast makes byte -1.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
