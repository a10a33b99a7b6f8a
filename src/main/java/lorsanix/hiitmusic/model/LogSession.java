/*
 * Records one workout session log: a name, a duration kept as a string, and a timestamp in epoch
 * milliseconds, for the Firebase Realtime Database and for parceling. The getters for id and
 * separador carry @Exclude, so those two values are not stored remotely. Only nombre, duracion and
 * date go into the parcel, so id and separador are lost when an instance passes through a Parcel.
 */
package lorsanix.hiitmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;

public class LogSession implements Parcelable {

    private String nombre;
    private String duracion;
    private Long date;
    private String id;
    private boolean separador; //solo local, su getter está excluido

    //region Get Set
    public LogSession() {
    }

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
    @Exclude
    public Boolean getSeparador() {
        return separador;
    }
    //endregion

    public LogSession(String nombre, String duracion) {
        this.nombre = nombre;
        this.duracion = duracion;
        // Stamps the session with the current time in milliseconds since the epoch.
        this.date =  System.currentTimeMillis();
    }

    /**
     * Takes a boxed date that may be null, but a null date cannot be parceled.
     */
    public LogSession(String nombre, String duracion, Long date) {
        this.nombre = nombre;
        this.duracion = duracion;
        this.date = date;
    }

    //region Parcelable
    protected LogSession(Parcel in) {
        nombre = in.readString();
        duracion = in.readString();
        date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nombre);
        dest.writeString(duracion);
        // Unboxes date, so writing throws a NullPointerException when date is null.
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
    //endregion
}
