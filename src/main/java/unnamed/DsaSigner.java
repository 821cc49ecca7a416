package unnamed;

import java.math.BigInteger;

/**
 * interface that a DSA style signer should conform to.
 */
public interface DsaSigner
{
    /**
     * forSigning is true to prepare for signing and false for verification, using the given
     * params.
     */
    void init(boolean forSigning, SignerParameters params);

    /**
     * @param signature the input bytes.
     * @return two big integers representing the r and s values respectively.
     */
    BigInteger[] decodeSignature(byte[] signature);

    /**
     * verify the passed in bytes against the r and s values respectively.
     *
     * @param signature the input bytes.
     * @param r the r signature value.
     * @param s the s signature value.
     */
    boolean verify(byte[] signature, BigInteger r, BigInteger s);
}
