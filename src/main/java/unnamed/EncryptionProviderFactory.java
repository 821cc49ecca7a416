/*
 * Creates JCA engine objects, such as digests, ciphers, signatures, key and secret-key factories,
 * random generators, MACs, algorithm parameters and certificate factories. All of them are bound
 * to one Provider fixed at construction. Each method passes its identifier and that provider to
 * the matching getInstance, so lookup never falls back to other installed providers. An algorithm
 * the provider does not support raises that method's checked exception.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

public class EncryptionProviderFactory implements CryptoInstanceFactory {
    /**
     * The only state, shared by every method; it is not checked for null here, and getInstance
     * throws IllegalArgumentException for a null provider.
     */
    public final Provider provider;

    public EncryptionProviderFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public MessageDigest getMessageDigest(String messageDigestIdentifier) throws NoSuchAlgorithmException {
        // Each call returns a new engine object, so callers never share an instance.
        return MessageDigest.getInstance(messageDigestIdentifier, provider);
    }

    @Override
    public Cipher getCipher(String cipherIdentifier) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The identifier may be a full transformation such as "AES/GCM/NoPadding"; an unsupported
        // padding throws NoSuchPaddingException rather than NoSuchAlgorithmException.
        return Cipher.getInstance(cipherIdentifier, provider);
    }

    @Override
    public CertificateFactory getCertificateFactory(String certificateFactoryIdentifier) throws CertificateException {
        // A certificate type the provider lacks is reported as CertificateException, not
        // NoSuchAlgorithmException.
        return CertificateFactory.getInstance(certificateFactoryIdentifier, provider);
    }

    @Override
    public Signature createSignature(String signatureIdentifier) throws NoSuchAlgorithmException {
        return Signature.getInstance(signatureIdentifier, provider);
    }

    @Override
    public SecretKeyFactory getSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public KeyFactory getKeyFactory(String keyFactoryIdentifier) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(keyFactoryIdentifier, provider);
    }

    @Override
    public SecureRandom getSecureRandom(String randomIdentifier) throws NoSuchAlgorithmException {
        return SecureRandom.getInstance(randomIdentifier, provider);
    }

    @Override
    public Mac getMac(String macIdentifier) throws NoSuchAlgorithmException {
        return Mac.getInstance(macIdentifier, provider);
    }

    @Override
    public AlgorithmParameters getAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(algorithm, provider);
    }
}
