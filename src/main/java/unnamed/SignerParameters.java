package unnamed;

/**
 * The key material a signer is initialised with: a private key for signing, a public key for
 * verifying.
 */
public interface SignerParameters {
}
