/*
 * Models one timed step of a routine: its total time, a mutable current time, its tipo string, the
 * names of the current and next ejercicio and ciclo, round and repeticion labels, and two flags.
 * Instances travel between Android components as Parcelables. writeToParcel and the Parcel
 * constructor handle the same fields in the same order.
 */
package lorsanix.hiitmusic.presentation.newcrono;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The MODO constants are the tipo values this class defines; the constructor accepts any string
 * for tipo and does not check it against them.
 */
public class Interval implements Parcelable{
    //Constants
    public static final String MODOGO = "go";
    public static final String MODOPAUSA = "pausa";
    public static final String MODOREST = "rest";
    public static final String MODOCOOOLDOWN = "cooldown";
    public static final String MODOWARMUP = "warmup";
    public static final String MODOFINISH = "finish";

    /**
     * Set only by the constructors; there is no setter.
     */
    private int time;
    /**
     * Stays 0 until setTimeActual is called, since neither constructor sets it from its arguments.
     * It is parcelled along with time.
     */
    private int timeActual;
    private String tipo;
    private String ejercicio;
    private String nextEjercicio;
    private String cicloName;
    private String nextCicloName;
    private String round;
    private String repeticion;

    private boolean lastOfRound = false;//true cuando llega al final de una fase
    private boolean startOfLastRound = false;
    /**
     * Public, and not written to the parcel, so an instance rebuilt from a Parcel has it back at
     * 0.
     */
    public Long rutinaTotaltimeInStartInterval = Long.valueOf(0);

    /**
     * Leaves every string null and time at 0.
     */
    public Interval(){

    }

    /**
     * Parameters map by position: i to time, n to tipo, eje to ejercicio, ejeNext to
     * nextEjercicio, cicloN to cicloName, cicloNext to nextCicloName, roun to round and repe to
     * repeticion. Both flags start false.
     */
    public Interval(int i, String n, String eje, String ejeNext,
                    String cicloN, String cicloNext, String roun, String repe) {
        time = i;
        tipo = n;
        ejercicio = eje;
        nextEjercicio = ejeNext;
        cicloName = cicloN;
        nextCicloName = cicloNext;
        round = roun;
        repeticion = repe;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other would shift every later value.
     */
    protected Interval(Parcel in) {
        time = in.readInt();
        timeActual = in.readInt();
        tipo = in.readString();
        ejercicio = in.readString();
        nextEjercicio = in.readString();
        cicloName = in.readString();
        nextCicloName = in.readString();
        round = in.readString();
        repeticion = in.readString();
        // Each flag comes back as a byte, where nonzero means true.
        lastOfRound = in.readByte() != 0;
        startOfLastRound = in.readByte() != 0;

    }

    /**
     * Lets the Parcel framework rebuild single instances and arrays.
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

    public String getCicloName() {
        return cicloName;
    }

    public void setCicloName(String cicloName) {
        this.cicloName = cicloName;
    }

    public String getNextCicloName() {
        return nextCicloName;
    }

    public void setNextCicloName(String nextCicloName) {
        this.nextCicloName = nextCicloName;
    }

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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(time);
        dest.writeInt(timeActual);
        dest.writeString(tipo);
        dest.writeString(ejercicio);
        dest.writeString(nextEjercicio);
        dest.writeString(cicloName);
        dest.writeString(nextCicloName);
        dest.writeString(round);
        dest.writeString(repeticion);
        // Booleans go out as single bytes, 1 for true and 0 for false, matching the reads in the
        // Parcel constructor.
        dest.writeByte((byte) (lastOfRound ? 1 : 0));
        dest.writeByte((byte) (startOfLastRound ? 1 : 0));
    }
}
