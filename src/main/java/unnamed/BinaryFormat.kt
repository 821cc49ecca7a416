/*
 * Declares conversion between values and byte arrays, each direction using its own serializer
 * type.
 */
package unnamed

public interface BinaryFormat : Provider2 {
  public fun <T> encodeToByteArray(
      serializer: ValueSerializer<in T>,
      value: T,
  ): ByteArray

  public fun <T> decodeFromByteArray(deserializer: ObjectSerializer<T>, bytes: ByteArray): T
}
