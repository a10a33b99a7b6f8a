/*
 * Describes a notification stored in the Firestore notificaciones collection. It holds a
 * timestamp, the recipient ids, a type string, and optional extras about a user, a routine or a
 * link. The extras default to empty strings and the recipient list to an empty list, so unused
 * fields are stored as empty values rather than as null. Everything marked @Exclude stays local,
 * including the type constants and the nuevo read flag. saveNotificacionFS maps the object's
 * current getters into a new document that Firestore creates with its own generated id.
 */
package lorsanix.hiitmusic.model;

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
     * setIdsDestinatarios replaces this list reference rather than copying its contents.
     */
    private List<String> idsDestinatarios = new ArrayList<>();
    private String tipo; //ver tipos abajo
    private String extraUsuarioId = "";
    private String extraUsuarioNick = "";
    private String extraRutinaId = "";
    private String extraRutinaNombre = "";
    private String extraUrl = "";
    private String extraUrlText = "";
    /**
     * Not stored, so an object read back from Firestore reports false until setNuevo is called.
     */
    @Exclude private boolean nuevo; //si es una notificación NUEVA o leída

    @Exclude public final String TIPOCOMENTARIO = "comentario";
    @Exclude public final String TIPOFOLLOW = "follow";
    @Exclude public final String TIPONEWRUTINA = "newrutina";
    @Exclude public final String TIPOGLOBAL = "global";

    //region Get/Set o requiered empty constructor
    public Notificacion() {
    }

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

    public void setIdsDestinatarios(List<String> idsDestinatarios) {
        this.idsDestinatarios = idsDestinatarios;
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

    public @Exclude
    boolean isNuevo() {
        return nuevo;
    }

    public @Exclude
    void setNuevo(boolean nuevo) {
        this.nuevo = nuevo;
    }

    //endregion

    public void saveNotificacionFS() {
        // add() stores a snapshot of the getters at call time, so later changes to this object do
        // not reach the document. The write is asynchronous, and both listeners do nothing, so
        // callers learn nothing about the outcome.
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
