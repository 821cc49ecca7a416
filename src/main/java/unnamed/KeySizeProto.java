/*
 * Protobuf-lite message holding one int field, keySize, as field 1. The protobuf runtime reaches
 * it through dynamicMethod, which creates instances and builders, supplies schema info and lazily
 * builds one shared parser. The Builder changes its wrapped message only after copyOnWrite. A
 * default instance is registered with the runtime when the class loads.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeySizeProto extends
    GeneratedMessageLite<KeySizeProto, KeySizeProto.Builder> implements MessageLiteOrBuilder {
  public static final int KEY_SIZE_FIELD_NUMBER = 1;
  private int keySize_;
  public int getKeySize() {
    return keySize_;
  }
  public final void setKeySize(int value) {
    
    keySize_ = value;
  }
  public static KeySizeProto parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Parses the bytes with the default instance as the prototype; malformed input raises
    // InvalidProtocolBufferException.
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeySizeProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names the Java field that backs the message's single field.
          Object[] objects = new Object[] {
            "keySize_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<KeySizeProto> parser = PARSER;
        // Double-checked locking: the volatile read skips the lock once a parser exists, and the
        // second read inside the lock stops two threads from each building one.
        if (parser == null) {
          synchronized (KeySizeProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<KeySizeProto>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports the message as initialized, so the set case below has nothing to record.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }
  public static final class Builder
  extends GeneratedMessageLite.Builder<KeySizeProto, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(KeySizeProto.getDefaultInstance());
    }
    public Builder setKeySize(int value) {
      // Copies the wrapped message first if it may already be shared, so messages built earlier
      // are not changed.
      copyOnWrite();
      unnamed.KeySizeProto.setKeySizeOf(
          instance, value);
      return this;
    }
  }
  private static final KeySizeProto DEFAULT_INSTANCE;
  static {
    KeySizeProto defaultInstance = new KeySizeProto();
    DEFAULT_INSTANCE = defaultInstance;
    // Registering the default instance lets the runtime find it by class, for example when
    // parsing.
    GeneratedMessageLite.registerDefaultInstance(KeySizeProto.class, defaultInstance);
  }
  public static KeySizeProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static void setKeySizeOf(
      KeySizeProto message,
      int value) { message.setKeySize(value); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  private static volatile Parser<KeySizeProto> PARSER;
}
