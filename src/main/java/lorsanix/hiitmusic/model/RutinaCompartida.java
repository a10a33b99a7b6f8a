/*
 * Extends a workout routine with the data kept for a routine published to other users:
 * description, author and source keys, difficulty, counters for likes, downloads, comments and
 * reports, language, tags and reporters. setRutinaToCompartida fills it from a user's RutinaNew.
 * generarStringEjercicios then builds a searchable, comma-joined list of exercise names.
 * addRevision raises the report counter on the matching document in the Firestore
 * "rutinasCompartidas" collection. Parcelling handles the superclass fields first and then this
 * class's fields, so writeToParcel and the Parcel constructor must keep the same order.
 */
package lorsanix.hiitmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class RutinaCompartida extends RutinaNew {

    /**
     * As a static field this hides RutinaNew.CREATOR, so unparcelling through this class builds a
     * RutinaCompartida with the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RutinaCompartida> CREATOR = new Parcelable.Creator<RutinaCompartida>() {
        @Override
        public RutinaCompartida createFromParcel(Parcel in) {
            return new RutinaCompartida(in);
        }

        @Override
        public RutinaCompartida[] newArray(int size) {
            return new RutinaCompartida[size];
        }
    };
    private String descripcion;
    private String StringEjercicios; //para poder buscar en base al contenido de la rutina
    private String keyrutina;//key de la rutina de donde viene
    private String keyautor; //key del autor de la rutina
    /**
     * Defaults to 2 unless a caller or the parcel sets it.
     */
    private int dificultad=2;
    private int numlikes=0;
    private int numdownloads=0;
    /**
     * Epoch milliseconds, filled only by setDate() from the device clock or by the parcel.
     */
    private long date;
    private String idioma;
    private int numcomentarios=0;
    private int numrevisiones=0;
    /**
     * Holds one entry per reporting user; addRevision writes each user id as both key and value.
     */
    private Map<String, String> denunciantes=new HashMap<>();
    private List<String> tags=new ArrayList<>();
    private boolean disponible;
    private String imageURL;
    private long score;
    private String nick;

    public RutinaCompartida(){
    }

    /**
     * Reads the RutinaNew fields first through super, then this class's fields in exactly the
     * order writeToParcel writes them; any mismatch would shift every later value. The reporters
     * map arrives as a count followed by that many key/value string pairs.
     */
    protected RutinaCompartida(Parcel in) {
        super(in);
        descripcion = in.readString();
        StringEjercicios = in.readString();
        keyrutina = in.readString();
        keyautor = in.readString();
        dificultad = in.readInt();
        numlikes = in.readInt();
        numdownloads = in.readInt();
        numcomentarios = in.readInt();
        numrevisiones = in.readInt();
        idioma = in.readString();
        date = in.readLong();
        tags = in.createStringArrayList();
        disponible = in.readByte() != 0;
        int size2 = in.readInt();
        Map<String, String> myDenunciantes = new HashMap<>();
        for (int i = 0; i < size2; i++) {
            String key = in.readString();
            String denunciante = in.readString();
            myDenunciantes.put(key, denunciante);
        }
        setDenunciantes(myDenunciantes);

    }

    public int getNumrevisiones() {
        return numrevisiones;
    }

    public void setNumrevisiones(int numrevisiones) {
        this.numrevisiones = numrevisiones;
    }

    /**
     * score and nick carry the Exclude annotation and are not written by writeToParcel, so they
     * come back as defaults after unparcelling.
     */
    @Exclude
    public long getScore() {
        return score;
    }

    @Exclude
    public void setScore(long score) {
        this.score = score;
    }

    @Exclude
    public String getNick() {
        return nick;
    }

    @Exclude
    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Map<String, String> getDenunciantes() {
        return denunciantes;
    }

    public void setDenunciantes(Map<String, String> denunciantes) {
        this.denunciantes = denunciantes;
    }

    public int getNumdownloads() {
        return numdownloads;
    }

    public void setNumdownloads(int numdownloads) {
        this.numdownloads = numdownloads;
    }

    public int getNumcomentarios() {
        return numcomentarios;
    }

    public void setNumcomentarios(int numcomentarios) {
        this.numcomentarios = numcomentarios;
    }

    public long getDate() {
        return date;
    }

    /**
     * Takes no argument: stamps the routine with the current time in milliseconds since the epoch.
     */
    public void setDate() {
        this.date = System.currentTimeMillis();
    }

    public int getNumlikes() {
        return numlikes;
    }

    public void setNumlikes(int numlikes) {
        this.numlikes = numlikes;
    }

    public int getDificultad() {
        return dificultad;
    }

    public void setDificultad(int dificultad) {
        this.dificultad = dificultad;
    }

    /**
     * This class keeps the author key in its own field, so these overrides leave RutinaNew's
     * private keyautor untouched, and RutinaNew.writeToParcel writes that private field.
     */
    @Override
    public String getKeyautor() {
        return keyautor;
    }

    @Override
    public void setKeyautor(String keyautor) {
        this.keyautor = keyautor;
    }

    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public String getKeyrutina() {
        return keyrutina;
    }

    public void setKeyrutina(String keyrutina) {
        this.keyrutina = keyrutina;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getStringEjercicios() {
        return StringEjercicios;
    }

    public void setStringEjercicios(String StringEjercicios) {
        this.StringEjercicios = StringEjercicios;
    }

    public boolean isDisponible() {
        return disponible;
    }

    public void setDisponible(boolean disponible) {
        this.disponible = disponible;
    }


    /**
     * Copies a user's routine into this shared form. The ids cross over: the shared id becomes the
     * source's keyCompartida, and keyrutina keeps the source's own id. The cycles map is assigned
     * rather than copied, so both objects share it. The tipo passed on comes from getTipo, which
     * recomputes it from the cycles.
     */
    public void setRutinaToCompartida(RutinaNew rutinaOld, String idautor) {
        setId(rutinaOld.getKeyCompartida());
        setCiclos(rutinaOld.getCiclos());
        setCooldown(rutinaOld.getCooldown());
        setFavorito(rutinaOld.getFavorito());
        setNombre(rutinaOld.getNombre());
        setTipo(rutinaOld.getTipo());
        setKeyautor(idautor);
        setKeyrutina(rutinaOld.getId());
        setTotalGo(rutinaOld.getTotalGo());
        setTotalRest(rutinaOld.getTotalRest());
        setTotalRounds(rutinaOld.getTotalRounds());
        setTotalTime(rutinaOld.getTotalTime());
        setWarmup(rutinaOld.getWarmup());
        setTotalRepeticionesCiclo(rutinaOld.getTotalRepeticionesCiclo());
    }

    @Override
    @Exclude
    public boolean getCompartido() {
        return compartido;
    }

    @Override
    @Exclude
    public void setCompartido(boolean compartido) {
        this.compartido = compartido;
    }

    /**
     * Must mirror the Parcel constructor: superclass data, then these fields, then the reporters
     * map as a size followed by key/value pairs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(descripcion);
        dest.writeString(StringEjercicios);
        dest.writeString(keyrutina);
        dest.writeString(keyautor);
        dest.writeInt(dificultad);
        dest.writeInt(numlikes);
        dest.writeInt(numdownloads);
        dest.writeInt(numcomentarios);
        dest.writeInt(numrevisiones);
        dest.writeString(idioma);
        dest.writeLong(date);
        dest.writeStringList(tags);
        dest.writeByte((byte) (disponible ? 1 : 0));
        //Map
        int size = denunciantes.size();
        dest.writeInt(size);
        if (size > 0) {
            for (Map.Entry<String, String> e : denunciantes.entrySet()) {
                dest.writeString(e.getKey());
                dest.writeString(e.getValue());
            }
        }
    }

    /**
     * Builds the lower-cased, de-duplicated exercise names used for searching. Cycles are looked
     * up by the keys "ciclo0" to "ciclo(n-1)", and exercises by "ejercicio0" onward. A missing
     * cycle key falls back to "ciclo1": for a map holding only "ciclo1", the single pass at z=0
     * misses "ciclo0" and reads "ciclo1" instead.
     */
    public void generarStringEjercicios() {
        Set<String> set = new HashSet<String>();
        Map<String, Ciclo> ciclos = new TreeMap<>(getCiclos());
        for (int z = 0; z < getCiclos().size(); z++) {
            //primero comprobamos si viene vacio para traer el estandar
            if (ciclos.get("ciclo" + z) == null) {
                Ciclo ciclo = ciclos.get("ciclo1");
                Map<String, Ejercicio> ejercicios = new TreeMap<>(ciclo.getEjercicios());
                //en cada ejercicio
                for (int y = 0; y < ciclo.getEjercicios().size(); y++) {
                    Ejercicio ejercicio = ejercicios.get("ejercicio" + y);
                    set.add(ejercicio.getNombreEjercicio().toLowerCase());//cogemos el nombre del ejercicio para añadirlo al String
                }

            } else {
                Ciclo ciclo = ciclos.get("ciclo" + z);
                Map<String, Ejercicio> ejercicios = new TreeMap<>(ciclo.getEjercicios());
                //en cada ejercicio
                for (int y = 0; y < ciclo.getEjercicios().size(); y++) {
                    Ejercicio ejercicio = ejercicios.get("ejercicio" + y);
                    set.add(ejercicio.getNombreEjercicio().toLowerCase());//cogemos el nombre del ejercicio para añadirlo al String
                }
            }
        }
        // Order in the result follows HashSet iteration, not routine order, and join skips empty
        // names, so placeholder exercises with blank names add nothing.
        String rutinaEjercicios = join(set, ", ");

        setStringEjercicios(rutinaEjercicios);
    }

    /**
     * Adds the separator only before the second and later non-empty items. For example, "burpees",
     * "" and "plank" give "burpees, plank" in set order, and an empty set gives an empty string.
     */
    public static String join(Set<String> set, String separator) {
        StringBuilder result = new StringBuilder();
        String sep = "";

        for (String next : set) {
            if (!next.isEmpty()) {
                result.append(sep).append(next);
                sep = separator;
            }
        }
        return result.toString();
    }

    /**
     * Sends two separate Firestore updates to the shared routine's document: a server-side
     * increment of numrevisiones, then a map field set at denunciantes.<uid>. The updates are not
     * batched, so each succeeds or fails on its own. A repeated uid rewrites the same map entry
     * while the counter still rises.
     */
    public void addRevision(String keyrutina, String uid) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference rutinaRef = firestore.collection("rutinasCompartidas").document(keyrutina);

        rutinaRef.update("numrevisiones", FieldValue.increment(1L));
        rutinaRef.update("denunciantes." + uid, uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
