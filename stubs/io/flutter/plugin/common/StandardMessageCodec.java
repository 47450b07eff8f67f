// Stand-in for the Flutter engine's StandardMessageCodec: values are not encoded here.
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
