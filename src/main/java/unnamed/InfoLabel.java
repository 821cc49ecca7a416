package unnamed;

/**
 * The label that names what a derived key is for; its text goes into the derivation input, so
 * different labels give different keys from the same secret.
 */
public final class InfoLabel {
    private final String label;

    public InfoLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
