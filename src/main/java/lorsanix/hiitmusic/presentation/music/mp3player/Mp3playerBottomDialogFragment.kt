/*
 * Plays the song chosen in the shared PlaylistsViewModel inside a bottom sheet and lets the user
 * set a start and an end skip point on it, in milliseconds. getExtras reads the song, and initData
 * then prepares the MediaPlayer from its content URI and wires the controls. The range bar's two
 * thumbs hold the skip points. The main seek bar follows playback and is held inside them, and
 * pintarSeekBar redraws a coloured background from both bars. Skip changes pass through
 * guardarSkip, which keeps the view model's skipsCount. The final values are written back to the
 * view model when the sheet is cancelled or destroyed, and the player is released once.
 */
package lorsanix.hiitmusic.presentation.music.mp3player

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.innovattic.rangeseekbar.RangeSeekBar
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.PlayerMp3Binding
import lorsanix.hiitmusic.presentation.music.mp3player.CustomSeekBar.ProgressItem
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.numberpicker.NumbersPicker
import lorsanix.hiitmusic.utils.alertBuyPro
import java.io.IOException
import java.text.DecimalFormat

class Mp3playerBottomDialogFragment : BottomSheetDialogFragment() {

    private val binding: PlayerMp3Binding by viewBinding(PlayerMp3Binding::bind)
    private val viewModelPlaylist: PlaylistsViewModel by activityViewModels()
    /**
     * A single player is made per fragment; it gets its data source once, in initData, and is
     * released in onCancel or onDestroy, whichever runs first.
     */
    private var mediaPlayer = MediaPlayer()
    /**
     * Set only by the prepared callback; pause, seek and start calls check it so they do not reach
     * an unprepared player.
     */
    private var mediaPlayerPrepared = false
    /**
     * Start skip in ms. It is null until posicionarSkipsAlInicio runs, and 0 means no start skip.
     */
    private var mp3ActualInicio: Int? = null
    /**
     * End skip in ms. A value equal to the full length means no end skip.
     */
    private var mp3ActualFinal: Int? = null
    private var mp3Nombre: String? = null
    private var mp3Titulo: String? = null
    private var mp3Artista: String? = null
    private var mp3Duracion: String? = null
    private var contentUri: Uri? = null
    /**
     * Set by calculeTime once any formatted time reaches an hour, and passed to the picker so it
     * can offer an hours field.
     */
    private var hoursMode = false
    private val handler = Handler()
    /**
     * Milliseconds before the end thumb where playback is placed when it reaches or is moved to
     * the end skip, e.g. an end of 180000 gives 177000.
     */
    private val offsetMaxValue = 3000
    private var timeGlobal: Long = 0
    private var playerReady = false
    /**
     * These two flags feed checkTieneSkips, which tells guardarSkip whether the song counts
     * against skipsCount.
     */
    private var tieneSkipInicial = false
    private var tieneSkipFinal = false
    /**
     * True while the user drags the main seek bar, so the progress updater does not overwrite the
     * dragged position.
     */
    private var arrastrando = false
    /**
     * Thumb values saved when a range drag starts, so onStoppedSeeking only saves and seeks for
     * the thumb that moved.
     */
    var iPreviousMove = 0
    var i1PreviousMove = 0
    /**
     * Once true, the updater stops rescheduling itself, and neither onCancel nor onDestroy touches
     * the player again.
     */
    private var mIsPlayerRelease = false;

