/*
 * Concrete request whose copy() returns a new instance built through the copy constructor.
 */
package unnamed;

public final class CopyableRequest extends BaseCopyableRequest {
    public CopyableRequest() {}

    public CopyableRequest(final CopyableRequest toCopy) {
        super(toCopy);
    }

    @Override
    public Copyable copy() {
        return new CopyableRequest(this);
    }
}
