package unnamed;

import java.security.Provider;
import java.security.SecureRandom;

/**
 * The general JCA provider and random source; null means the platform default.
 */
public class ProviderSettings {
    public Provider provider;
    public SecureRandom random;

    public ProviderSettings(Provider provider, SecureRandom random) {
        this.provider = provider;
        this.random = random;
    }

    public Provider getProvider() {
        return provider;
    }
}
