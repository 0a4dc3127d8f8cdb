/*
 * Implements ACservice.OnAppOpen by passing each reported package name to BA.Log. The constructor
 * stores the owning PNAccessibilityService.
 */
package ir.privelio.nikravan.pnaccessibilityservice;

import anywheresoftware.b4a.BA;

class PNAccessibilityServiceListener implements ACservice.OnAppOpen{
    final PNAccessibilityService service;

    PNAccessibilityServiceListener(PNAccessibilityService service) {
        this.service=service;
    }

    @Override
    public void OnAppOpened2(String packagename) {
        BA.Log(packagename);
    }
}
