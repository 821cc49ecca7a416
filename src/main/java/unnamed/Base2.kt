/*
 * Empty sealed root type; its direct subclasses must be declared in this package and module.
 */
package unnamed

sealed class Base2
