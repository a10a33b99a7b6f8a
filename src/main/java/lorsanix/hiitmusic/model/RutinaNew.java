/*
 * Models a workout routine as a map of cycles keyed "ciclo0", "ciclo1" and so on, each holding
 * exercises keyed "ejercicio0" onward, with totals kept as numeric strings.
 * calcularTiempoTotalRutina and calcularTotalRepeticionesCiclo derive the totals from the cycles,
 * and getTipo reclassifies the routine on every call. setCompartidaToNew copies a shared routine
 * back into this form. Parcel support writes the whole cycle and exercise tree by hand. List
 * reordering is staged with changePosition and then written to Firebase Realtime Database by
 * updatePosition.
 */
package lorsanix.hiitmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class RutinaNew implements Parcelable {
    /**
     * Builds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RutinaNew> CREATOR = new Parcelable.Creator<RutinaNew>() {
        @Override
        public RutinaNew createFromParcel(Parcel in) {
            return new RutinaNew(in);
        }

        @Override
        public RutinaNew[] newArray(int size) {
            return new RutinaNew[size];
        }
    };
    private String id;
    private String nombre;
    private String totalRounds;
    private String totalGo;
    private String totalRest;
    private String totalTime;
    private String tipo; //"compleja" o "simple"
    private String warmup="";
    private String cooldown="";
    private String totalRepeticionesCiclo="";
    private String keyautor;
    /**
     * Key of the linked shared copy; both constructors start it as an empty string.
     */
    private String keyCompartida;
    /**
     * position is the stored order, and newposition holds a pending value from changePosition;
     * newposition is never parcelled.
     */
    private int position;
    private int newposition;
    /**
     * Package-private so RutinaCompartida's overrides can read and write it directly.
     */
    boolean favorito = true;
    boolean compartido = false;

    /**
     * Keys follow the "ciclo" plus index pattern, and the index-based lookups in this class depend
     * on it.
     */
    private Map<String, Ciclo> ciclos = new HashMap<>();


    public RutinaNew() {
        keyautor = "";
        keyCompartida = "";

    }

    /**
     * Reads the fields in the order writeToParcel writes them, then rebuilds each cycle and its
     * exercises from nested count-prefixed blocks. newposition is not in the parcel and stays 0.
     */
    protected RutinaNew(Parcel in) {
        keyautor = "";
        keyCompartida = "";
        id = in.readString();
        nombre = in.readString();
        totalGo = in.readString();
        totalRest = in.readString();
        totalRounds = in.readString();
        totalTime = in.readString();
        warmup = in.readString();
        cooldown = in.readString();
        tipo = in.readString();
        keyautor = in.readString();
        keyCompartida = in.readString();
        totalRepeticionesCiclo = in.readString();
        favorito = in.readByte() != 0;
        compartido = in.readByte() != 0;
        position = in.readInt();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            Ciclo ciclo = new Ciclo();
            ciclo.setId(in.readString());
            ciclo.setNombre(in.readString());
            ciclo.setGo(in.readString());
            ciclo.setRest(in.readString());
            ciclo.setRounds(in.readString());
            ciclo.setRepeticionesCiclo(in.readString());
            ciclo.setTotalTime(in.readString());
            ciclo.setPausa(in.readString());
            ciclo.setMarcadorTotal(in.readString());
            int size2 = in.readInt();
            Map<String, Ejercicio> ejercicios = new HashMap<>();

            for (int a = 0; a < size2; a++) {
                String key2 = in.readString();
                Ejercicio ejercicio = new Ejercicio();
                ejercicio.setNombreEjercicio(in.readString());
                ejercicio.setGoEjercicio(in.readString());
                ejercicio.setRestEjercicio(in.readString());
                ejercicio.setMode(in.readString());
                ejercicio.setVeces(in.readString());
                ejercicio.setIntensidad(in.readString());
                ejercicios.put(key2, ejercicio);
            }
            ciclo.setEjercicios(ejercicios);
            ciclos.put(key, ciclo);

        }
    }

    //calcula el tiempo total de la rutina
    public void calcularTiempoTotalRutina() {
        // Sums the go, rest and round values across cycles in key order, and adds each cycle's own
        // total time plus its pauses. Every value goes through Integer.parseInt, so a null or
        // non-numeric string throws before any total field is assigned.
        int tiempoGo = 0, tiempoRest = 0, tiempoRound = 0, tiempoCiclo = 0;
        Map<String, Ciclo> myciclos = new TreeMap<>(getCiclos());
        for (Map.Entry<String, Ciclo> e : myciclos.entrySet()) {
            tiempoGo = tiempoGo + Integer.parseInt(e.getValue().getGo());
            tiempoRest = tiempoRest+Integer.parseInt(e.getValue().getRest());
            tiempoRound = tiempoRound+Integer.parseInt(e.getValue().getRounds());

            // Pause example: pausa 10 with repeticionesCiclo 3 counts 30, or 20 on the last cycle;
            // with repeticionesCiclo 0 the pause is counted once, as 10.
            int mypausa=Integer.parseInt(e.getValue().getPausa());
            if (Integer.parseInt(e.getValue().getRepeticionesCiclo())>0){
                //si tiene mas de una ronda el ciclo: multiplicamos la pausa por el numero de rondas
                mypausa=Integer.parseInt(e.getValue().getPausa())*Integer.parseInt(e.getValue().getRepeticionesCiclo());
                //si es el ultimo ciclo le quitamos una pausa
                if (e.getValue().getLastciclo()){
                    mypausa=mypausa-Integer.parseInt(e.getValue().getPausa());
                }
            }

            // The cycle's total time is recomputed just before it is read, so an outdated
            // per-cycle total is never added.
            e.getValue().calcularTotalTimeCiclo();
            tiempoCiclo=tiempoCiclo+Integer.parseInt(e.getValue().getTotalTime())+mypausa;
        }
        // Results are stored as strings, like every other duration in the model.
        totalGo=""+ tiempoGo;
        totalRest=""+tiempoRest;
        totalRounds=""+tiempoRound;
        totalTime=""+tiempoCiclo;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Recomputes and overwrites tipo on each call, so a value given to setTipo is replaced the
     * next time this runs. More than one cycle means "compleja". A single cycle is "compleja" only
     * if some exercise has its own go time; otherwise it is "simple".
     */
    public String getTipo() {
        if (ciclos.size() > 1) {
            this.tipo = "compleja";
        } else {
            if (ejerciciosCustom()) {
                tipo = "compleja";
            } else {
                tipo = "simple";
            }

        }
        return tipo;
    }

    /**
     * Returns true once any exercise's go time is not the string "0". The break leaves only the
     * exercise loop, but the flag stays true. Cycles are read by key "ciclo0" up to size-1, and a
     * missing key falls back to "ciclo1", so a map holding just "ciclo1" is still checked.
     */
    public Boolean ejerciciosCustom() {
        Boolean myreturn = false;

        Map<String, Ciclo> ciclos = new TreeMap<>(getCiclos());

        for (int y = 0; y < getCiclos().size(); y++) {//en cada ciclo

            if (ciclos.get("ciclo" + y) == null) {
                Ciclo ciclo = ciclos.get("ciclo1");
                Map<String, Ejercicio> ejercicios = new TreeMap<>(ciclo.getEjercicios());
                for (int a = 0; a < ciclo.getEjercicios().size(); a++) {//en cada ejercicio
                    Ejercicio ejercicio = ejercicios.get("ejercicio" + a);
                    if (!ejercicio.getGoEjercicio().equals("0")) {
                        myreturn = true;
                        break;
                    }
                }
            } else {
                Ciclo ciclo = ciclos.get("ciclo" + y);
                Map<String, Ejercicio> ejercicios = new TreeMap<>(ciclo.getEjercicios());
                for (int a = 0; a < ciclo.getEjercicios().size(); a++) {//en cada ejercicio
                    Ejercicio ejercicio = ejercicios.get("ejercicio" + a);
                    if (!ejercicio.getGoEjercicio().equals("0")) {
                        myreturn = true;
                        break;
                    }
                }

            }
        }
        return myreturn;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Map<String, Ciclo> getCiclos() {
        return ciclos;
    }

    public void setCiclos(Map<String, Ciclo> ciclos) {
        this.ciclos = ciclos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Exclude
    public String getId() {
        return id;
    }

    public String getKeyautor() {
        return keyautor;
    }

    public void setKeyautor(String keyautor) {
        this.keyautor = keyautor;
    }

    public String getKeyCompartida() {
        return keyCompartida;
    }

    public void setKeyCompartida(String keyCompartida) {
        this.keyCompartida = keyCompartida;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTotalRounds() {
        return totalRounds;
    }

    public void setTotalRounds(String totalRounds) {
        this.totalRounds = totalRounds;
    }

    public String getTotalGo() {
        return totalGo;
    }

    public void setTotalGo(String totalGo) {
        this.totalGo = totalGo;
    }

    public String getTotalRest() {
        return totalRest;
    }

    public void setTotalRest(String totalRest) {
        this.totalRest = totalRest;
    }

    public Boolean getFavorito() {
        return favorito;
    }

    public void setFavorito(Boolean favorito) {
        this.favorito = favorito;
    }

    public Integer getNumeroCiclos() {
        return ciclos.size();
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getWarmup() {
        return warmup;
    }

    public void setWarmup(String warmup) {
        this.warmup = warmup;
    }

    public String getCooldown() {
        return cooldown;
    }

    public void setCooldown(String cooldown) {
        this.cooldown = cooldown;
    }

    public boolean getCompartido() {
        return compartido;
    }

    public void setCompartido(boolean compartido) {
        this.compartido = compartido;
    }

    public String getTotalRepeticionesCiclo() {
        return totalRepeticionesCiclo;
    }

    public void setTotalRepeticionesCiclo(String totalRepeticionesCiclo) {
        this.totalRepeticionesCiclo = totalRepeticionesCiclo;
    }

    /**
     * Adds up repeticionesCiclo over keys "ciclo0" to "ciclo(n-1)", using "ciclo1" for a missing
     * key. Example: "ciclo0" with 2 and "ciclo1" with 3 gives "5". An empty map gives "0".
     */
    public void calcularTotalRepeticionesCiclo() {
        int myreps = 0;

        for (int x = 0; x <= ciclos.size() - 1; x++) {

            if (ciclos.get("ciclo" + x) == null) {
                myreps = myreps + Integer.parseInt(ciclos.get("ciclo1").getRepeticionesCiclo());
            } else {
                myreps = myreps + Integer.parseInt(ciclos.get("ciclo" + x).getRepeticionesCiclo());
            }
        }
        setTotalRepeticionesCiclo("" + myreps);
    }

    /**
     * Computes only while the value is still the empty default, so a count already stored is kept.
     */
    public void inicializarTotalRepeticionesCiclo() {
        if (totalRepeticionesCiclo.equals("")) {
            calcularTotalRepeticionesCiclo();
        }
    }

    /**
     * Same effect as setTotalTime.
     */
    public void setTiempoTotal(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Reverse of RutinaCompartida.setRutinaToCompartida: this id takes the shared routine's
     * keyCompartida, and keyCompartida keeps the shared id. The cycles map is shared by reference,
     * and tipo comes from the shared routine's getTipo, which recomputes it.
     */
    public void setCompartidaToNew(RutinaCompartida rsh) {
        setId(rsh.getKeyCompartida());
        setCiclos(rsh.getCiclos());
        setCompartido(rsh.getCompartido());
        setCooldown(rsh.getCooldown());
        setFavorito(rsh.getFavorito());
        setNombre(rsh.getNombre());
        setTipo(rsh.getTipo());
        setKeyautor(rsh.getKeyautor());
        setKeyCompartida(rsh.getId());//guardamos la key de la rutina compartida
        setTotalGo(rsh.getTotalGo());
        setTotalRest(rsh.getTotalRest());
        setTotalRounds(rsh.getTotalRounds());
        setTotalTime(rsh.getTotalTime());
        setWarmup(rsh.getWarmup());
        setTotalRepeticionesCiclo(rsh.getTotalRepeticionesCiclo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //guarda la nueva posicion pendiente de actualizar
    public void changePosition(int position) {
        this.newposition = position;
    }


    //actualiza la posicion de esta rutina en la DDBB
    public void updatePosition() {
        // Writes only when the staged value differs, and the local position changes even when no
        // user is signed in; in that case nothing is sent. newposition starts at 0, so calling
        // this without changePosition first moves a nonzero position to 0.
        if (this.position != this.newposition) {
            this.position = this.newposition;
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {

                // Sets rutinas/<uid>/<routine id>/position and returns without waiting for the
                // write to finish.
                FirebaseDatabase.getInstance().getReference()
                        .child("rutinas")
                        .child(user.getUid())
                        .child(this.id)
                        .child("position")
                        .setValue(this.position);

            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field by field, and the nested cycle
        // and exercise blocks are each prefixed by their count.
        dest.writeString(id);
        dest.writeString(nombre);
        dest.writeString(totalGo);
        dest.writeString(totalRest);
        dest.writeString(totalRounds);
        dest.writeString(totalTime);
        dest.writeString(warmup);
        dest.writeString(cooldown);
        dest.writeString(tipo);
        dest.writeString(keyautor);
        dest.writeString(keyCompartida);
        dest.writeString(totalRepeticionesCiclo);
        dest.writeByte((byte) (favorito ? 1 : 0));
        dest.writeByte((byte) (compartido ? 1 : 0));
        dest.writeInt(position);

        //Map
        int size = ciclos.size();
        dest.writeInt(size);
        if (size > 0) {
            for (Map.Entry<String, Ciclo> ciclo : ciclos.entrySet()) {
                dest.writeString(ciclo.getKey());
                Ciclo cicloMap = ciclo.getValue();
                dest.writeString(cicloMap.getId());
                dest.writeString(cicloMap.getNombre());
                dest.writeString(cicloMap.getGo());
                dest.writeString(cicloMap.getRest());
                dest.writeString(cicloMap.getRounds());
                dest.writeString(cicloMap.getRepeticionesCiclo());
                dest.writeString(cicloMap.getTotalTime());
                dest.writeString(cicloMap.getPausa());
                dest.writeString(cicloMap.getMarcadorTotal());

                //si el ciclo no tiene ejercicios se crea uno vacio por cada ronda
                if (cicloMap.getEjercicios().size() == 0) {
                    // Fills the cycle itself, so parcelling changes the object being written. For
                    // example, a cycle with rounds "3" and no exercises gains ejercicio0 to
                    // ejercicio2, each built with an empty first argument and "0" for the rest.
                    Map<String, Ejercicio> ejercicios = new HashMap<>();
                    for (int y = 0; y < Integer.parseInt(cicloMap.getRounds()); y++) {
                        Ejercicio ejercicio = new Ejercicio("","0","0","0", "0","0");
                        ejercicios.put("ejercicio"+y, ejercicio);
                    }
                    cicloMap.setEjercicios(ejercicios);
                }
                // Read after the filling step, so the count written matches the exercise entries
                // that follow.
                int size2 = cicloMap.getEjercicios().size();
                dest.writeInt(size2);
                if (size2 > 0) {
                    for (Map.Entry<String, Ejercicio> ejercicio : cicloMap.getEjercicios().entrySet()) {
                        dest.writeString(ejercicio.getKey());
                        Ejercicio ejercicioMap = ejercicio.getValue();

                        dest.writeString(ejercicioMap.getNombreEjercicio());
                        dest.writeString(ejercicioMap.getGoEjercicio());
                        dest.writeString(ejercicioMap.getRestEjercicio());
                        dest.writeString(ejercicioMap.getMode());
                        dest.writeString(ejercicioMap.getVeces());
                        dest.writeString(ejercicioMap.getIntensidad());
                    }
                }

            }
        }
    }
}
