/*
 * Describes a property read through two receivers that can be called like a two-argument function,
 * with a getter that is itself such a function.
 */
package unnamed

public interface Property3<D, E, V> : PropertyDescriptor<V>, Function2<D, E, V> {
  public override val getter: Getter<D, E, V>

  public fun call(receiver1: D, receiver2: E): V

  public interface Getter<D, E, V> : PropertyDescriptor.PropertyGetterHolder<V>, Function2<D, E,
      V>
}
