/*
 * Marker interface: a BaseConverter subtype that declares no members of its own.
 */
package unnamed;

public interface AppliedConverter extends BaseConverter {
}
