package unnamed;

/**
 * The source file a declaration was read from; NO_SOURCE_FILE stands for "none known".
 */
public interface SourceFile {
    SourceFile NO_SOURCE_FILE = new SourceFile() {
        @Override
        public String getName() {
            return null;
        }

        @Override
        public String toString() {
            return "NO_SOURCE_FILE";
        }
    };

    String getName();
}
