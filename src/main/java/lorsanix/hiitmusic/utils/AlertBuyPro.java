/*
 * Shows a title-less screen that promotes the paid edition. Its button opens the store listing of
 * the pro package. An optional "origen" extra in the launching intent chooses which of three
 * feature lines is drawn in bold.
 */
package lorsanix.hiitmusic.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lorsanix.hiitmusic.R;

public class AlertBuyPro extends AppCompatActivity {

    TextView txtcycles, txtplaylists, txtskips;


    public AlertBuyPro(){}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, because requesting it
        // after setContentView throws; that is why it comes before the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_buy_pro);

        txtcycles=(TextView)findViewById(R.id.txtcycles);
        txtplaylists=(TextView)findViewById( R.id.txtplaylists);
        txtskips=(TextView)findViewById(R.id.txtskips);


        Button btn_buypro = (Button) findViewById(R.id.btn_buypro);
        btn_buypro.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // If no installed app handles the market: URI, the ActivityNotFoundException is
                // caught and ignored, so the tap does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=lorsanix.hiitmusicpro")));

                } catch (ActivityNotFoundException anfe) {

                }

            }
        });


        String extra=getIntent().getStringExtra("origen");

        // Only the exact strings Ciclos, Playlists and SKIPs match. A missing extra or any other
        // value leaves all three lines in their normal style.
        if (extra!=null)
            switch (extra){
            case "Ciclos":
                txtcycles.setTypeface(null,Typeface.BOLD);
                break;
            case "Playlists":
                txtplaylists.setTypeface(null,Typeface.BOLD);
                break;
            case "SKIPs":
                txtskips.setTypeface(null,Typeface.BOLD);
        }
    }
}
