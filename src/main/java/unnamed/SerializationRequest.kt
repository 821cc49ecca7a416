/*
 * Holds a value, format, type info and charset; lateinit serializer must be assigned before
 * reading.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.serialization.KSerializer

open class SerializationRequest(
    open val format: Provider2,
    open val value: Any,
    open val typeInfo: TypeInfo,
    open val charset: Charset
) {

    lateinit var serializer: KSerializer<*>
}
