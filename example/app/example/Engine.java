/*
 * Serves as the Dart side and the messenger at once: the plugin's channels put their handlers into
 * a map through setMessageHandler, call runs the handler for a channel with a Result that records
 * its answer, and everything the plugin sends toward Dart is appended to messages. Work posted to
 * the main looper, such as layout, exposure callbacks and timed closes, runs when idle advances
 * it, so createView and clickAndCloseDialogs idle right after acting.
 */
package app.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.AdvertPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * Plays the Flutter engine and the Dart side under Robolectric: it attaches AdvertPlugin to an
 * activity, listens on the event channel, calls the plugin's channels and keeps each message that
 * reaches Dart as "channel method argument" or "channel event".
 */
public class Engine implements BinaryMessenger {
	public final List<String> messages = new ArrayList<>();
	public final PlatformViewRegistry registry = new PlatformViewRegistry();
	/**
	 * setup() creates, starts and resumes the activity, so its content frame exists before any
	 * view is added.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
	private final boolean print;

	public Engine(boolean print) {
		this.print = print;
		AdvertPlugin plugin = new AdvertPlugin();
		// Attaching to the engine must come first: it fills handlers and registry, and the plugin
		// keeps the binding that the activity attach reads.
		plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(activity.getApplication(), this, registry));
		plugin.onAttachedToActivity(() -> activity);
		// Opens the event sink; events the plugin sends before this are not recorded.
		call("cn.xg.advert/event", "listen", null);
	}

	@Override
	public void send(String channel, Object message) {
		// Example: an event gives "cn.xg.advert/event {init=onSuccess}", and a MethodCall gives
		// "cn.xg.advert/SplashAdView_1 onShow null".
		String line = channel + " " + (message instanceof MethodCall
				? ((MethodCall) message).method + " " + ((MethodCall) message).arguments : message);
		messages.add(line);
		if (print) {
			System.out.println(line);
		}
	}

	@Override
	public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
		if (handler == null) {
			handlers.remove(channel);
		} else {
			handlers.put(channel, handler);
		}
	}

	/** Calls the method as Dart would and returns the plugin's answer. */
	public String call(String channel, String method, Object arguments) {
		String[] answer = new String[1];
		// The handler runs synchronously, so the answer is read right after; the channel needs a
		// registered handler, and an answer given only later leaves null.
		handlers.get(channel).onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
			@Override
			public void success(Object result) {
				answer[0] = "success " + result;
			}

			@Override
			public void notImplemented() {
				answer[0] = "notImplemented";
			}
		});
		if (print) {
			System.out.println(channel + " " + method + " -> " + answer[0]);
		}
		return answer[0];
	}

	/** Makes the view through its registered factory and puts it into the activity, laid out. */
	public ViewGroup createView(String viewType, int viewId, Map<String, Object> args) {
		View view = registry.getFactories().get(viewType).create(activity, viewId, args).getView();
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
		// Runs the work already due, layout included, without moving the clock.
		idle(Duration.ZERO);
		return (ViewGroup) view;
	}

	/** Clicks the ad of each dialog shown, then closes the dialog. */
	public void clickAndCloseDialogs() {
		// Each dialog's ad is the first child of its content frame; clicking it fires the ad's
		// click, and dismiss fires its close.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
			dialog.dismiss();
		}
		idle(Duration.ZERO);
	}

	public void idle(Duration time) {
		// Moves the main looper's clock forward by time and runs every task due by then.
		shadowOf(getMainLooper()).idleFor(time);
	}
}
