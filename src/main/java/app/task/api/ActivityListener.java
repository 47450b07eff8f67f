/*
 * Callback that is handed an Activity through onAttach.
 */
package app.task.api;

import android.app.Activity;

public interface ActivityListener {

    void onAttach(Activity activity);
}
