// Stand-in for MaterialDrawer's AccountHeader: its built Result is the header view shown on top of the drawer.
package com.mikepenz.materialdrawer.accountswitcher;

import android.view.View;

public class AccountHeader {
    public static class Result {
        private final View view;

        public Result(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
