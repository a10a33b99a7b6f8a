/*
 * Models one training cycle with default go and rest values, a round count, a repeat count and a
 * map of exercises, all kept as decimal strings. When no exercises are given, the constructors
 * fill the map with one blank Ejercicio per round. calcularTotalTimeCiclo then looks those
 * exercises up by the keys ejercicio0, ejercicio1 and so on, and sums their values into totalTime,
 * falling back to the cycle's Go and Rest. The object moves between Android components as a
 * Parcelable and is also mapped by the Firebase Realtime Database, where @Exclude keeps
 * aceptarSugeridos and lastciclo out.
 */
package lorsanix.hiitmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Ciclo implements Parcelable {

    /**
     * Numeric values stay strings and are parsed with Integer.parseInt only where arithmetic needs
     * them, so a value that is not a decimal integer throws NumberFormatException there. totalTime
     * holds the last result of calcularTotalTimeCiclo.
     */
    private String id, nombre, Go, Rest, Rounds, totalTime = "0", pausa, marcadorTotal = "0";
    /**
     * Keys take the form ejercicio0 to ejercicioN-1, as the constructor generates them, and
     * calcularTotalTimeCiclo looks entries up by exactly those keys.
     */
    private Map<String, Ejercicio> ejercicios = new HashMap<>();//por default
    /**
     * Multiplies the time in calcularTotalTimeCiclo only when above zero; zero or a negative value
     * leaves the single-pass time.
     */
    private String repeticionesCiclo = "1";//por default
    /**
     * Neither this flag nor aceptarSugeridos is written to the parcel, so a Ciclo rebuilt from a
     * parcel has both false.
     */
    private Boolean lastciclo = false;
    @Exclude
    private Boolean aceptarSugeridos = false;

    @Exclude
    public Boolean getAceptarSugeridos() {
        return aceptarSugeridos;
    }

    @Exclude
    public void setAceptarSugeridos(Boolean aceptarSugeridos) {
        this.aceptarSugeridos = aceptarSugeridos;
    }

    public Ciclo() {
    }

    /**
     * Reads in the exact order writeToParcel writes: nine strings, an entry count, then for each
     * entry a key and six exercise strings ordered nombre, go, rest, mode, veces, intensidad. That
     * exercise order differs from Ejercicio's own parcel layout, so this reader and writeToParcel
     * must change together.
     */
    protected Ciclo(Parcel in) {
        id = in.readString();
        nombre = in.readString();
        Go = in.readString();
        Rest = in.readString();
        Rounds = in.readString();
        totalTime = in.readString();
        pausa = in.readString();
        marcadorTotal = in.readString();
        repeticionesCiclo = in.readString();
        int tamaño = in.readInt();
        Map<String, Ejercicio> ejerciciosMap = new HashMap<>();
        for (int i = 0; i < tamaño; i++) {
            String KEY = in.readString();
            Ejercicio objEjercicio = new Ejercicio();
            objEjercicio.setNombreEjercicio(in.readString());
            objEjercicio.setGoEjercicio(in.readString());
            objEjercicio.setRestEjercicio(in.readString());
            objEjercicio.setMode(in.readString());
            objEjercicio.setVeces(in.readString());
            objEjercicio.setIntensidad(in.readString());
            ejerciciosMap.put(KEY, objEjercicio);
        }
        setEjercicios(ejerciciosMap);


    }

    public static final Creator<Ciclo> CREATOR = new Creator<Ciclo>() {
        @Override
        public Ciclo createFromParcel(Parcel in) {
            return new Ciclo(in);
        }

        @Override
        public Ciclo[] newArray(int size) {
            return new Ciclo[size];
        }
    };

    public Map<String, Ejercicio> getEjercicios() {
        return ejercicios;
    }

    public void setEjercicios(Map<String, Ejercicio> ejercicios) {
        this.ejercicios = ejercicios;
    }

    /**
     * Two cycles match when Go, Rest and Rounds are equal strings and equalMaps accepts their
     * exercises; id, nombre, pausa, repeticionesCiclo and totalTime are not compared. A null
     * argument fails the instanceof test and gives false.
     */
    public boolean equals(Ciclo otherCiclo) {

        boolean equal = false;
        if (otherCiclo instanceof Ciclo) {

            if (this.getGo().equals(otherCiclo.getGo()) && this.getRest().equals(otherCiclo.getRest()) && this.getRounds().equals(otherCiclo.getRounds()) && equalMaps(getEjercicios(), otherCiclo.getEjercicios())) {
                equal = true;

            }

        }
        return equal;
    }

    /**
     * Maps of different size give false and two empty maps give true. Otherwise each key of the
     * first map is looked up in the second and compared on name, go and rest by string; the first
     * mismatch sets false and ends the loop. Mode, veces and intensidad are ignored, so two
     * exercises differing only in mode still match.
     */
    boolean equalMaps(Map<String, Ejercicio> ejercicios, Map<String, Ejercicio> ejercicios1) {
        boolean equalMaps = ejercicios.size() == ejercicios1.size();
        if (ejercicios.size() == ejercicios1.size()) {
            for (String key : ejercicios.keySet()) {
                if (ejercicios.get(key).getNombreEjercicio().toString().equals(ejercicios1.get(key).getNombreEjercicio().toString())) {
                    equalMaps = true;
                    if (ejercicios.get(key).getGoEjercicio().toString().equals(ejercicios1.get(key).getGoEjercicio().toString()) && ejercicios.get(key).getRestEjercicio().toString().equals(ejercicios1.get(key).getRestEjercicio().toString())) {
                        equalMaps = true;

                    } else {
                        equalMaps = false;
                        break;
                    }
                } else {
                    equalMaps = false;
                    break;

                }
            }
        }
        return equalMaps;
    }

    /**
     * Each value is a fresh Ejercicio built by the copy constructor, so editing the copy's
     * exercises leaves the source map untouched.
     */
    public static Map<String, Ejercicio> ejerciciosCopy(Map<String, Ejercicio> inputMap) {
        Map<String, Ejercicio> ejerciciosNew = new HashMap<>();
        for (Map.Entry<String, Ejercicio> entry : inputMap.entrySet()) {

            Ejercicio ejercicio = new Ejercicio(entry.getValue());
            ejerciciosNew.put(entry.getKey(), ejercicio);
        }

        return ejerciciosNew;
    }

    public Ciclo(String id, String nombre, String go, String rest, String rounds, String pausa, String repeticionesCiclo, Map<String, Ejercicio> ejercicios) {

        this.id = id;
        this.nombre = nombre;
        Go = go;
        Rest = rest;
        Rounds = rounds;
        this.pausa = pausa;
        this.repeticionesCiclo = repeticionesCiclo;

        // A null or empty map is replaced by Rounds blank exercises with an empty name and every
        // other field "0". Rounds "3" gives ejercicio0 to ejercicio2, and Rounds "0" an empty map.
        // A non-empty map is stored as given.
        if (ejercicios == null) {
            Map<String, Ejercicio> ejerciciosMap = new HashMap<>();
            for (int i = 0; i < Integer.parseInt(rounds); i++) {
                Ejercicio ej = new Ejercicio("", "0", "0", "0", "0", "0");
                ejerciciosMap.put("ejercicio" + i, ej);
            }
            this.ejercicios = ejerciciosMap;
        } else if (ejercicios.size() == 0) {
            Map<String, Ejercicio> ejerciciosMap = new HashMap<>();
            for (int i = 0; i < Integer.parseInt(rounds); i++) {
                Ejercicio ej = new Ejercicio("", "0", "0", "0", "0", "0");
                ejerciciosMap.put("ejercicio" + i, ej);
            }
            this.ejercicios = ejerciciosMap;
        } else {
            this.ejercicios = ejercicios;

        }
    }

    /**
     * The id is reset to "" and the exercises are deep-copied; totalTime and marcadorTotal keep
     * their "0" defaults and lastciclo stays false instead of being copied.
     */
    public Ciclo(Ciclo ciclo) {
        setId("");
        setNombre(ciclo.getNombre());
        setGo(ciclo.getGo());
        setRest(ciclo.getRest());
        setRounds(ciclo.getRounds());
        setPausa(ciclo.getPausa());
        setRepeticionesCiclo(ciclo.getRepeticionesCiclo());
        setEjercicios(ejerciciosCopy(ciclo.getEjercicios()));// hard extra copy!
        setAceptarSugeridos(ciclo.getAceptarSugeridos());
    }


    /**
     * Adds each exercise's go, using the cycle's Go where it is "0", plus rest after every
     * exercise but the last. A rest of "0" means the cycle's Rest and "-1" adds nothing. Example:
     * Go 20, Rest 10, repeticiones 2, ejercicio0 with go and rest "0", ejercicio1 with go 30 and
     * rest 5. Go sums to 50, rest counts only after ejercicio0 as 10, so totalTime is (50+10)*2 =
     * "120".
     */
    public void calcularTotalTimeCiclo() {
        int accGo = 0, accRest = 0;

        List<Ejercicio> listaEjerciciosOrdenada = new ArrayList<>();
        Map<String, Ejercicio> mapaEjerciciosOrdenada = new TreeMap<>(ejercicios);
        for (int i = 0; i < ejercicios.size(); i++) {
            if (mapaEjerciciosOrdenada.get("ejercicio" + i) == null) {
                listaEjerciciosOrdenada.add(mapaEjerciciosOrdenada.get("ejercicio" + 1));
            } else {
                listaEjerciciosOrdenada.add(mapaEjerciciosOrdenada.get("ejercicio" + i));
            }
        }
        // Position i here is the key number, so the last-exercise test skips the rest of the
        // highest-numbered key.
        for (int i = 0; i < listaEjerciciosOrdenada.size(); i++) {
            Ejercicio MyEjercicio = listaEjerciciosOrdenada.get(i);// forma ordenada segura!
            if ((!MyEjercicio.getGoEjercicio().equals("0"))) {
                accGo += Integer.parseInt((MyEjercicio.getGoEjercicio()));
            } else {
                accGo += Integer.parseInt(Go);
            }
            // no rest after the last exercise
            if ((i + 1) < ejercicios.size()) {
                if ((!MyEjercicio.getRestEjercicio().equals("0"))) {
                    if (!MyEjercicio.getRestEjercicio().equals("-1")) {
                        accRest += Integer.parseInt((MyEjercicio.getRestEjercicio()));
                    } else {
                        accRest += Integer.parseInt("0");//marca
                    }
                } else {
                    accRest += Integer.parseInt(Rest);
                }
            }
        }
        int respuesta = 0;
        respuesta = accGo + accRest;

        totalTime = "" + (Integer.parseInt(getRepeticionesCiclo()) > 0 ? respuesta * Integer.parseInt(getRepeticionesCiclo()) : respuesta);
    }

    @Exclude
    public Boolean getLastciclo() {
        return lastciclo;
    }

    @Exclude
    public void setLastciclo(Boolean lastciclo) {
        this.lastciclo = lastciclo;
    }

    public String getMarcadorTotal() {
        return marcadorTotal;
    }

    public void setMarcadorTotal(String marcadorTotal) {
        this.marcadorTotal = marcadorTotal;
    }


    public String getRepeticionesCiclo() {
        return repeticionesCiclo;
    }

    public void setRepeticionesCiclo(String repeticionesCiclo) {
        this.repeticionesCiclo = repeticionesCiclo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPausa() {
        return pausa;
    }

    public void setPausa(String pausa) {
        this.pausa = pausa;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getGo() {
        return Go;
    }

    public void setGo(String go) {
        Go = go;
    }

    public String getRest() {
        return Rest;
    }

    public void setRest(String rest) {
        Rest = rest;
    }

    public String getRounds() {
        return Rounds;
    }

    public void setRounds(String rounds) {
        Rounds = rounds;
    }

    public String getTotalTime() {
        return totalTime;
    }


    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The entry count is always written; with zero entries the loop is skipped and the reader
     * reads no entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nombre);
        dest.writeString(Go);
        dest.writeString(Rest);
        dest.writeString(Rounds);
        dest.writeString(totalTime);
        dest.writeString(pausa);
        dest.writeString(marcadorTotal);
        dest.writeString(repeticionesCiclo);
        int tamaño = ejercicios.size();
        dest.writeInt(tamaño);
        if (tamaño > 0) {
            for (Map.Entry<String, Ejercicio> entry : ejercicios.entrySet()) {
                dest.writeString(entry.getKey());
                Ejercicio objEjercicio = entry.getValue();
                dest.writeString(objEjercicio.getNombreEjercicio());
                dest.writeString(objEjercicio.getGoEjercicio());
                dest.writeString(objEjercicio.getRestEjercicio());
                dest.writeString(objEjercicio.getMode());
                dest.writeString(objEjercicio.getVeces());
                dest.writeString(objEjercicio.getIntensidad());
            }
        }
    }
}
