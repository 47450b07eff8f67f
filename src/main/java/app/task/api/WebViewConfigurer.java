/*
 * Abstract hook whose subclasses apply their own setup to a WebView.
 */
package app.task.api;

import android.webkit.WebView;

public abstract class WebViewConfigurer {

    public abstract void setup(WebView webView);

}
