/*
 * Forwards straight to GoogleSignInActivity and finishes itself, so pressing back on the sign-in
 * screen does not return here.
 */
package lorsanix.hiitmusic.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lorsanix.hiitmusic.presentation.login.GoogleSignInActivity;

public class SplashActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, GoogleSignInActivity.class));

        finish();

    }

}
