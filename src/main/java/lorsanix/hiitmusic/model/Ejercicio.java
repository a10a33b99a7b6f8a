/*
 * Holds one exercise of a cycle, with a name, a count, go and rest values for this exercise, a
 * mode, an intensity and a hint text, all as strings. It travels as a Parcelable, and Ciclo copies
 * these values and also writes them into parcels itself.
 */
package lorsanix.hiitmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Ejercicio implements Parcelable {
    private String nombreEjercicio;
    private String veces;
    /**
     * "0" here means the exercise takes the cycle's Go or Rest in Ciclo.calcularTotalTimeCiclo.
     */
    private String goEjercicio = "0";
    private String restEjercicio = "0";
    private String mode;
    private  String intensidad;

    /**
     * Not written to the parcel and not copied by the copy constructor, so it comes back as "".
     */
    private String hintText="";

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getIntensidad() {
        return intensidad;
    }

    public void setIntensidad(String intensidad) {
        this.intensidad = intensidad;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getNombreEjercicio() {
        return nombreEjercicio;
    }

    public void setNombreEjercicio(String nombreEjercicio) {
        this.nombreEjercicio = nombreEjercicio;
    }

    public String getVeces() {
        return veces;
    }

    public void setVeces(String veces) {
        this.veces = veces;
    }

    public String getGoEjercicio() {
        return goEjercicio;
    }

    public void setGoEjercicio(String goEjercicio) {
        this.goEjercicio = goEjercicio;
    }

    public String getRestEjercicio() {
        return restEjercicio;
    }

    public void setRestEjercicio(String restEjercicio) {
        this.restEjercicio = restEjercicio;
    }

    public Ejercicio() {
    }

    /**
     * Reads nombre, veces, go, rest, mode and intensidad, the order writeToParcel below uses;
     * Ciclo and Evento write exercises in a different order of their own.
     */
    protected Ejercicio(Parcel in) {
        nombreEjercicio = in.readString();
        veces = in.readString();
        goEjercicio = in.readString();
        restEjercicio = in.readString();
        mode = in.readString();
        intensidad = in.readString();
    }

    public static final Creator<Ejercicio> CREATOR = new Creator<Ejercicio>() {
        @Override
        public Ejercicio createFromParcel(Parcel in) {
            return new Ejercicio(in);
        }

        @Override
        public Ejercicio[] newArray(int size) {
            return new Ejercicio[size];
        }
    };

    //hard extra copy!
    public Ejercicio(Ejercicio ejercicio) {
        // Copies the six parceled fields into a new object, so the copy can be edited without
        // touching the source.
        setNombreEjercicio(ejercicio.getNombreEjercicio());
        setVeces(ejercicio.getVeces());
        setGoEjercicio(ejercicio.getGoEjercicio());
        setRestEjercicio(ejercicio.getRestEjercicio());
        setMode(ejercicio.getMode());
        setIntensidad(ejercicio.getIntensidad());
    }

    /**
     * Arguments follow the field order, not the parcel order; Ciclo calls this with ("", "0", "0",
     * "0", "0", "0") for a blank exercise.
     */
    public Ejercicio(String nombreEjercicio, String veces, String goEjercicio, String restEjercicio, String mode, String intensidad) {
        this.nombreEjercicio = nombreEjercicio;
        this.veces = veces;
        this.goEjercicio = goEjercicio;
        this.restEjercicio = restEjercicio;
        this.mode = mode;
        this.intensidad = intensidad;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nombreEjercicio);
        dest.writeString(veces);
        dest.writeString(goEjercicio);
        dest.writeString(restEjercicio);
        dest.writeString(mode);
        dest.writeString(intensidad);
    }
}
