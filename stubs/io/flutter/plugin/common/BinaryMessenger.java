// Stand-in for the Flutter engine's BinaryMessenger: messages pass as plain Java values, not bytes.
// The messenger is the Dart side; the example and the tests give one.
package io.flutter.plugin.common;

/**
 * Flutter's handlers here would be BinaryMessageHandler, not MethodCallHandler.
 */
public interface BinaryMessenger {

    /** A message to Dart: a MethodCall on a method channel, an event on an event channel. */
    void send(String channel, Object message);

    /** Dart's calls on the channel go to the handler from now on; null removes it. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
