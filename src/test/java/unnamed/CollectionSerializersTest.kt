/*
 * Round-trips a String-to-Int HashMap and a BooleanArray through kotlinx Json with the project's
 * serializers. The map must decode to an equal map whatever order the keys arrive in. The boolean
 * array must encode as a plain JSON array.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.to

/** The project's collection serializers write and read back through kotlinx JSON. */
class CollectionSerializersTest {

    @Test
    fun mapsRoundTripAsJsonObjects() {
        val serializer = HashMapSerializer(String.serializer(), Int.serializer())
        val map = hashMapOf("a" to 1, "b" to 2)

        val text = Json.encodeToString(serializer, map)

        assertEquals(map, Json.decodeFromString(serializer, text))
        // The keys arrive in reversed order and still decode to an equal map.
        assertEquals(map, Json.decodeFromString(serializer, """{"b":2,"a":1}"""))
    }

    @Test
    fun primitiveArraysRoundTripAsLists() {
        val text = Json.encodeToString(BooleanArraySerializer, booleanArrayOf(true, false, true))

        // The array is written as a plain JSON array with no wrapper object.
        assertEquals("[true,false,true]", text)
        assertArrayEquals(booleanArrayOf(true, false, true), Json.decodeFromString(BooleanArraySerializer, text))
    }
}
