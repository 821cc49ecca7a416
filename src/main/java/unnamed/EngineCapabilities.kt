/*
 * Defines a store key for a capability-to-value map and the default capability set.
 */
package unnamed

internal val capabilitiesKey = StoreKey<MutableMap<HttpClientCapability<*>, Any>>("EngineCapabilities")

internal val defaultCapabilities = setOf(DefaultCapability)
