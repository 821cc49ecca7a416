/*
 * Derives symmetric keys from a shared secret by hashing one buffer. The buffer holds a counter of
 * 1, the secret, a bit length, a label, and two optional party fields, each prefixed by its length
 * when present. The SHA digest used has the same bit size as the secret. deriveKey records half
 * that size and keeps the first half of the digest as an AES key, while deriveHmacKey records the
 * full size and uses the whole digest. Missing algorithms and stream errors both surface as
 * CryptoException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class KeyDerivation {
    /**
     * Counter prefix placed first in every hash input; it stays at 1 because each derivation takes
     * a single digest.
     */
    public static final byte[] BLOCK_COUNTER = {0, 0, 0, 1};
    /**
     * Written in place of both the length prefix and the data when a party field is null.
     */
    public static final byte[] ZERO_WORD = {0, 0, 0, 0};
    public static final byte[] EMPTY_AES_INFO = new byte[0];
    public static final byte[] EMPTY_HMAC_INFO = new byte[0];

    public static SecretKey deriveKey(SecretKey secretKey, InfoLabel infoLabel, byte[] partyUInfo, byte[] partyVInfo) throws CryptoException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write(BLOCK_COUNTER);
            byte[] encoded = secretKey.getEncoded();
            byteArrayOutputStream.write(encoded);
            // The secret's size in bits also picks the hash: a 32-byte secret gives 256 and so
            // SHA-256.
            int length = encoded.length * 8;
            // Records the AES key size as half the secret bits; for 256 this writes 128, which
            // matches the half digest kept below.
            byteArrayOutputStream.write(Encoding.toBytes(length / 2));
            byteArrayOutputStream.write(infoLabel.toString().getBytes(Charsets.CHARSET));
            if (partyUInfo != null) {
                byteArrayOutputStream.write(Encoding.toBytes(partyUInfo.length));
                byteArrayOutputStream.write(partyUInfo);
            } else {
                byteArrayOutputStream.write(ZERO_WORD);
            }
            if (partyVInfo != null) {
                byteArrayOutputStream.write(Encoding.toBytes(partyVInfo.length));
                byteArrayOutputStream.write(partyVInfo);
            } else {
                byteArrayOutputStream.write(ZERO_WORD);
            }
            // Writing an empty array appends no bytes, so the input ends with the party fields.
            byteArrayOutputStream.write(EMPTY_AES_INFO);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            try {
                // A secret whose bit length names no SHA digest that the runtime offers fails here
                // and is rethrown as CryptoException.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-" + length);
                byte[] digest = messageDigest.digest(byteArray);
                // the AES key is the first half of the digest
                byte[] keyBytes = new byte[digest.length / 2];
                // With SHA-256, the 32-byte digest yields a 16-byte key.
                System.arraycopy(digest, 0, keyBytes, 0, keyBytes.length);
                return new SecretKeySpec(keyBytes, "AES");
            } catch (NoSuchAlgorithmException e) {
                throw new CryptoException(e.getMessage(), e);
            }
        } catch (IOException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public static SecretKey deriveHmacKey(SecretKey secretKey, InfoLabel infoLabel, byte[] partyUInfo, byte[] partyVInfo) throws CryptoException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write(BLOCK_COUNTER);
            byte[] encoded = secretKey.getEncoded();
            byteArrayOutputStream.write(encoded);
            int length = encoded.length * 8;
            // Unlike deriveKey, this records the full bit length, because the whole digest becomes
            // the key.
            byteArrayOutputStream.write(Encoding.toBytes(length));
            byteArrayOutputStream.write(infoLabel.toString().getBytes(Charsets.CHARSET));
            if (partyUInfo != null) {
                byteArrayOutputStream.write(Encoding.toBytes(partyUInfo.length));
                byteArrayOutputStream.write(partyUInfo);
            } else {
                byteArrayOutputStream.write(ZERO_WORD);
            }
            if (partyVInfo != null) {
                byteArrayOutputStream.write(Encoding.toBytes(partyVInfo.length));
                byteArrayOutputStream.write(partyVInfo);
            } else {
                byteArrayOutputStream.write(ZERO_WORD);
            }
            byteArrayOutputStream.write(EMPTY_HMAC_INFO);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            try {
                // For a 256-bit secret this returns a 32-byte key named HMACSHA256.
                return new SecretKeySpec(MessageDigest.getInstance("SHA-" + length).digest(byteArray), "HMACSHA" + length);
            } catch (NoSuchAlgorithmException e) {
                throw new CryptoException(e.getMessage(), e);
            }
        } catch (IOException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }
}
