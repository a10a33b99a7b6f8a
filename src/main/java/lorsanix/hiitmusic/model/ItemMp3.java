/*
 * Holds one song's metadata (display name, type, file path, extracted title, artist and duration)
 * so it can be mapped by Firebase and shown in lists. getBitmap reads the cover art embedded in
 * the file at rutaFile and shrinks it through decodeSampledBitmapFromResource and
 * calculateInSampleSize. calculeTime turns a millisecond string into a clock label. Reordering
 * takes two steps: changePosition records a pending index, and updatePosition commits it and saves
 * it in the SharedPreferences file of the selected playlist. updatePosition uses the context that
 * only the nine-argument constructor sets.
 */
package lorsanix.hiitmusic.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.Exclude;

import java.text.DecimalFormat;

public class ItemMp3 {

    protected String id;
    protected String nombre;
    public String tipo;
    protected String rutaFile;

    protected String tituloExtraido;
    protected String duracion;
    protected String artistaExtraido;
    private String urlImage;
    private byte[] data;

    private Bitmap bitmap;

    @Exclude private Context context;
    @Exclude private String posText;
    /**
     * position is the committed index and newposition the pending one. changePosition sets
     * newposition; updatePosition copies it into position.
     */
    @Exclude public int position;
    @Exclude public int newposition;

    protected int skipTime;
    protected int skipFinal;
    private String keySkip;
    private String timeRaw;

    @Exclude
    public String getPosText() {
        return posText;
    }

    @Exclude
    public void setPosText(String posText) {
        this.posText = posText;
    }

    public void setRutaFile(String rutaFile) {
        this.rutaFile = rutaFile;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public String getTituloExtraido() {
        return tituloExtraido;
    }

    public void setTituloExtraido(String tituloExtraido) {
        this.tituloExtraido = tituloExtraido;
    }

    public String getArtistaExtraido() {
        return artistaExtraido;
    }

    public void setArtistaExtraido(String artistaExtraido) {
        this.artistaExtraido = artistaExtraido;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    /**
     * No-argument constructor used for Firebase mapping. The empty nombre keeps toString from
     * failing, and the empty tipo makes updatePosition skip this item.
     */
    public ItemMp3() {
        nombre = "";
        tipo = "";
    }

    public ItemMp3(Context context, String id, String nombre, String tipo, String rutaFile, String tituloExtraido, String artistaExtraido, String timeRaw, String keySkip) {
        this.context = context;
        this.id = id;
        this.nombre = nombre;
        this.tipo = tipo;
        this.rutaFile = rutaFile;
        this.tituloExtraido = tituloExtraido;
        this.artistaExtraido = artistaExtraido;
        this.timeRaw = timeRaw;
        this.skipTime = skipTime;
        this.skipFinal = skipFinal;
        this.keySkip = keySkip;
    }

    public String getTimeRaw() {
        return timeRaw;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public int getSkipFinal() {
        return skipFinal;
    }

    public void setSkipFinal(int skipFinal) {
        this.skipFinal = skipFinal;
    }

    public String getKeySkip() {
        return keySkip;
    }

    public void setKeySkip(String keySkip) {
        this.keySkip = keySkip;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRutaFile() {
        return rutaFile;
    }

    public String getNombre() {return nombre;}
    public void setNombre(String nombre) {this.nombre = nombre;}

    public String getTipo() {return tipo;}
    public void setTipo(String tipo) {this.tipo = tipo;}

    /**
     * Opens the file at rutaFile and returns its embedded picture scaled toward 40x40. It returns
     * null when the file has no picture or decoding runs out of memory. The raw picture bytes are
     * also stored in data, replacing anything setData put there.
     */
    public Bitmap getBitmap() {
        Bitmap b = null;
        MediaMetadataRetriever metaRetriver;
        metaRetriver = new MediaMetadataRetriever();
        try {
            metaRetriver.setDataSource(getRutaFile());
        } catch (RuntimeException e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log("la ruta de la canción es incorrecta!");
        }
        data = metaRetriver.getEmbeddedPicture();
        if (data != null) {
            try {
                b = decodeSampledBitmapFromResource(data, 40, 40);
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
                System.gc();
            }
        }
        return b;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Parses milliseconds and splits them into hours, minutes and seconds. Example: "3725000"
     * gives seconds 3725, hours 1, minutes (3725-3600)/60 = 2 and seconds 5, so the result is
     * "01:02:05". "125000" has zero hours and gives "02:05". A non-numeric string throws
     * NumberFormatException.
     */
    public String calculeTime(String milliSec) {
        long milliSeconds = Long.parseLong(milliSec);
        long seconds = milliSeconds/1000;
        long minutes = seconds/60;
        long hours = minutes/60;
        minutes = (seconds-(hours*3600))/60 ;
        seconds = seconds-((minutes*60) + (hours*3600));

        String time = "";
        if (hours == 0) {
            time = new DecimalFormat("00").format(minutes)+":"+new DecimalFormat("00").format(seconds);
        } else {
            time = new DecimalFormat("00").format(hours)+":"+new DecimalFormat("00").format(minutes)+":"+new DecimalFormat("00").format(seconds);
        }
        return time;
    }

    /**
     * Returns a power of two, doubling while both halved dimensions divided by it stay above the
     * request. Example: a 400x400 picture with a 40x40 request has halves of 200. The checks
     * 200/1, 200/2 and 200/4 are all above 40, and 200/8=25 is not, so the result is 8 and the
     * decode is about 50x50. A picture already within the request gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes the same bytes twice. The first pass only fills outWidth and outHeight without
     * allocating pixels, and the second decodes at the computed sample size. A null array throws
     * before decoding starts.
     */
    public static Bitmap decodeSampledBitmapFromResource(byte[] data,
                                                         int reqWidth, int reqHeight) {
          // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

          // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

          // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    @Exclude
    public int getPosition() {
        return position;
    }

    @Exclude
    public void setPosition(int position) {
        this.position = position;
    }

    public void  changePosition(int newposition) {
        this.newposition = newposition;
    }

    /**
     * Works only for items with a non-empty tipo whose pending index differs from the committed
     * one, so calling it again without a new changePosition writes nothing.
     */
    public void updatePosition() {
        if (!"".equals(getTipo())) {
            if (position != newposition) {
                position = newposition;
                SharedPreferences sp = context.getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE);
                // Reads the selected playlist id and falls back to "0" when none has been stored.
                // That id then names the preferences file that holds the positions.
                String playlistID = sp.getString("id", "0");
                SharedPreferences prefs = context.getSharedPreferences(playlistID, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                // The key is the extracted title joined to the duration, so songs with the same
                // title and duration share one stored position. commit writes synchronously.
                edit.putInt(getTituloExtraido() + getDuracion(), position);
                edit.commit();
                Log.i("SHUFFLE save:", "id_playlist=" + playlistID + " canción=" + getTituloExtraido() + getDuracion() + " posición= " + position);
            }
        }
    }

    @Override
    public String toString() {
        return nombre.toString();
    }
}
