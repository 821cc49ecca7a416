/*
 * Wraps a decoded XMSS public key structure and a digest identifier taken from its tree digest as
 * a java.security.PublicKey. A key is built either by decoding public key info through a factory
 * or from both pieces given directly. Equality and hashing combine the identifier with the
 * structure's encoding, and getEncoded wraps the structure back into key info.
 */
package unnamed;

import java.io.IOException;
import java.security.PublicKey;

public class XmssPublicKey
    implements PublicKey
{
    /**
     * Both fields are transient, so default Java serialization does not write them.
     */
    public transient Name parameters;
    public transient XmssPublicKeyData publicKeyStructure;

    public XmssPublicKey(PublicKeyInfo keyInfo)
        throws IOException
    {
        decodeKey(keyInfo);
    }

    public XmssPublicKey(Name parameters, XmssPublicKeyData publicKeyStructure)
    {
        this.parameters = parameters;
        this.publicKeyStructure = publicKeyStructure;
    }

    public final void decodeKey(PublicKeyInfo keyInfo)
        throws IOException
    {
        // The cast assumes the factory returns an XMSS structure for this key info; any other type
        // throws ClassCastException.
        publicKeyStructure = (XmssPublicKeyData) PublicKeyParametersFactory.createKey(keyInfo);

        // The identifier is derived from the structure's tree digest, so the structure must be set
        // first.
        parameters = DigestUtils.getDigestId(publicKeyStructure.getTreeDigest());
    }

    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof XmssPublicKey)
        {
            XmssPublicKey otherKey = (XmssPublicKey)o;
            
            try
            {
                // Equal only when both the digest identifier and the full encoded structure match;
                // an encoding failure on either key makes them unequal.
                return parameters.isEqualTo(otherKey.parameters)
                        && ByteArrays.areEqual(publicKeyStructure.getEncoded(), otherKey.publicKeyStructure.getEncoded());
            }
            catch (IOException e)
            {
                return false;
            }
        }

        return false;
    }

    /**
     * return the algorithm type.
     */
    public final String getAlgorithm()
    {
        return "XMSS";
    }

    /**
     * return the encoding format we produce in getEncoded().
     *
     * @return the string "X.509"
     */
    public String getFormat()
    {
        return "X.509";
    }

    public int hashCode()
    {
        try
        {
            // Adds the identifier hash to the encoding hash times 37; if encoding fails, only the
            // identifier hash is used.
            return parameters.hashCode() + ByteArrays.hash(publicKeyStructure.getEncoded()) * 37;
        }
        catch (IOException e)
        {
            return parameters.hashCode();
        }
    }

    public byte[] getEncoded()
    {
        try
        {
            return PublicKeyInfoFactory.createPublicKeyInfo(publicKeyStructure).getEncoded();
        }
        catch (IOException e)
        {
            // Encoding failures give null instead of an exception, so callers must check the
            // result.
            return null;
        }
    }

}
