/*
 * Receives NetworkClient.get results on the main thread.
 */
package app.network;

import java.util.Map;

public interface ResultCallback {
    void onResponse(Map<String, Object> result);
    void onFailure(int code, String errMsg);
}
