/*
 * Holds one event with display text, image references and colors, availability and payment flags,
 * progress markers, and a map of routines that each hold cycles and exercises. It moves between
 * Android components as a Parcelable. writeToParcel flattens the whole routine, cycle and exercise
 * tree field by field, and the protected constructor reads it back in the same order, rebuilding
 * each level with setters. The Context, the load listener and the three chiv flags are never
 * written, so an Evento read from a parcel has them null or false.
 */
package lorsanix.hiitmusic.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Evento implements Parcelable {
    private String nombre,key,descripcion;
    private String background,fondoitem,placeholder;
    /**
     * The bitmap is parceled along with the strings; the Context is only set through setContext
     * and is never parceled.
     */
    private Bitmap placeholderBitmap;
    private Context context;
    /**
     * Only depago gets a default of true. disponible stays null until it is set, and writeToParcel
     * writes null as false.
     */
    private Boolean disponible,depago=true;
    /**
     * Not parceled, so these read back as false.
     */
    private boolean chivBGcargado,chivEventoCompletado,chivEventoFavorito;
    /**
     * Template, type and day default to the string "0" and are parceled as strings.
     */
    private String template="0";
    private String tipo="0";
    private String diaRealizado="0";
    /**
     * Routines are keyed by string; getNumeroRutinas reports only this map's size, not the cycles
     * inside it.
     */
    private Map<String, RutinaNew> rutinas = new HashMap<>();
    private String textcolor;

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDiaRealizado() {
        return diaRealizado;
    }

    public void setDiaRealizado(String diaRealizado) {
        this.diaRealizado = diaRealizado;
    }

    public Boolean getDepago() {
        return depago;
    }

    public void setDepago(Boolean depago) {
        this.depago = depago;
    }

    public boolean isChivBGcargado() {
        return chivBGcargado;
    }

    public void setChivBGcargado(boolean chivBGcargado) {
        this.chivBGcargado = chivBGcargado;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public interface OnLoadBackgroundEventListener{
        public void onFinishLoad();
    }

    /**
     * Stored by the method of the same name below and not parceled.
     */
    private OnLoadBackgroundEventListener OnLoadBackgroundEventListener;

    public String getBackground() {
        return background;
    }

    public String getfondoitem() {
        return fondoitem;
    }


    public String getPlaceholder() {
        return placeholder;
    }

    public Bitmap getPlaceholderBitmap() {
        return placeholderBitmap;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Boolean isDisponible() {
        return disponible;
    }

    public Integer getNumeroRutinas(){
       return rutinas.size();
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setDisponible(Boolean disponible) {
        this.disponible = disponible;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setfondoitem(String fondoitem) {
        this.fondoitem = fondoitem;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public boolean isChivEventoCompletado() {
        return chivEventoCompletado;
    }

    public void setChivEventoCompletado(boolean chivEventoCompletado) {
        this.chivEventoCompletado = chivEventoCompletado;
    }

    public boolean isChivEventoFavorito() {
        return chivEventoFavorito;
    }

    public void setChivEventoFavorito(boolean chivEventoFavorito) {
        this.chivEventoFavorito = chivEventoFavorito;
    }

    /**
     * Despite the name, this only stores the listener in the field of the same name.
     */
    public void OnLoadBackgroundEventListener(OnLoadBackgroundEventListener onLoadBackgroundEventListener) {
        OnLoadBackgroundEventListener = onLoadBackgroundEventListener;
    }

    public Evento() {
    }

    /**
     * Reads each level in the write order: event fields, then a routine count and per routine a
     * key, six strings, two flag bytes and a cycle count. Each cycle has a key, nine strings and
     * an exercise count, and each exercise a key and six strings. The nested cycle layout puts
     * repeticionesCiclo before totalTime, unlike Ciclo's own parcel layout.
     */
    protected Evento(Parcel in) {
        nombre = in.readString();
        key = in.readString();
        // Any nonzero byte reads as true.
        disponible = in.readByte() != 0;
        descripcion = in.readString();
        background = in.readString();
        fondoitem = in.readString();
        placeholder = in.readString();
        // Uses Evento's class loader to rebuild the Bitmap; a bitmap written as null comes back
        // null.
        placeholderBitmap= in.readParcelable(getClass().getClassLoader());

        depago = in.readByte() != 0;


        template = in.readString();
        tipo = in.readString();
        diaRealizado = in.readString();
        textcolor = in.readString();
        //rutinas
        int tamañoR = in.readInt();
        Map<String, RutinaNew> rutinasMap = new HashMap<>();
        for (int i = 0; i < tamañoR; i++) {
            String RutinaKEY = in.readString();
            RutinaNew rt = new RutinaNew();
            rt.setId(in.readString());
            rt.setNombre(in.readString());
            rt.setTotalGo(in.readString());
            rt.setTotalRest(in.readString());
            rt.setTotalRounds(in.readString());
            rt.setTotalTime(in.readString());
            rt.setFavorito(in.readByte() != 0);
            rt.setCompartido(in.readByte() != 0); //compartido==true
            int tamañoC = in.readInt();
            Map<String, Ciclo> ciclosMap = new HashMap<>();

            for (int j = 0; j < tamañoC; j++) {
                String CicloKEY = in.readString();
                // Built with the no-argument constructor and setters, so aceptarSugeridos and
                // lastciclo stay false. totalTime is taken from the parcel, not recomputed.
                Ciclo obc = new Ciclo();
                obc.setId(in.readString());
                obc.setNombre(in.readString());
                obc.setGo(in.readString());
                obc.setRest(in.readString());
                obc.setRounds(in.readString());
                obc.setRepeticionesCiclo(in.readString());
                obc.setTotalTime(in.readString());
                obc.setPausa(in.readString());
                obc.setMarcadorTotal(in.readString());
                int tamañoE = in.readInt();
                Map<String, Ejercicio> ejerMap = new HashMap<>();
                for (int k = 0; k < tamañoE; k++) {
                    String EjercicioKey = in.readString();
                    Ejercicio ejer = new Ejercicio();
                    ejer.setNombreEjercicio(in.readString());
                    ejer.setGoEjercicio(in.readString());
                    ejer.setRestEjercicio(in.readString());
                    ejer.setMode(in.readString());
                    ejer.setVeces(in.readString());
                    ejer.setIntensidad(in.readString());
                    ejerMap.put(EjercicioKey, ejer);
                }
                obc.setEjercicios(ejerMap);
                ciclosMap.put(CicloKEY, obc);
            }
            rt.setCiclos(ciclosMap);
            rutinasMap.put(RutinaKEY, rt);
        }
        // Replaces the default empty map with the rebuilt one, so an event written with no
        // routines reads back with an empty map.
        this.rutinas = rutinasMap;

    }

    public static final Creator<Evento> CREATOR = new Creator<Evento>() {
        @Override
        public Evento createFromParcel(Parcel in) {
            return new Evento(in);
        }

        @Override
        public Evento[] newArray(int size) {
            return new Evento[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nombre);
        dest.writeString(getKey());
        dest.writeByte((byte) (Boolean.TRUE.equals(disponible) ? 1 : 0));
        dest.writeString(getDescripcion());
        dest.writeString(getBackground());
        dest.writeString(getfondoitem());
        dest.writeString(getPlaceholder());
        // A null bitmap is written as a null marker that readParcelable turns back into null.
        dest.writeParcelable(getPlaceholderBitmap(),flags);

        dest.writeByte((byte) (depago ? 1 : 0));

        dest.writeString(getTemplate());
        dest.writeString(getTipo());
        dest.writeString(getDiaRealizado());
        dest.writeString(getTextcolor());


        // The count comes first so the reader knows how many routine entries follow; zero means
        // none follow.
        int tamaño = rutinas.size();//rutinas
        dest.writeInt(tamaño);//rutinas
        if (tamaño > 0) {
            for (Map.Entry<String, RutinaNew> entry : rutinas.entrySet()) {
                dest.writeString(entry.getKey());
                RutinaNew rt = entry.getValue();
                dest.writeString(rt.getId());
                dest.writeString(rt.getNombre());
                dest.writeString(rt.getTotalGo());
                dest.writeString(rt.getTotalRest());
                dest.writeString(rt.getTotalRounds());
                dest.writeString(rt.getTotalTime());
                // Each Boolean is written as one byte, 1 for true and 0 for false, which the
                // reader turns back with != 0.
                dest.writeByte((byte) (rt.getFavorito() ? 1 : 0));//rutinas
                dest.writeByte((byte) (rt.getCompartido() ? 1 : 0));//rutinas
                int tamañoC = rt.getCiclos().size();//Ciclos
                dest.writeInt(tamañoC);//Ciclos
                if (tamañoC > 0) {
                    for (Map.Entry<String, Ciclo> ciclos : rt.getCiclos().entrySet()) {
                        dest.writeString(ciclos.getKey());
                        Ciclo obciclo = ciclos.getValue();
                        dest.writeString(obciclo.getId());
                        dest.writeString(obciclo.getNombre());
                        dest.writeString(obciclo.getGo());
                        dest.writeString(obciclo.getRest());
                        dest.writeString(obciclo.getRounds());
                        dest.writeString(obciclo.getRepeticionesCiclo());
                        dest.writeString(obciclo.getTotalTime());
                        dest.writeString(obciclo.getPausa());
                        dest.writeString(obciclo.getMarcadorTotal());
                        // a cycle without exercises gets one empty exercise per round
                        if (obciclo.getEjercicios().size() == 0) {
                            // This replaces the map on the stored Ciclo itself, so the event keeps
                            // these filler exercises after being written. Rounds "3" gives keys
                            // ejercicio0 to ejercicio2, and a Rounds value that is not a decimal
                            // integer makes writeToParcel throw NumberFormatException.
                            Map<String, Ejercicio> ejeMap = new HashMap<>();
                            for (int i = 0; i < Integer.parseInt(obciclo.getRounds()); i++) {
                                Ejercicio ej = new Ejercicio("", "0", "0", "0", "0", "0");
                                ejeMap.put("ejercicio" + i, ej);
                            }
                            obciclo.setEjercicios(ejeMap);
                        }
                        // Counted after the filling above, so the count matches the entries
                        // written next.
                        int tamañoE = obciclo.getEjercicios().size();//EJERCICIOS
                        dest.writeInt(tamañoE);//EJERCICIOS
                        if (tamañoE > 0) {
                            for (Map.Entry<String, Ejercicio> ejercicios : obciclo.getEjercicios().entrySet()) {
                                dest.writeString(ejercicios.getKey());
                                Ejercicio obejercicio = ejercicios.getValue();
                                // Exercise fields follow Ciclo's order (nombre, go, rest, mode,
                                // veces, intensidad), which the reader above mirrors.
                                dest.writeString(obejercicio.getNombreEjercicio());
                                dest.writeString(obejercicio.getGoEjercicio());
                                dest.writeString(obejercicio.getRestEjercicio());
                                dest.writeString(obejercicio.getMode());
                                dest.writeString(obejercicio.getVeces());
                                dest.writeString(obejercicio.getIntensidad());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the given map as is and leaves every other field at its default.
     */
    public Evento(Map<String, RutinaNew> rutinas) {
        this.rutinas = rutinas;
    }

    public Map<String, RutinaNew> getRutinas() {
        return rutinas;
    }

    public void setRutinas(Map<String, RutinaNew> rutinas) {
        this.rutinas = rutinas;
    }
}
