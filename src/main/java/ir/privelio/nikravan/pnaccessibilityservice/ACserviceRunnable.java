/*
 * Wraps one accessibility event so that run, on whatever thread executes it, calls BA.Log, shows a
 * long toast and then passes the event to ACservice.start.
 */
package ir.privelio.nikravan.pnaccessibilityservice;

import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

class ACserviceRunnable implements Runnable {
    /**
     * Both fields are set once in the constructor and only read in run.
     */
    final ACservice service;
     final AccessibilityEvent accessibilityEvent;

    ACserviceRunnable(ACservice cservice, AccessibilityEvent event) {
        service=cservice;
        accessibilityEvent=event;
    }

    @Override
    public void run() {
        BA.Log("aa");
        Toast.makeText(service.getApplicationContext(),"test",Toast.LENGTH_LONG).show();
        service.start(accessibilityEvent);
    }
}
