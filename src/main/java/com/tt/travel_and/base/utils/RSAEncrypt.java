/*
 * Turns Base64 key text into RSA key objects, and encrypts or decrypts strings with
 * RSA/ECB/PKCS1Padding in fixed-size blocks. encrypt splits the string's bytes into chunks of at
 * most 117 bytes and encrypts each with one doFinal call. It joins the ciphertext blocks and
 * returns them as unwrapped Base64. decrypt reverses this: it Base64-decodes the text and decrypts
 * it in 128-byte blocks. The two sizes fit a 1024-bit key, whose ciphertext block is 128 bytes and
 * whose PKCS#1 padding takes 11 bytes.
 */
package com.tt.travel_and.base.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAEncrypt {

    /**
     * 获取公钥，这里传入的是Base64编码的字符串
     */
    public static PublicKey getPublicKey(String publicKeyStr) throws Exception {
        // Expects the Base64 of a DER X.509 SubjectPublicKeyInfo structure. Malformed input throws
        // to the caller.
        byte[] keyBytes = Base64.decode(publicKeyStr, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);

    }

    /**
     * 获取私钥，这里传入的是Base64编码的字符串
     */
    public static PrivateKey getPrivateKey(String privateKeyStr) throws Exception {
        // Works like getPublicKey, but the decoded bytes must be a PKCS#8 private key encoding.
        byte[] keyBytes = Base64.decode(privateKeyStr, Base64.NO_WRAP);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * 加密最大长度
     */
    private final static int encryptBlockSize = 117;
    /**
     * 解密最大长度
     */
    private final static int decryptBlockSize = 128;

    /**
     * 加密（加密方式："RSA/ECB/PKCS1Padding"）
     */
    public static String encrypt(String dateStr, PublicKey publicKey) throws Exception {
        Cipher signature = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        signature.init(Cipher.ENCRYPT_MODE, publicKey);

        // getBytes() uses the platform default charset, so decrypt's new String(bytes) needs the
        // same default to recover the text.
        byte[] data = dateStr.getBytes();

        int inputLen = data.length;

        int count = 0;
        int blockIndex = 0;
        //用于返回加密后的数据
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //对数据分段加密
        while (inputLen - count > 0) {
            byte[] buffer;
            // For example, 300 bytes go out as chunks of 117, 117 and 66 bytes, each becoming a
            // 128-byte block, so 384 bytes are Base64-encoded. Empty input skips the loop and
            // returns an empty string.
            if (inputLen - count > encryptBlockSize) {
                // Each doFinal call finishes one block and leaves the cipher ready for the next
                // block with the same key.
                buffer = signature.doFinal(data, count, encryptBlockSize);
            } else {
                buffer = signature.doFinal(data, count, inputLen - count);
            }
            //将每一段的数据加密后存到数组中
            byteArrayOutputStream.write(buffer, 0, buffer.length);
            blockIndex++;
            // count advances by whole blocks, so after the last short chunk it is at least
            // inputLen and the loop ends.
            count = blockIndex * encryptBlockSize;
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return new String((Base64.encode(bytes, Base64.NO_WRAP)));
    }


    /**
     * 解密（加密方式："RSA/ECB/PKCS1Padding"）
     */
    public static String decrypt(String encryptStr, PrivateKey privateKey) throws Exception {
        Cipher signature = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        signature.init(Cipher.DECRYPT_MODE, privateKey);

        byte[] data = Base64.decode(encryptStr, Base64.NO_WRAP);

        int inputLen = data.length;

        int count = 0;
        int blockIndex = 0;
        //用于返回解密后的数据
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //对数据分段解密
        while (inputLen - count > 0) {
            byte[] buffer;
            // Every chunk must be a whole 128-byte RSA block, so the decoded length has to be a
            // multiple of 128; 384 bytes decrypt as three blocks.
            if (inputLen - count > decryptBlockSize) {
                buffer = signature.doFinal(data, count, decryptBlockSize);
            } else {
                buffer = signature.doFinal(data, count, inputLen - count);
            }
            //将每一段的数据解密后存到数组中
            byteArrayOutputStream.write(buffer, 0, buffer.length);
            blockIndex++;
            count = blockIndex * decryptBlockSize;
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return new String(bytes);
    }
}
