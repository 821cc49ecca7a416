/*
 * Named marker whose equality is by identity, with toString showing the name.
 */
package unnamed

class Phase(val name: String) {

    override fun toString(): String {
        return "Phase('$name')"
    }
}