    private var mProgressItem: ProgressItem? = null
    private var progressItemList: ArrayList<ProgressItem>? = null
    /**
     * The pending progress tick; each tick posts a new one 300 ms later while the song is playing.
     */
    var notification: Runnable? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.player_mp3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getExtras must run before initData, because initData reads contentUri to build the
        // player.
        if (!isAdded) return
        getExtras()
        initData()
    }

    /**
     * Copies the selected song into fields and header views; when there is no extracted title, the
     * file name is shown instead.
     */
    private fun getExtras() {
        val songSelected = viewModelPlaylist.songSelected
        mp3Titulo = songSelected?.tituloExtraido
        mp3Nombre = songSelected?.nombre
        if (mp3Titulo == null) mp3Titulo = mp3Nombre
        mp3Duracion = songSelected?.timeRaw
        mp3Artista = songSelected?.artistaExtraido
        contentUri = songSelected?.contentUri
        Glide.with(this).load(songSelected?.artworkUri)
            .error(R.drawable.nocover).into(binding.ivCover)
        binding.cancion.text = mp3Titulo
        binding.artista.text = mp3Artista
    }

    /**
     * Wires the skip pickers, play and pause buttons, both seek bars and the remove-skip buttons,
     * then loads the song into the player.
     */
    private fun initData() {
        binding.txtSkipManual.setOnClickListener {
            // Each picker opens on the current thumb value; the request code tells
            // onActivityResult which skip the answer is for.
            abrirNumbersPicker(1, binding.rangeSeekBar.minThumbValue)
        }
        binding.txtSkipManualFinal.setOnClickListener {
            abrirNumbersPicker(2, binding.rangeSeekBar.maxThumbValue)
        }
        binding.ibPause.setOnClickListener {
            // Pause only acts on a prepared player, so the buttons do not swap before playback
            // exists.
            if (mediaPlayerPrepared) {
                mediaPlayer.pause()
                intercambiarBotones(false)
            }
        }
        binding.ibContinue.setOnClickListener {
            playMp3()
            intercambiarBotones(true)
        }
        // Any failure while loading or preparing is only printed, which leaves mediaPlayerPrepared
        // false, so the player buttons do nothing.
        try {
            contentUri?.let { mediaPlayer.setDataSource(requireActivity(),it) }
            mediaPlayer.prepare()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mediaPlayer.setOnPreparedListener {
            if (isAdded) {
                mediaPlayerPrepared = true
                playMp3()
                intercambiarBotones(true)
                // Applies the stored skips after playback starts, which also moves the player to
                // the start skip.
                posicionarSkipsAlInicio()
            }
        }
        // Both tracks are made transparent so the custom SeekBarBackground drawn behind them shows
        // through.
        binding.rangeSeekBar.setTrackColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.transparent
            )
        )
        binding.rangeSeekBar.setTrackSelectedColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.transparent
            )
        )
        binding.rangeSeekBar.setMinRange(2)
        binding.rangeSeekBar.max = mediaPlayer.duration
        binding.rangeSeekBar.setSeekBarChangeListener(object : RangeSeekBar.SeekBarChangeListener {
            override fun onStartedSeeking() {
                iPreviousMove = binding.rangeSeekBar.minThumbValue
                i1PreviousMove = binding.rangeSeekBar.maxThumbValue
            }

            // Keeps at least about 10 s between the thumbs. With max 200000 and the start dropped
            // at 195000, the range becomes 190000 to 200000. With both thumbs 5000 apart
            // mid-track, e.g. 100000 and 105000, each moves out by 5 s, giving 95000 and 110000.
            override fun onStoppedSeeking() {
                if (binding.rangeSeekBar.minThumbValue >= binding.rangeSeekBar.max - 10000) {
                    binding.rangeSeekBar.minThumbValue =
                        validTime(binding.rangeSeekBar.max - 10000)
                    binding.rangeSeekBar.maxThumbValue = binding.rangeSeekBar.max
                } else if (binding.rangeSeekBar.maxThumbValue <= 10000) {
                    binding.rangeSeekBar.minThumbValue = 0
                    binding.rangeSeekBar.maxThumbValue = 10000
                } else if (binding.rangeSeekBar.minThumbValue >= validTime(binding.rangeSeekBar.maxThumbValue - 10000)) {
                    binding.rangeSeekBar.minThumbValue =
                        validTime(binding.rangeSeekBar.minThumbValue - 5000)
                    binding.rangeSeekBar.maxThumbValue =
                        validTime(binding.rangeSeekBar.maxThumbValue + 5000)
                }
                actualizarTxtSkipManualInicio(binding.rangeSeekBar.minThumbValue)
                actualizarTxtSkipManualFinal(binding.rangeSeekBar.maxThumbValue)
                if (iPreviousMove != binding.rangeSeekBar.minThumbValue) {
                    seekChangeMin()
                }
                if (i1PreviousMove != binding.rangeSeekBar.maxThumbValue) {
                    seekChangeMax()
                }
            }

            // Runs during the drag and only refreshes labels and colours; the player and the
            // stored skips change only in onStoppedSeeking.
            override fun onValueChanged(minThumbValue: Int, maxThumbValue: Int) {
                actualizarTxtSkipManualInicio(minThumbValue)
                actualizarTxtSkipManualFinal(maxThumbValue)
                pintarSeekBar()
            }
        })
        binding.SeekBar01.max = mediaPlayer.duration
        binding.rangeSeekBar.max = mediaPlayer.duration
        binding.SeekBar01.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                arrastrando = true
                seekBar.secondaryProgress = seekBar.progress
            }

            // Holds progress inside the range thumbs. When playback passes the end thumb, the
            // player pauses and rewinds to offsetMaxValue before it.
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                binding.txtProgress.text = calculeTime(seekBar.progress.toString())
                if (progress < binding.rangeSeekBar.minThumbValue) {
                    seekBar.progress = binding.rangeSeekBar.minThumbValue
                }
                if (progress > binding.rangeSeekBar.maxThumbValue) {
                    seekBar.progress = binding.rangeSeekBar.maxThumbValue
                    if (mediaPlayerPrepared) {
                        mediaPlayer.pause()
                        seekBar.progress = binding.rangeSeekBar.maxThumbValue - offsetMaxValue
                        mediaPlayer.seekTo(binding.rangeSeekBar.maxThumbValue - offsetMaxValue)
                    }
                }
                pintarSeekBar()
            }

            // The player only seeks when the finger lifts, which also lets the progress updater
            // take over again.
            override fun onStopTrackingTouch(v: SeekBar) {
                if (mediaPlayerPrepared) {
                    mediaPlayer.seekTo(binding.SeekBar01.progress)
                    binding.txtProgress.text = calculeTime(binding.SeekBar01.progress.toString())
                    binding.SeekBar01.secondaryProgress = binding.SeekBar01.progress
                    arrastrando = false
                }
            }
        })
        binding.txtDuration.text = calculeTime(mediaPlayer.duration.toString())
        if (mp3ActualInicio == 0) {
            binding.btnRemoveSkip.visibility = View.GONE
        }
        binding.btnRemoveSkip.setOnClickListener {
            quitarSkipInicial()
            actualizarTxtSkipManualInicio(0)
            pintarSeekBar()
        }
        binding.btnRemoveSkipFinal.setOnClickListener {
            quitarSkipFinal()
            // The label gets the full length, which hides the final remove button because it
            // matches SeekBar01.max.
            actualizarTxtSkipManualFinal(binding.SeekBar01.max)
            pintarSeekBar()
        }
    }

    /**
     * Turns stored skips into positions. A null start becomes 0, and a null or 0 end becomes the
     * full length, so a song without skips gets the whole range and neither flag is set.
     */
    private fun posicionarSkipsAlInicio() {
        mp3ActualInicio = viewModelPlaylist.skip
        if (mp3ActualInicio == null) mp3ActualInicio = 0
        tieneSkipInicial = mp3ActualInicio != 0
        mp3ActualFinal = viewModelPlaylist.skipFinal
        if (mp3ActualFinal == 0 || mp3ActualFinal == null) {
            mp3ActualFinal = binding.SeekBar01.max
        }
        tieneSkipFinal = mp3ActualFinal != binding.SeekBar01.max
        binding.rangeSeekBar.minThumbValue = mp3ActualInicio!!
        binding.rangeSeekBar.maxThumbValue = mp3ActualFinal!!
        actualizarTxtSkipManualInicio(mp3ActualInicio!!)
        actualizarTxtSkipManualFinal(mp3ActualFinal!!)
        binding.SeekBar01.progress = mp3ActualInicio!!
        mediaPlayer.seekTo(binding.SeekBar01.progress)
    }

    /**
     * Shows the remove button only while a start skip exists, i.e. the value is not 0.
     */
    private fun actualizarTxtSkipManualInicio(t: Int) {
        binding.txtSkipManual.text = calculeTime(t.toString())
        if (t != 0) {
            animateRemoveSkipInicio(true)
        } else {
            animateRemoveSkipInicio(false)
        }
    }

    /**
     * Shows the remove button only while the end is before the full length.
     */
    private fun actualizarTxtSkipManualFinal(t: Int) {
        binding.txtSkipManualFinal.text = calculeTime(t.toString())
        if (t != binding.SeekBar01.max) {
            animateRemoveSkipFinal(true)
        } else {
            animateRemoveSkipFinal(false)
        }
    }

    /**
     * Handles the NumbersPicker answer, which is given in seconds and turned into ms. Code 1 sets
     * the start and must lie below the end thumb; code 2 sets the end and must lie above the start
     * thumb. Both must also be shorter than the song.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (mediaPlayerPrepared) {
                val result = data!!.extras!!.getInt("result") * 1000
                when (requestCode) {
                    1 -> if (result < mediaPlayer.duration && result < binding.rangeSeekBar.maxThumbValue) {
                        actualizarTxtSkipManualInicio(result)
                        guardarSkip(result,"inicio")
                        binding.rangeSeekBar.minThumbValue = result
                    }
                    2 -> if (result < mediaPlayer.duration && result > binding.rangeSeekBar.minThumbValue) {
                        actualizarTxtSkipManualFinal(result)
                        guardarSkip(result,"final")
                        binding.rangeSeekBar.maxThumbValue = result
                    }
                }
                binding.SeekBar01.progress = result
            }
        }
    }

    private fun abrirNumbersPicker(requestCode: Int, tiempo: Int) {
        val intent = Intent(requireActivity(), NumbersPicker::class.java)
        intent.putExtra("modo", "skip")
        intent.putExtra("tiempo", tiempo)
        intent.putExtra("duracion", mediaPlayer.duration)
        intent.putExtra("hoursMode", hoursMode)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityForResult(intent, requestCode)
    }

    /**
     * Records a skip and keeps skipsCount in step. A song that goes from no skips to having one
     * adds 1, unless the count is already 5 or more; then its skips are cleared and the
     * alertBuyPro prompt is shown. A song that loses its last skip subtracts 1, and changes in
     * between leave the count alone.
     */
    private fun guardarSkip(time: Int, whichSkip: String) {
        timeGlobal = time.toLong()
        val antesTeniaSkips = checkTieneSkips()
        when (whichSkip) {
            "inicio" -> {
                mp3ActualInicio = time
                tieneSkipInicial = time != 0
            }
            "final" -> {
                mp3ActualFinal = time
                // An end equal to the range bar's max, the full length, counts as no end skip.
                tieneSkipFinal = time != binding.rangeSeekBar.max
            }
        }
        val ahoraTieneSkips = checkTieneSkips()
        if (!antesTeniaSkips && ahoraTieneSkips) {
            if (skipCheckLimit()) {
                Log.d("skipsCount", "limite alcanzado = " + viewModelPlaylist.skipsCount)
                limpiarSkips()
                alertBuyPro(requireContext(),"SKIPs")
            } else {
                viewModelPlaylist.skipsCount = viewModelPlaylist.skipsCount + 1
                Log.d("skipsCount", viewModelPlaylist.skipsCount.toString())
            }
        } else if (antesTeniaSkips && !ahoraTieneSkips) {
            viewModelPlaylist.skipsCount = viewModelPlaylist.skipsCount - 1
            Log.d("skipsCount", viewModelPlaylist.skipsCount.toString())
        }
    }

    /**
     * Resets both skips to the full range. The flags are cleared here without going through
     * guardarSkip, so the count is not changed.
     */
    private fun limpiarSkips() {
        tieneSkipInicial = false
        tieneSkipFinal = false
        mp3ActualInicio = null
        mp3ActualFinal = null
        binding.rangeSeekBar.maxThumbValue = binding.SeekBar01.max
        actualizarTxtSkipManualFinal(binding.SeekBar01.max)
        binding.rangeSeekBar.minThumbValue = 0
        actualizarTxtSkipManualInicio(0)
        pintarSeekBar()
    }

    private fun checkTieneSkips(): Boolean {
        return tieneSkipInicial || tieneSkipFinal
    }

    /**
     * The limit counts songs with any skip, not single skips.
     */
    private fun skipCheckLimit(): Boolean {
        return viewModelPlaylist.skipsCount >= 5
    }

    private fun playMp3() {
        if (mediaPlayerPrepared) {
            mediaPlayer.start()
            startPlayProgressUpdater()
            playerReady = true
        }
    }

    /**
     * Polls the player every 300 ms while it is playing. Once playback stops, for example after a
     * pause or the end of the song, the chain ends and the play button comes back.
     */
    private fun startPlayProgressUpdater() {
        if (!isAdded || mIsPlayerRelease) return
        if (!arrastrando) {
            binding.SeekBar01.progress = mediaPlayer.currentPosition
        }
        binding.txtProgress.text = calculeTime(binding.SeekBar01.progress.toString())
        if (mediaPlayer.isPlaying) {
            notification = Runnable {
                if (!mIsPlayerRelease) {
                    startPlayProgressUpdater()
                }
            }
            handler.postDelayed(notification as Runnable, 300)
        } else {
            if (mediaPlayerPrepared) {
                mediaPlayer.pause()
            }
            intercambiarBotones(false)
        }
    }

    private fun seekChangeMin() {
        val value = binding.rangeSeekBar.minThumbValue
        binding.SeekBar01.progress = value
        mediaPlayer.seekTo(value)
        pintarSeekBar()
        guardarSkip(value,"inicio")
    }

    /**
     * Places playback offsetMaxValue before the new end so the user hears the last few seconds,
     * while the skip itself is saved at the exact thumb value.
     */
    private fun seekChangeMax() {
        val value: Int = binding.rangeSeekBar.maxThumbValue
        binding.SeekBar01.progress = value - offsetMaxValue
        mediaPlayer.seekTo(value - offsetMaxValue)
        pintarSeekBar()
        guardarSkip(value,"final")
    }

    private fun intercambiarBotones(playing: Boolean) {
        if (playing) {
            binding.ibPause.visibility = View.VISIBLE
            binding.ibContinue.visibility = View.INVISIBLE
        } else {
            binding.ibContinue.visibility = View.VISIBLE
            binding.ibPause.visibility = View.INVISIBLE
        }
    }

    /**
     * Formats ms as mm:ss, or hh:mm:ss from one hour up. Example: 75000 gives 01:15, and 3725000
     * gives 1 h, (3725 - 3600) / 60 = 2 min, 3725 - 3720 = 5 s, so 01:02:05. Fractions of a second
     * are dropped, and the input string must hold a number.
     */
    fun calculeTime(time: String): String {
        val point = time.toLong()
        val longHeures = point / 1000 / 3600
        if (longHeures > 0) hoursMode = true
        val longMinutes: Long = if (longHeures > 0) (point / 1000 - longHeures * 3600) / 60 else point / 1000 / 60
        val longSecondes = point / 1000 - (longHeures * 3600 + longMinutes * 60)
        return if (longHeures == 0L) {
            val sNbMinutes = DecimalFormat("00").format(longMinutes)
            val sNbSecondes = DecimalFormat("00").format(longSecondes)
            "$sNbMinutes:$sNbSecondes"
        } else {
            val sNbHeures = DecimalFormat("00").format(longHeures)
            val sNbMinutes = DecimalFormat("00").format(longMinutes)
            val sNbSecondes = DecimalFormat("00").format(longSecondes)
            "$sNbHeures:$sNbMinutes:$sNbSecondes"
        }
    }

    /**
     * Saving 0 clears tieneSkipInicial through guardarSkip, which can lower skipsCount before the
     * thumb is reset.
     */
    private fun quitarSkipInicial() {
        guardarSkip(0,"inicio")
        binding.rangeSeekBar.minThumbValue = 0
        mp3ActualInicio = 0
        timeGlobal = 0
        animateRemoveSkipInicio(false)
    }

    /**
     * The full length counts as no end skip, so guardarSkip clears tieneSkipFinal.
     */
    private fun quitarSkipFinal() {
        guardarSkip(mediaPlayer.duration,"final")
        binding.rangeSeekBar.maxThumbValue = mediaPlayer.duration
        animateRemoveSkipFinal(false)
    }

    /**
     * Visibility here only switches between VISIBLE and INVISIBLE, so the button keeps its layout
     * space.
     */
    private fun animateRemoveSkipInicio(show: Boolean) {
        if (show) {
            binding.btnRemoveSkip.visibility = View.VISIBLE
        } else {
            binding.btnRemoveSkip.visibility = View.INVISIBLE
        }
    }

    private fun animateRemoveSkipFinal(show: Boolean) {
        if (show) {
            binding.btnRemoveSkipFinal.visibility = View.VISIBLE
        } else {
            binding.btnRemoveSkipFinal.visibility = View.INVISIBLE
        }
    }

    /**
     * Rebuilds the background from the thumbs and the playback position as shares of the range
     * max. With max 200000, start 20000, position 50000 and end 180000, the segments are 10 %
     * black, 15 % orange and 65 % grey, followed by a 0 % black item.
     */
    private fun pintarSeekBar() {
        progressItemList = arrayListOf()
        val f1 = binding.rangeSeekBar.minThumbValue.toFloat()
        val f2 = binding.rangeSeekBar.maxThumbValue.toFloat()
        val fMax = binding.rangeSeekBar.max.toFloat()
        val fProgress = binding.SeekBar01.progress.toFloat()

        mProgressItem = ProgressItem()
        mProgressItem!!.progressItemPercentage = f1 / fMax * 100
        mProgressItem!!.color = R.color.Texto_negro
        progressItemList!!.add(mProgressItem!!)

        mProgressItem = ProgressItem()
        mProgressItem!!.progressItemPercentage = (fProgress - f1) / fMax * 100
        mProgressItem!!.color = R.color.Naranja_Hiit
        progressItemList!!.add(mProgressItem!!)

        mProgressItem = ProgressItem()
        mProgressItem!!.progressItemPercentage= (f2 - fProgress) / fMax * 100
        mProgressItem!!.color = R.color.transparent_grey
        progressItemList!!.add(mProgressItem!!)

        mProgressItem = ProgressItem()
        mProgressItem!!.progressItemPercentage= 0f
        mProgressItem!!.color = R.color.Texto_negro
        progressItemList!!.add(mProgressItem!!)

        binding.SeekBarBackground.initData(progressItemList)
        binding.SeekBarBackground.invalidate()
    }

    /**
     * Clamps a time to 0 through the song length, so the widening steps in onStoppedSeeking stay
     * on the track.
     */
    private fun validTime(time: Int): Int { var timeT = time
        if (timeT < 0) {
            timeT = 0
        } else if (timeT > mediaPlayer.duration) {
            timeT = mediaPlayer.duration
        }
        return timeT
    }

    /**
     * Pauses when the host pauses, but does not resume later; the play button must be pressed
     * again.
     */
    override fun onPause() {
        super.onPause()
        if (!mIsPlayerRelease && mediaPlayerPrepared) {
            mediaPlayer.pause()
        }
    }

    /**
     * Saves the skips back with 0 and full length stored as null, which means no skip. It then
     * signals closePlayerLiveData and releases the player, which makes onDestroy skip its own
     * cleanup.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (mp3ActualInicio == 0) mp3ActualInicio = null
        viewModelPlaylist.setNewSkipInicial(mp3ActualInicio)
        if (mp3ActualFinal == binding.SeekBar01.max) mp3ActualFinal = null
        viewModelPlaylist.setNewSkipFinal(mp3ActualFinal)
        viewModelPlaylist.closePlayerLiveData.value = true
        if (!mIsPlayerRelease) {
            mediaPlayer.stop()
            mediaPlayer.release()
            mIsPlayerRelease = true
        }
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        // When the sheet closes without a cancel, the skips are still stored and the player freed.
        if (!mIsPlayerRelease) {
            if (mp3ActualInicio == 0) mp3ActualInicio = null
            viewModelPlaylist.setNewSkipInicial(mp3ActualInicio)
            // The end is compared with the player's duration here, the same value SeekBar01.max
            // was given in initData.
            if (mp3ActualFinal == mediaPlayer.duration) mp3ActualFinal = null
            viewModelPlaylist.setNewSkipFinal(mp3ActualFinal)
            // Removes any pending progress tick before release, so the updater does not read the
            // freed player.
            handler.removeCallbacksAndMessages(null)
            mediaPlayer.release()
            mIsPlayerRelease = true
        }
        super.onDestroy()
    }

}
