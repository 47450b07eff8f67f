/*
 * Starts the ad SDK with the given app ID and reports the result as an "init" event: the listener
 * sends "onSuccess" or "onError", and if init itself throws, the exception is logged and "onError"
 * is sent.
 */
package app.init;

import android.app.Application;

import com.tb.mob.TbManager;
import com.tb.mob.config.TbInitConfig;

import app.EventDispatcher;
import app.log.Logger;

public class SdkInitializer {

	public static void init(Application application, String appId) {
		try {
			TbManager.init(application, new TbInitConfig.Builder()
					.appId(appId)
					.build(), new TbManager.IsInitListener() {
				@Override
				public void onFail(String message) {
					EventDispatcher.send("init", "onError");
				}

				@Override
				public void onSuccess() {
					EventDispatcher.send("init", "onSuccess");
				}
			});
		} catch (Exception e) {
			Logger.log("init onFail:" + e.toString());
			EventDispatcher.send("init", "onError");
		}

	}

}
