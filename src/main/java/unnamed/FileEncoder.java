/*
 * Contract for encoding a T into a file with options, returning a boolean.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull EncoderOptions options);
}
