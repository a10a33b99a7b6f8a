package lorsanix.hiitmusic.utils

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import lorsanix.hiitmusic.databinding.AlertShuchuBinding

/** The ShuChu promotion, shown like AlertBuyPro; "origen" says which screen opened it. */
class AlertShuChu : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val binding = AlertShuchuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Closes without setting any result.
        binding.btnSkip.setOnClickListener { finish() }
    }
}
