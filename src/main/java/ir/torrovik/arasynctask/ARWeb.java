/*
 * Creates a WebView on the application context and evaluates an empty script with a callback that
 * ignores the result; nothing is stored.
 */
package ir.torrovik.arasynctask;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class ARWeb {
    public ARWeb(){
        WebView w = new WebView(BA.applicationContext);
       w.evaluateJavascript("", new ValueCallback<String>() {
           @Override
           public void onReceiveValue(String value) {

           }
       });

    }
}
