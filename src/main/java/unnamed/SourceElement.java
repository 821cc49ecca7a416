/*
 * Something that can report its containing source file, with NO_SOURCE as a shared placeholder
 * whose file is SourceFile.NO_SOURCE_FILE.
 */
package unnamed;

public interface SourceElement {
    SourceFile getContainingFile();

    SourceElement NO_SOURCE = new SourceElement() {
        // Reports a @NotNull result that turned out to be null.
        public static void reportNull(int index) {
            String message = String.format("@NotNull method %s.%s must not return null",
                    "kotlin/reflect/jvm/internal/impl/descriptors/SourceElement$1", "getContainingFile");
            throw new IllegalStateException(message);
        }

        @Override
        public SourceFile getContainingFile() {
            // Enforces the not-null result: if the constant were null, reportNull(0) throws rather
            // than letting null escape.
            SourceFile source = SourceFile.NO_SOURCE_FILE;
            if (source == null) {
                reportNull(0);
            }
            return source;
        }

        public String toString() {
            return "NO_SOURCE";
        }
    };
}
