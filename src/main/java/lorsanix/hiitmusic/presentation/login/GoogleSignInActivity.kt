/*
 * Screen with a Google button and a skip button, started for a result. Success sets OK with the
 * response intent. Skip, or a failed sign-in, finishes without a result, which the caller receives
 * as cancelled.
 */
package lorsanix.hiitmusic.presentation.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import lorsanix.hiitmusic.databinding.ActivityChooserBinding

/**
 * Google sign-in, started by Options for a result: OK with the sign-in response when the user
 * signed in, cancelled when they skip.
 */
class GoogleSignInActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChooserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingLogin.visibility = View.GONE

        // Finishing with no result set reaches the caller as cancelled.
        binding.btnSkip.setOnClickListener { finish() }
        binding.btnGoogle.setOnClickListener {
            // The spinner stays on until the sign-in task completes and the activity finishes.
            binding.loadingLogin.visibility = View.VISIBLE
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(null, null))
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) setResult(Activity.RESULT_OK, IdpResponse().toIntent())
                    // Runs on success and on failure, so the screen always closes once the task
                    // ends.
                    finish()
                }
        }
    }
}
