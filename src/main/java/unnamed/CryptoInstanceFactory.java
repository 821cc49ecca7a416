/*
 * Declares one factory method per JCA engine type, each taking a standard algorithm or
 * transformation name. Each method declares the checked exceptions of the matching getInstance
 * call.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Creates JCA engine instances by algorithm name; an implementation decides which provider they
 * come from.
 */
public interface CryptoInstanceFactory {
    MessageDigest getMessageDigest(String messageDigestIdentifier) throws NoSuchAlgorithmException;

    /**
     * Besides an unknown algorithm, this can fail with NoSuchPaddingException when the padding
     * named in the transformation is not supported.
     */
    Cipher getCipher(String cipherIdentifier) throws NoSuchAlgorithmException, NoSuchPaddingException;

    /**
     * Declares CertificateException rather than NoSuchAlgorithmException, as
     * CertificateFactory.getInstance does for an unknown certificate type.
     */
    CertificateFactory getCertificateFactory(String certificateFactoryIdentifier) throws CertificateException;

    Signature createSignature(String signatureIdentifier) throws NoSuchAlgorithmException;

    SecretKeyFactory getSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException;

    KeyFactory getKeyFactory(String keyFactoryIdentifier) throws NoSuchAlgorithmException;

    SecureRandom getSecureRandom(String randomIdentifier) throws NoSuchAlgorithmException;

    Mac getMac(String macIdentifier) throws NoSuchAlgorithmException;

    AlgorithmParameters getAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException;
}
