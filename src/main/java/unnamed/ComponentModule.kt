/*
 * Maps string keys to instance factories for a dependency container, and the plus operator
 * combines two modules into a two-element list.
 */
package unnamed

import org.koin.core.instance.InstanceFactory as Factory

class ComponentModule constructor(val createdAtStart: Boolean = false) {

    var types = HashSet<SingleInstanceFactory<*>>()
    val factories: HashMap<String, Factory<*>> = hashMapOf()
    val modules = HashSet<NamedQualifier>()

    fun register(mapping: String, factory: Factory<*>, allowOverride: Boolean = false) {
        // A repeated key goes to DefinitionErrors.throwDuplicateDefinition unless allowOverride is
        // true. When it is true, the new factory replaces the old one.
        if (!allowOverride && factories.containsKey(mapping)) {
            DefinitionErrors.throwDuplicateDefinition(factory, mapping)
        }
        factories[mapping] = factory
    }

    operator fun plus(module: ComponentModule): List<ComponentModule> {
        return listOf(this, module)
    }
}
