/*
 * Builds a fixed chain of Name OIDs, each derived from the previous one with branch.
 */
package unnamed;

/**
 * OID constants.
 */
public class OidConstants
{
    public static final Name baseOid = new Name( "1.3.6.1.4.1.3029" );
    public static final Name subtreeOid = baseOid.branch( "1" ).branch( "5" );
    public static final Name leafOid = subtreeOid.branch( "1" );
}
