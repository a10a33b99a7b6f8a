/*
 * Plays short cue clips for a workout timer through one shared SoundPool. The constructor builds
 * the pool for the running API level. It reads the chosen voice from the "Settings" preferences
 * and loads that voice's clips, keying each pool sample id by a cue index such as SOUNDPOOLSND_GO.
 * playSound looks up an index and plays its clip, while pause and continuar suspend and resume the
 * pool's active streams. clear releases the pool and drops the shared instance, so the next
 * getInstance builds a fresh one.
 */
package lorsanix.hiitmusic.presentation.crono.voces;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import lorsanix.hiitmusic.R;

public class SoundManager {
    public static String TAG = "SoundManager";

    private SoundPool mSoundPool;
    private AudioManager mAudioManager;
    private SparseArray<Integer> mSoundPoolMap;
    /**
     * Set by the load-complete callback when the first clip finishes loading, whatever its status,
     * so playSound may run before every clip of the voice has loaded.
     */
    private boolean loaded = false;
    private float volumenVoz = 1.f;
    /**
     * Last index passed to playSound; it stays 0, the GO index, until a sound plays.
     */
    private int indexactual;
    private String voiceSelected;


    public final static String VOICEWOMAN = "woman";
    public final static String VOICEANGRYMAN = "angry_man";
    public final static String VOICEBEEPING = "beeping";

    /**
     * Static, so muting applies to whichever instance exists; playSound checks it only after its
     * other guards.
     */
    public static boolean isSoundTurnedOff = false;

    private static final int SRC_QULITY = 0; // srcQuality: the sample-rate converter quality. Currently has no effect. Use 0 for the default.
    private static final int MAX_STREAM = 128; //The maximum number of simultaneous streams for this SoundPool object

    private static final int PRIORITY = 1;
    public final static int maxSounds = 1;
    /**
     * Cue indices used as keys in mSoundPoolMap. The constructor maps no voice to TWO or ONE, and
     * only the angry-man voice to LASTROUND, so playing an unmapped index just logs and returns.
     */
    public static int SOUNDPOOLSND_THREE = 3;
    public static int SOUNDPOOLSND_TWO = 2;
    public static int SOUNDPOOLSND_ONE = 1;
    public static int SOUNDPOOLSND_GO = 0;
    public static int SOUNDPOOLSND_REST = 4;
    public static int SOUNDPOOLSND_LASTROUND = 5;
    public static int SOUNDPOOLSND_STOP = 6;

    private static SoundManager mSoundManager;

    /**
     * Builds the instance on the first call only; later calls return it unchanged and ignore their
     * context and volume, so a new voice or volume takes effect only after clear().
     */
    public static SoundManager getInstance(final Context context, final float volumenVoz) {
        if (mSoundManager == null) mSoundManager = new SoundManager(context, volumenVoz);
        return mSoundManager;
    }

