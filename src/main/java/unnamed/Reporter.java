package unnamed;

/**
 * Callback that receives text messages through report and an end signal through complete.
 */
public interface Reporter {
    void complete();

    void report(String message);
}
