/*
 * Plays short workout cue sounds through a single shared SoundPool, chosen from one of three voice
 * sets according to the "voiceSelected" entry in the "Settings" preferences. getInstance builds
 * the instance lazily: its constructor creates the pool, registers a load listener and queues each
 * cue's raw resource under a cue index. playSound later looks that index up and plays it, once the
 * listener has flipped the shared loaded flag. pause and continuar act on every pool stream, and
 * clear releases the pool and drops the instance so the next getInstance rereads the voice
 * setting.
 */
package lorsanix.hiitmusic.presentation.newcrono.music;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseArray;

import lorsanix.hiitmusic.R;

public class SoundManager {
	public static String TAG="SoundManager";
	private static  SoundManager mSoundManager;
	public  static final String VOICEWOMAN="woman";
	public  static final String VOICEANGRYMAN="angry_man";
	public  static final String VOICEBEEPING="beeping";

	/**
	 * Cue indexes used as map keys; ONE and TWO are never loaded by any voice set, so playing them
	 * does nothing.
	 */
	public static int SOUNDPOOLSND_GO = 0;
	public static int SOUNDPOOLSND_ONE = 1;
	public static int SOUNDPOOLSND_TWO = 2;
	public static int SOUNDPOOLSND_THREE = 3;
	public static int SOUNDPOOLSND_LASTROUND=5;
	public static int SOUNDPOOLSND_REST=4;
	public static int SOUNDPOOLSND_STOP=6;
	
	private SoundPool mSoundPool; 
	private SparseArray<Integer> mSoundPoolMap; 
	private AudioManager  mAudioManager;
	private boolean loaded=false;
	private float volumenVoz=1;
	/**
	 * Last index passed to playSound; pause and continuar act only when this index has a loaded
	 * sound.
	 */
	private int indexactual;
	private String voiceSelected;
	/**
	 * Checked on every playSound call, so it silences all instances without touching loaded
	 * sounds.
	 */
	public static boolean isSoundTurnedOff;
	
	private final static int MAX_STREAM = 128;
	public static final int maxSounds = 1;
	private final static int PRIORITY  = 1;
	private final static int SRC_QULITY = 0;
	
	public static SoundManager getInstance(Context context)  {
	      if (mSoundManager == null)  {
	    	  mSoundManager = new SoundManager(context);
	      }
	      return mSoundManager;
	}
	
	public void setVolumenVoz(float volumenVoz) {
		this.volumenVoz = volumenVoz;
	}

	public SoundManager(Context context) {		
		 mAudioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		 createSoundPool();
		 // The listener is registered before any load call so no completion callback is missed; it
		 // sets loaded on any callback, whatever its status value.
		 mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				Log.i(TAG,"soundID"+sampleId+ "    status:"+status);
				loaded = true;				
			}
		});
		 
		 mSoundPoolMap = new SparseArray<Integer>(); 
		 SharedPreferences mSharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		 // Defaults to the angry man set; a stored value matching no case leaves the map empty and
		 // every playSound returns early.
		 voiceSelected = mSharedPreferences.getString("voiceSelected", VOICEANGRYMAN);
		 if (voiceSelected!=null) {
			 switch (voiceSelected) {
				case VOICEBEEPING:{
					mSoundPoolMap.put(SOUNDPOOLSND_THREE, mSoundPool.load(context, R.raw.beep, 1));
					mSoundPoolMap.put(SOUNDPOOLSND_GO, mSoundPool.load(context, R.raw.beep2, 1));
					mSoundPoolMap.put(SOUNDPOOLSND_REST, mSoundPool.load(context, R.raw.beep2, 1));					
					mSoundPoolMap.put(SOUNDPOOLSND_STOP, mSoundPool.load(context, R.raw.beep2, 1));
					break;
				}
				case VOICEWOMAN:{					
					mSoundPoolMap.put(SOUNDPOOLSND_THREE, mSoundPool.load(context, R.raw.girlthreesecs, 1));
					mSoundPoolMap.put(SOUNDPOOLSND_GO, mSoundPool.load(context, R.raw.girlgo, 1));
					mSoundPoolMap.put(SOUNDPOOLSND_REST, mSoundPool.load(context, R.raw.girlrest, 1));
					mSoundPoolMap.put(SOUNDPOOLSND_STOP, mSoundPool.load(context, R.raw.girlstop, 1));
					break;
				}
				// Only this set loads LASTROUND; beeping and woman have no entry for index 5.
				case VOICEANGRYMAN:{
					mSoundPoolMap.put(SOUNDPOOLSND_THREE, mSoundPool.load(context, R.raw.amthreesecs, 1));
					mSoundPoolMap.put(SOUNDPOOLSND_GO, mSoundPool.load(context, R.raw.amgo, 1));
					mSoundPoolMap.put(SOUNDPOOLSND_REST, mSoundPool.load(context, R.raw.amrest, 1));
					mSoundPoolMap.put(SOUNDPOOLSND_LASTROUND, mSoundPool.load(context, R.raw.amlastround, 1));
					mSoundPoolMap.put(SOUNDPOOLSND_STOP, mSoundPool.load(context, R.raw.amworkoutcompleted, 1));
					break;
				}			
			 }
		 }	
	}
		
	
   public void playSound(int index) {
	  
		
	  if (mSoundPoolMap == null) {
		  Log.i(TAG,"map de voces null!!!!!");
		  return;
	  }
	  
	  int play = 0;
      // Loop count 1 repeats once, so the beeping STOP cue (index 6) sounds twice; every other cue
      // plays once.
      if(voiceSelected.equals(VOICEBEEPING) && index == SOUNDPOOLSND_STOP ){
         play = 1;
      }
	  if (!loaded) {
		  Log.i(TAG,"loaded false");
		  return;
	  }
	  
	  if (mSoundPoolMap.get(index) == null) {
		  Log.i(TAG,"mSoundPoolMap.get(index) == null");
		  return;
	  }
	  
	  if (isSoundTurnedOff) {
		  return;
	  }
	  indexactual=index;
	  // Same volume on both channels, playback rate 1 for normal speed.
	  mSoundPool.play(mSoundPoolMap.get(index), volumenVoz, volumenVoz, PRIORITY, play, 1f);
	  Log.i(TAG,"play "+String.valueOf(mSoundPoolMap.get(index)));
	 
    }
   
   public void pause(){
	   if (mSoundPool!=null) {
		   if (mSoundPoolMap.get(indexactual) != null ) {
			   // autoPause pauses all active streams of the pool, not just the last cue.
			   mSoundPool.autoPause();
		}
	   }
   }
   
   public void continuar() {
	   if (mSoundPool!=null) {
		   if (mSoundPoolMap.get(indexactual) != null ) {
			   mSoundPool.autoResume();
		}
		   }
   }
   
   /**
    * After this, getInstance builds a fresh instance, so a changed voice preference takes effect.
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
	
  /**
   * <p> This will create a new Soundpool object
   */
  protected void createSoundPool() {
    createNewSoundPool();
  }

  /**
   * SoundPool.Builder and AudioAttributes require API level 21.
   */
  @TargetApi(21)
  protected void createNewSoundPool(){
    AudioAttributes attributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();
    mSoundPool = new SoundPool.Builder()
            .setAudioAttributes(attributes)
            .build();
  }

  @SuppressWarnings("deprecation")
  protected void createOldSoundPool(){
    mSoundPool = new SoundPool(MAX_STREAM,AudioManager.STREAM_MUSIC,SRC_QULITY);
  }

}
