/*
 * Holds the sink in a static field, so any code can send without a reference to the handler, and a
 * later listen replaces the earlier sink.
 */
package app;

import java.util.Collections;

import io.flutter.plugin.common.EventChannel;

/**
 * Stream handler of "cn.xg.advert/event": each ad's result reaches Dart as the map {key: value}.
 * Events sent before Dart listens are dropped.
 */
public class EventDispatcher implements EventChannel.StreamHandler {
	private static EventChannel.EventSink sink;

	public static void send(String key, Object value) {
		if (sink != null) {
			sink.success(Collections.singletonMap(key, value));
		}
	}

	@Override
	public void onListen(Object arguments, EventChannel.EventSink events) {
		sink = events;
	}

	@Override
	public void onCancel(Object arguments) {
		sink = null;
	}
}
