/*
 * Holds one timed step of a workout: its seconds, kind, exercise name, next exercise, two counter
 * strings and two flags. It can be passed between Android components as a Parcelable. CronoUtils
 * builds these with the six-argument constructor and later fills in nextEjercicio and the flags.
 */
package lorsanix.hiitmusic.crono;

import android.os.Parcel;
import android.os.Parcelable;

public class Interval implements Parcelable {

    /**
     * The possible tipo values; CronoUtils compares them with equals.
     */
    public static final String MODOWARMUP = "warmup";
    public static final String MODOGO = "go";
    public static final String MODOPAUSA = "pausa";
    public static final String MODOREST = "rest";
    public static final String MODOCOOOLDOWN = "cooldown";
    /**
     * Full length in seconds, clamped by CronoUtils to 0..3599.
     */
    private int time;
    /**
     * Neither constructor sets it, so it is 0 until setTimeActual is called; it is carried through
     * parcels.
     */
    private int timeActual;
    private String tipo;
    private String ejercicio;
    private String nextEjercicio;    
    /**
     * CronoUtils stores the repetition counter here, such as "2/4", and the round counter in
     * repeticion.
     */
    private String round;
    private String repeticion;
    private boolean lastOfRound=false;  //Me marca el último ejercicio de la vuelta
    private boolean startOfLastRound=false;  //Me marca el comienzo de la última vuelta de las rutinas

    public Interval() {
        
    }

    public Interval(int time, String tipo, String ejercicio,String nextEjercicio, String round, String repeticion) {
        this.time = time;        
        this.tipo = tipo;
        this.ejercicio = ejercicio;
        this.nextEjercicio = nextEjercicio;
        this.round = round;
        this.repeticion = repeticion;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other assigns values to the wrong fields.
     */
    protected Interval(Parcel in) {
        time = in.readInt();
        timeActual = in.readInt();
        tipo = in.readString();
        ejercicio = in.readString();
        nextEjercicio = in.readString();
        round = in.readString();
        repeticion = in.readString();
        // Booleans travel as one byte each, where nonzero means true.
        lastOfRound = in.readByte() != 0;
        startOfLastRound = in.readByte() != 0;
    }

    /**
     * Android finds this field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Interval> CREATOR = new Creator<Interval>() {
        @Override
        public Interval createFromParcel(Parcel in) {
            return new Interval(in);
        }

        @Override
        public Interval[] newArray(int size) {
            return new Interval[size];
        }
    };

    public int getTime() {
        return time;
    }


    public int getTimeActual() {
        return timeActual;
    }

    public void setTimeActual(int timeActual) {
        this.timeActual = timeActual;
    }

    public String getTipo() {
        return tipo;
    }

    public String getEjercicio() {
        return ejercicio;
    }

    
    public String getRound() {
        return round;
    }

    public String getRepeticion() {
        return repeticion;
    }

    public String getNextEjercicio() {
        return nextEjercicio;
    }

    public void setNextEjercicio(String nextEjercicio) {
        this.nextEjercicio = nextEjercicio;
    }
    public boolean isLastOfRound() {
        return lastOfRound;
    }

    public void setLastOfRound(boolean lastOfRound) {
        this.lastOfRound = lastOfRound;
    }

    public boolean isStartOfLastRound() {
        return startOfLastRound;
    }

    public void setStartOfLastRound(boolean startOfLastRound) {
        this.startOfLastRound = startOfLastRound;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(time);
        dest.writeInt(timeActual);
        dest.writeString(tipo);
        dest.writeString(ejercicio);
        dest.writeString(nextEjercicio);
        dest.writeString(round);
        dest.writeString(repeticion);
        dest.writeByte((byte) (lastOfRound ? 1 : 0));
        dest.writeByte((byte) (startOfLastRound ? 1 : 0));
    }
    
}
