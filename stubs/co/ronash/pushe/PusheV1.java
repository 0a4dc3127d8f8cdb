// Stand-in for the Pushe push-notification B4A library: there is no push service here, so it registers nothing.
package co.ronash.pushe;

import anywheresoftware.b4a.BA;

public class PusheV1 {
    public void initialize(BA ba) {
        BA.LogInfo("Pushe: no push service in this build; not registered.");
    }
}
