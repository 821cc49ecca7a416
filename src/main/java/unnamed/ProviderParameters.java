/*
 * Holds optional security providers for ciphers, digests and signatures on top of the shared
 * provider and random source kept by ProviderSettings. Each getter returns its own provider when
 * set and otherwise falls back to getProvider(), so a null field means the shared provider is
 * used.
 */
package unnamed;

import java.security.Provider;
import java.security.SecureRandom;

public final class ProviderParameters extends ProviderSettings {
    public Provider cipherProvider;
    public Provider digestProvider;
    public Provider signatureProvider;

    public Provider getCipherProvider() {
        return this.cipherProvider != null ? this.cipherProvider : this.getProvider();
    }

    public Provider getDigestProvider() {
        return this.digestProvider != null ? this.digestProvider : this.getProvider();
    }

    public Provider getSignatureProvider() {
        return this.signatureProvider != null ? this.signatureProvider : this.getProvider();
    }

    public ProviderParameters(Provider provider, Provider cipherProvider, Provider digestProvider, Provider signatureProvider, SecureRandom random) {
        super(provider, random);
        this.cipherProvider = cipherProvider;
        this.digestProvider = digestProvider;
        this.signatureProvider = signatureProvider;
    }

    public ProviderParameters() {
        // Leaves every provider and the random source null, so each getter returns whatever
        // getProvider() yields.
        this((Provider)null, (Provider)null, (Provider)null, (Provider)null, (SecureRandom)null);
    }
}
