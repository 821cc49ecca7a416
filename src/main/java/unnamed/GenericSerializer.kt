package unnamed

import kotlinx.serialization.KSerializer

interface GenericSerializer<T> : KSerializer<T> {
    /**
     * Serializers this serializer delegates to for its child elements.
     */
    fun childSerializers(): Array<KSerializer<*>>

    /**
     * Serializers for the type parameters of the serialized class; none by default.
     */
    public fun typeParametersSerializers(): Array<KSerializer<*>> = SerializerArrays.EMPTY
}
