package unnamed;

/** Creates a new mutable instance of the given message type. */
public final class MutableInstanceConverter implements InstanceConverter {

    @Override
    public Object convert(Object source) {
        // source must be a GeneratedMessageLite, or this cast throws ClassCastException.
        return ((GeneratedMessageLite) source).dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }
}
