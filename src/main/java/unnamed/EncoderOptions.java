package unnamed;

/**
 * Settings handed to a {@link FileEncoder} along with the data it writes; none are defined yet.
 */
public final class EncoderOptions {
}
