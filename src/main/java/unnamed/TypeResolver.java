/*
 * Contract for parsing names and type arguments from strings, resolving a name to a result, and
 * describing, hashing and comparing type symbols.
 */
package unnamed;

public interface TypeResolver {
    TypeArgument[] parseArguments(String str);

    Name parseName(String str);

    TypeResult resolveType(Name name, String str);

    String describe(TypeSymbol type);

    int hashOf(TypeSymbol type);

    boolean isEqual(TypeSymbol left, TypeSymbol right);
}
