/*
 * Models a notification for a list of recipient user ids, with a type string and extra fields
 * about a user, a routine and a link. saveNotificacionFS stores the whole object as a new document
 * in the notificaciones collection. Firestore builds that document from the getters and from the
 * public fields not marked @Exclude. The TIPO constants and the nuevo flag carry @Exclude, so they
 * are kept out of the document. Adding a document does not fill in the object's own id field.
 */
package lorsanix.hiitmusic.domain.model;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

public class Notificacion {

    private String id;
    private Long fecha;
    /**
     * Starts as an empty list for the no-argument constructor; the setter and the four-argument
     * constructor store the list passed to them directly, without copying it.
     */
    private List<String> idsDestinatarios = new ArrayList();
    private String tipo;
    private String extraUsuarioId = "";
    private String extraUsuarioNick = "";
    private String extraRutinaId = "";
    private String extraRutinaNombre = "";
    private String extraUrl = "";
    private String extraUrlText = "";
    @Exclude
    private boolean nuevo;
    @Exclude
    public final String TIPOCOMENTARIO = "comentario";
    @Exclude
    public final String TIPOFOLLOW = "follow";
    @Exclude
    public final String TIPONEWRUTINA = "newrutina";
    @Exclude
    public final String TIPOGLOBAL = "global";

    public Notificacion() {
    }

    /**
     * Takes a raw ArrayList, so the element types are not checked at compile time; the extra
     * fields keep their initial values.
     */
    public Notificacion(String id, Long fecha, ArrayList idsDestinatarios, String tipo) {
        this.fecha = fecha;
        this.idsDestinatarios = idsDestinatarios;
        this.tipo = tipo;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getFecha() {
        return fecha;
    }

    public void setFecha(Long fecha) {
        this.fecha = fecha;
    }

    public List<String> getIdsDestinatarios() {
        return idsDestinatarios;
    }

    public void setIdsDestinatarios(List<String> ids) {
        this.idsDestinatarios = ids;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getExtraUsuarioId() {
        return extraUsuarioId;
    }

    public void setExtraUsuarioId(String extraUsuarioId) {
        this.extraUsuarioId = extraUsuarioId;
    }

    public String getExtraUsuarioNick() {
        return extraUsuarioNick;
    }

    public void setExtraUsuarioNick(String extraUsuarioNick) {
        this.extraUsuarioNick = extraUsuarioNick;
    }

    public String getExtraRutinaId() {
        return extraRutinaId;
    }

    public void setExtraRutinaId(String extraRutinaId) {
        this.extraRutinaId = extraRutinaId;
    }

    public String getExtraRutinaNombre() {
        return extraRutinaNombre;
    }

    public void setExtraRutinaNombre(String extraRutinaNombre) {
        this.extraRutinaNombre = extraRutinaNombre;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }

    public String getExtraUrlText() {
        return extraUrlText;
    }

    public void setExtraUrlText(String extraUrlText) {
        this.extraUrlText = extraUrlText;
    }

    @Exclude
    public boolean isNuevo() {
        return nuevo;
    }

    @Exclude
    public void setNuevo(boolean nuevo) {
        this.nuevo = nuevo;
    }

    public void saveNotificacionFS() {
        FirebaseFirestore.getInstance().collection("notificaciones")
                .add(this)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

}
