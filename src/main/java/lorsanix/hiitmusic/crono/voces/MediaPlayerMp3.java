/*
 * Plays one device song at a time for the older timer, starting from a saved position, and when a
 * song ends asks PlayMp3 to reset that mode's position and move to the next song. PlayMusic
 * replaces any current player. The mute flag and volume level outlive each player, so every song
 * starts at the same level.
 */
package lorsanix.hiitmusic.crono.voces;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

import lorsanix.hiitmusic.crono.musica.PlayMp3;

/** Plays one song of the older timer from a resume point; at its end PlayMp3 moves to the next one. */
public class MediaPlayerMp3 {

    private final PlayMp3 playMp3;
    private MediaPlayer mp;
    private String modo;
    private boolean paused;
    private boolean mute;
    private float volumen = 1f;

    public MediaPlayerMp3(Context context, PlayMp3 playMp3) {
        this.playMp3 = playMp3;
    }

    public void PlayMusic(String path, Integer pos, String nombre, String duracion, String mode) {
        stopMusic();
        modo = mode;
        mp = new MediaPlayer();
        // A new player starts at full volume, so mute and the lowered level are applied again once
        // it runs.
        mp.setOnPreparedListener(p -> {
            p.seekTo(pos);
            p.start();
            mutear(mute);
        });
        mp.setOnCompletionListener(p -> {
            playMp3.resetearPosicionSong(modo);
            playMp3.nextSong(modo);
        });
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            stopMusic();
        }
    }

    public Integer getPositionMusic() {
        // Gives 0 with no player, or while it is still preparing, since it is then neither playing
        // nor paused.
        return mp != null && (mp.isPlaying() || paused) ? mp.getCurrentPosition() : 0;
    }

    /** Songs play to their end here, so there is no skip timer to hold. */
    public void timerPause() {
    }

    public void stopMusic() {
        if (mp != null) mp.release();
        mp = null;
        paused = false;
    }

    public void pauseMusic() {
        if (mp != null && mp.isPlaying()) {
            mp.pause();
            paused = true;
        }
    }

    public void continuarMusic() {
        if (mp != null && paused) mp.start();
        paused = false;
    }

    public void bajarVolumen() {
        volumen = 0.2f;
        mutear(mute);
    }

    public void subirVolumen() {
        volumen = 1f;
        mutear(mute);
    }

    /**
     * Lowering or raising the volume goes through here, so they never clear mute.
     */
    public void mutear(boolean silenciar) {
        mute = silenciar;
        float v = silenciar ? 0f : volumen;
        if (mp != null) mp.setVolume(v, v);
    }
}
