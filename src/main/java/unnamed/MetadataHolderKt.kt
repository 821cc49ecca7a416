/*
 * Holds a shared lock object and the Java class of kotlin.Metadata.
 */
package unnamed

import kotlin.Metadata

val LOCK = Any()
val METADATA_CLASS = Metadata::class.java
