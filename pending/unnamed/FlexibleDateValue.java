/*
 * Date value that adds no behavior and only forwards a string or a Date to BaseDateValue's
 * constructors.
 */
package unnamed;

import java.util.Date;

public class FlexibleDateValue extends BaseDateValue
{
    public FlexibleDateValue( String wrappedValue )
    {
        super( wrappedValue );
    }

    
    public FlexibleDateValue( Date date )
    {
        super( date );
    }
}
