/*
 * Public subclass that forwards its string constructor argument to the base class.
 */
package unnamed;

public class StringBackedRequest extends BaseStringRequest {

    public StringBackedRequest(final String value) {
        super(value);
    }
}
