/*
 * Records one session log entry with a name, a duration string and a timestamp in epoch
 * milliseconds, and passes it between Android components as a Parcelable. The id and separador
 * getters carry the Realtime Database @Exclude, so they stay out of the stored record. Neither
 * value is parceled, so after unparceling id is null and separador is false.
 */
package lorsanix.hiitmusic.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;

public class LogSession implements Parcelable {
    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    private String nombre;
    private String duracion;
    private String id;

    @Exclude
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSeparador(boolean separador) {
        this.separador = separador;
    }

    /**
     * Boxes the primitive field, so this getter never returns null and gives false by default.
     */
    @Exclude
    public Boolean getSeparador() {
        return separador;
    }

    private boolean separador;

    private Long date;

    public LogSession() {
    }

    /**
     * Stamps the entry with the current wall-clock time in milliseconds.
     */
    public LogSession(String nombre, String duracion) {
        this.nombre = nombre;
        this.duracion = duracion;
        date = System.currentTimeMillis();
    }

    public LogSession(String nombre, String duracion, Long fecha) {
        this.nombre = nombre;
        this.duracion = duracion;
        date = fecha;
    }

    protected LogSession(Parcel in) {
        nombre = in.readString();
        duracion = in.readString();
        // readLong returns a primitive that is auto-boxed, and no null marker is written, so date
        // is non-null after unparceling.
        date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nombre);
        dest.writeString(duracion);
        // date is unboxed here, so it must be set before parceling; the no-argument constructor
        // leaves it null, and a NullPointerException would follow.
        dest.writeLong(date);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogSession> CREATOR = new Creator<LogSession>() {
        @Override
        public LogSession createFromParcel(Parcel in) {
            return new LogSession(in);
        }

        @Override
        public LogSession[] newArray(int size) {
            return new LogSession[size];
        }
    };
}
