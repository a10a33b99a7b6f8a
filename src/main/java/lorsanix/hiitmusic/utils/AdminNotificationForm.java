/*
 * Collects a link text and a URL on a dialog-themed screen and, when both are filled and a user is
 * signed in, builds a "global" Notificacion, passes it to its saveNotificacionFS method and
 * closes. onCreate finds the views, and the button listener then checks the fields before calling
 * enviarNotificacionFS.
 */
package lorsanix.hiitmusic.utils;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Notificacion;

import java.util.ArrayList;

/**
 * @description Activity para crear una notificación global
 */
public class AdminNotificationForm extends AppCompatActivity {

    private EditText textItem;
    private EditText textUrl;
    private Button btAceptar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the window and the inflated layout use
        // the dialog theme that MyApp supplies.
        setTheme(((MyApp) getApplication()).getTemaDialog());
        overridePendingTransition(R.anim.scale_from_corner, R.anim.fade_out);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_notification_form);
        // initView must run before initEvent, because btAceptar is still null until it is found.
        initView();
        initEvent();
    }

    /**
     * Iniciamos las vistas
     */
    private void initView() {
        textItem = findViewById(R.id.text_item_form_admin);
        textUrl = findViewById(R.id.text_url_form_admin);
        btAceptar = findViewById(R.id.bt_aceptar_form_admin);
    }

    /**
     * Iniciamos los eventos de las vistas
     */
    private void initEvent() {
        btAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected, so a field holding only spaces passes
                // the check.
                if (!textItem.getText().toString().equals("") &&
                        !textUrl.getText().toString().equals(""))
                    enviarNotificacionFS(textItem.getText().toString(), textUrl.getText().toString());
                else
                    Toast.makeText(AdminNotificationForm.this, "campo vacio", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Enviamos la notificacion global a todos los usuarios
     */
    private void enviarNotificacionFS(String extraText, String extraUrl) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user the method does nothing: no toast, no save and no finish.
        if (firebaseUser != null) {
            Notificacion notificacion = new Notificacion();


            notificacion.setFecha(System.currentTimeMillis());
            notificacion.setTipo("global");
            notificacion.setExtraUrlText(extraText);
            notificacion.setExtraUrl(extraUrl);
            // The recipient list holds the single marker "all" rather than individual user ids.
            notificacion.setIdsDestinatarios(new ArrayList<String>(){{add("all");}});
            notificacion.saveNotificacionFS();
            Toast.makeText(this, "Notificacion creada" ,Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
