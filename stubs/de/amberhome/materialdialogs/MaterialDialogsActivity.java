// Stand-in for the MaterialDialogs B4A library's MaterialDialogsActivity: the activity base the dialogs are shown on.
package de.amberhome.materialdialogs;

public class MaterialDialogsActivity extends android.support.v7.app.AppCompatActivity {
}
