/*
 * Checks every resource id the code holds as a plain number against the resource table loaded for
 * a bare Application. The first test scans the Kotlin and Java sources for decimal literals in the
 * app's id range and checks each one's type. The second reads every field of the hand-written core
 * R by reflection and compares it with the resource's actual type and name. Both go through
 * typeAndName, which turns an id into "type/name", or null when no resource has that id.
 */
package com.syvolix.client

import android.app.Application
import android.content.res.Resources
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Ids that the code holds as numbers (literals, and the hand-written com.rennevio.core.R) point at resources of
 * the right type in the packaged resource table: fails when a pin (res/values/public_literals.xml,
 * tools/res-pins.pl) is lost.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {

    /**
     * Uses a bare Application, so none of the app's start code runs; only the packaged resource
     * table is needed.
     */
    private val resources: Resources = RuntimeEnvironment.getApplication().resources

    /**
     * Maps an id's type byte, bits 16 to 23, to the resource type name that byte must carry.
     */
    private val typeNames = mapOf(
        0x03 to "attr", 0x05 to "color", 0x06 to "dimen", 0x07 to "drawable", 0x08 to "id", 0x09 to "integer",
        0x0b to "layout", 0x0d to "menu", 0x0f to "plurals", 0x10 to "raw", 0x11 to "string", 0x12 to "style"
    )

    /**
     * Dots in entry names become underscores so they compare equal with the R field names; an id
     * with no resource yields null.
     */
    private fun typeAndName(id: Int): String? = try {
        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id).replace('.', '_')
    } catch (e: Resources.NotFoundException) {
        null
    }

    @Test
    fun literalIdsInTheCompiledCodeNameResourcesOfTheirType() {
        // Ten-digit decimals starting with 21 cover 0x7f000000 (2130706432) to 0x7fffffff
        // (2147483647); the range filter then drops the others, such as 2100000000. Generated R$
        // files are skipped.
        val literals = File("src/main/java").walk()
            .filter { (it.extension == "kt" || it.extension == "java") && !it.name.startsWith("R$") }
            .flatMap { Regex("\\b21[0-9]{8}\\b").findAll(it.readText()).map { m -> m.value.toLong() } }
            .filter { it in 0x7f000000L..0x7fffffffL }
            .map { it.toInt() }
            .toSortedSet()
        // For example, 0x7f110005 has type byte 0x11, so it passes only when a string resource
        // holds that id.
        val wrong = literals.filter { typeAndName(it)?.substringBefore('/') != typeNames[(it shr 16) and 0xff] }

        assertEquals("literal ids without a resource of their type", emptyList<String>(), wrong.map { "0x%08x".format(it) })
    }

    @Test
    fun coreRTableNamesTheResourcesWithItsIds() {
        // Each nested class of core R stands for one resource type. styleable is left out because
        // it also holds int arrays, and getInt cannot read those.
        val wrong = com.rennevio.core.R::class.java.declaredClasses
            .filter { it.simpleName != "styleable" }
            .flatMap { type ->
                type.declaredFields.mapNotNull { field ->
                    val found = typeAndName(field.getInt(null))
                    // layouts come with the screens that inflate them; no other resource may take their ids
                    val ok = found == "${type.simpleName}/${field.name}" || (found == null && type.simpleName == "layout")
                    if (ok) null else "${type.simpleName}.${field.name} -> $found"
                }
            }

        assertEquals(emptyList<String>(), wrong)
    }
}
