/*
 * Hosts OptionsFragment in a Hilt-injected activity with slide and fade transitions. On finish it
 * reports RESULT_OK and reopens MainActivity if the application says it is not running.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MainActivity;
import lorsanix.hiitmusic.application.MyApp;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.hilt.android.AndroidEntryPoint;
import lorsanix.hiitmusic.presentation.menu.options.OptionsFragment;

@AndroidEntryPoint(AppCompatActivity.class)
public class OptionsActivity extends Hilt_OptionsActivity {

    FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(((MyApp) this.getApplication()).getTema());
        overridePendingTransition(R.anim.right_to_left_in, R.anim.fade_out);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_contenedor);

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, so adding it again would duplicate it.
        if (savedInstanceState == null) {
           fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .add(R.id.menu_container_view, new OptionsFragment(), "0")
                    .commit();
        }




    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);

       // The running flag is set before MainActivity starts, so the application state reflects it
       // at once.
       if(!((MyApp) OptionsActivity.this.getApplication()).isMainActivityRunning()){
           ((MyApp) OptionsActivity.this.getApplication()).setMainActivityRunning(true);
            startActivity(new Intent(this, MainActivity.class));
       }

        super.finish();
        // Exit animation is applied after super.finish so it replaces the default close
        // transition.
        overridePendingTransition(R.anim.fade_in_main,R.anim.left_to_right_out);
    }


}
