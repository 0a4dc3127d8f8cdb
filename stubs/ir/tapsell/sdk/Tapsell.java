// Stand-in for the Tapsell ad SDK that the tabighat class shows its ads through. There is no ad network here: every
// request and every show reports <event>_onnoadavailable(zoneId), so no ad is ever shown.
package ir.tapsell.sdk;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class Tapsell {
    private BA ba;
    private String noAd;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        noAd = eventName.toLowerCase(BA.cul) + "_onnoadavailable";
    }

    /** Asks for a banner of the zone to fill container. */
    public void RequestBanner(String zoneId, ViewGroup container) {
        ba.raiseEventFromUI(this, noAd, zoneId);
    }

    /** Asks for a full-screen ad of the zone, to be shown with ShowAd. */
    public void RequestAd(String zoneId) {
        ba.raiseEventFromUI(this, noAd, zoneId);
    }

    public void ShowAd(String zoneId) {
        ba.raiseEventFromUI(this, noAd, zoneId);
    }
}
