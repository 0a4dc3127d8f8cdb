package ir.torrovik.arasynctask;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Builds a WebView and evaluates an empty script whose callback ignores the result.
 */
public class ARWeb {
    public ARWeb(){
        WebView w = new WebView(null);
       w.evaluateJavascript("", new ValueCallback<String>() {
           @Override
           public void onReceiveValue(String value) {

           }
       });

    }
}
