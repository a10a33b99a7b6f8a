/*
 * Hosts SettingsFragment in a container, themed from the application and using slide-in and
 * slide-out transitions on open and close.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MyApp;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;
import lorsanix.hiitmusic.presentation.menu.settings.SettingsFragment;

@AndroidEntryPoint(AppCompatActivity.class)
public class SettingsActivity extends Hilt_SettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate so views inflate with this theme.
        setTheme(((MyApp) this.getApplication()).getTema());
        overridePendingTransition(R.anim.right_to_left_in, R.anim.fade_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_contenedor);
        if (savedInstanceState == null) {
            // Added only on first creation; after recreation the fragment manager restores the
            // existing fragment, so adding it again would duplicate it.
            getSupportFragmentManager().beginTransaction().add(R.id.settings_container_view, new SettingsFragment(), "0").commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in_main, R.anim.left_to_right_out);
    }
}
