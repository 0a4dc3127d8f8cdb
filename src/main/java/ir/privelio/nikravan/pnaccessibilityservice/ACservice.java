/*
 * Forwards each accessibility event to a service the app names itself. For every event, start
 * looks up the class named by the string resource service_name and starts that service, passing
 * the event's class name and package name as extras. The nested OnAppOpen interface is implemented
 * by the listener class in this package.
 */
package ir.privelio.nikravan.pnaccessibilityservice;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import anywheresoftware.b4a.BA;

@BA.ShortName("ACservice")
public class ACservice extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        start(event);

    }

    /**
     * The class name is the app's package name, a dot, then service_name lowercased and trimmed;
     * e.g. package com.example with resource "Service " gives com.example.service. A
     * ClassNotFoundException is only printed, and serviceClass stays null.
     */
    public void start(AccessibilityEvent event) {
        String service = getStringResourceByName("service_name");
        Class<?> serviceClass = null;
        try {
            serviceClass = Class.forName(this.getBaseContext().getPackageName() + "." + service.toLowerCase().trim());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Intent serviceIntent = new Intent(this.getBaseContext(), serviceClass);
        // Both extras are put as the CharSequence values the event returns, not as Strings.
        serviceIntent.putExtra("ClassName", event.getClassName());
        serviceIntent.putExtra("PackageName", event.getPackageName());

        this.getBaseContext().startService(serviceIntent);
    }

    @Override
    public void onInterrupt() {

    }
    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
    }

    //Method for getting values from strings.xml
    private String getStringResourceByName(String aString) {
        // The resource id is looked up by name in the app's own package, and getString returns
        // that resource's text.
        String packageName = this.getBaseContext().getPackageName();
        int resId = this.getResources().getIdentifier(aString, "string", packageName);
        return this.getString(resId);
    }

    public interface OnAppOpen {
        public void OnAppOpened2(String packagename);
    }

}