    public SoundManager(final Context context, final float volumenVoz) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumenVoz = volumenVoz;
        // The pool must exist before the listener is attached, and the listener is attached before
        // any load call so each load's completion reaches it.
        createSoundPool();

        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Log.i(TAG, "soundID" + sampleId + "    status:" + status);
                loaded = true;
            }
        });


        mSoundPoolMap = new SparseArray<Integer>();


        final SharedPreferences prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Defaults to the angry-man voice; a value matching none of the three cases leaves the map
        // empty, so every playSound call returns at the lookup check.
        voiceSelected = prefs.getString("voiceSelected", VOICEANGRYMAN);
        if (voiceSelected == null) return;
        switch (voiceSelected) {
            case VOICEWOMAN:
                mSoundPoolMap.put(SOUNDPOOLSND_THREE, mSoundPool.load(context, R.raw.girlthreesecs, PRIORITY));
                mSoundPoolMap.put(SOUNDPOOLSND_GO, mSoundPool.load(context, R.raw.girlgo, PRIORITY));
                mSoundPoolMap.put(SOUNDPOOLSND_REST, mSoundPool.load(context, R.raw.girlrest, PRIORITY));
                mSoundPoolMap.put(SOUNDPOOLSND_STOP, mSoundPool.load(context, R.raw.girlstop, PRIORITY));
                break;
            case VOICEANGRYMAN:
                mSoundPoolMap.put(SOUNDPOOLSND_THREE, mSoundPool.load(context, R.raw.amthreesecs, PRIORITY));
                mSoundPoolMap.put(SOUNDPOOLSND_GO, mSoundPool.load(context, R.raw.amgo, PRIORITY));
                mSoundPoolMap.put(SOUNDPOOLSND_REST, mSoundPool.load(context, R.raw.amrest, PRIORITY));
                mSoundPoolMap.put(SOUNDPOOLSND_LASTROUND, mSoundPool.load(context, R.raw.amlastround, PRIORITY));
                mSoundPoolMap.put(SOUNDPOOLSND_STOP, mSoundPool.load(context, R.raw.amworkoutcompleted, PRIORITY));
                break;
            case VOICEBEEPING:
                mSoundPoolMap.put(SOUNDPOOLSND_THREE, mSoundPool.load(context, R.raw.beep, PRIORITY));
                mSoundPoolMap.put(SOUNDPOOLSND_GO, mSoundPool.load(context, R.raw.beep2, PRIORITY));
                // The beeping voice reuses beep2 for GO, REST and STOP, but each load call still
                // yields its own sample id.
                mSoundPoolMap.put(SOUNDPOOLSND_REST, mSoundPool.load(context, R.raw.beep2, PRIORITY));
                mSoundPoolMap.put(SOUNDPOOLSND_STOP, mSoundPool.load(context, R.raw.beep2, PRIORITY));
                break;
        }

    }

    /**
     * Plays the sound mapped to the given index.
     *
     * @param index indexSound
     */
    public void playSound(final int index) {
        // Guards run in order: a null map after clear, no clip loaded yet, an index with no clip,
        // and then the mute switch.
        if (mSoundPoolMap == null) {
            Log.i(TAG, "map de voces null!!!!!");
            return;
        }

        final boolean isBipStop = voiceSelected.equals(VOICEBEEPING) && index == SOUNDPOOLSND_STOP;

        if (!loaded) {
            Log.i(TAG, "loaded false");
            return;
        }

        if (mSoundPoolMap.get(index) == null) {
            Log.i(TAG, "mSoundPoolMap.get(index) == null");
            return;
        }

        if (isSoundTurnedOff) return;
        // Recorded only when a sound is actually played, for the checks in pause and continuar.
        indexactual = index;
        // A loop value of 1 repeats once, so the beeping STOP cue sounds beep2 twice in a row;
        // every other cue plays a single time.
        int loop = isBipStop ? 1 : 0;
        // Same volume on the left and right channels, at normal rate 1f.
        mSoundPool.play(mSoundPoolMap.get(index), volumenVoz, volumenVoz, PRIORITY, loop, 1f);

        Log.i(TAG, "play " + String.valueOf(mSoundPoolMap.get(index)));
    }

    /**
     * autoPause suspends every active stream in the pool, not just the last cue. It runs only
     * while the last played index has a mapped clip, and it does nothing once clear has nulled the
     * pool.
     */
    public void pause() {
        if (mSoundPool != null) {
            if (mSoundPoolMap.get(indexactual) != null) {
                mSoundPool.autoPause();
            }
        }
    }

    /**
     * Counterpart of pause: autoResume restarts the streams paused by autoPause, under the same
     * guards.
     */
    public void continuar() {
        if (mSoundPool != null) {
            if (mSoundPoolMap.get(indexactual) != null) {
                mSoundPool.autoResume();
            }
        }
    }

    /**
     * Releases the pool and nulls the shared instance's fields, so a reference still held
     * elsewhere hits the null checks in playSound, pause and continuar instead of using the
     * released pool.
     */
    public static void clear() {
        if (mSoundManager != null) {
            mSoundManager.mSoundPool.release();
            mSoundManager.mSoundPool = null;
            mSoundManager.mAudioManager = null;
            mSoundManager.mSoundPoolMap = null;
        }
        mSoundManager = null;
    }

    protected void createSoundPool() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            createNewSoundPool();
        } else {
            createOldSoundPool();
        }
    }

    /**
     * Pre-Lollipop path: the deprecated constructor sets the stream count directly and routes
     * sound through the music stream.
     */
    @SuppressWarnings("deprecation")
    protected void createOldSoundPool() {
        mSoundPool = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, SRC_QULITY);
    }

    /**
     * Lollipop and later describe the audio with attributes for game usage and sonification
     * content instead of a stream type; no stream count is set on the builder.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void createNewSoundPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        mSoundPool = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .build();
    }


}
