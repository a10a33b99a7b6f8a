/*
 * Shows a list of playlist rows in a RecyclerView: local playlists, a category header and a fixed
 * row that asks the listener to create a playlist. The row list is passed in and edited in place.
 * The constructor adds the header and that creation row to it. Each row's RowType ordinal is its
 * view type, which onCreateViewHolder turns back into a RowType to choose a binding and holder.
 * Clicks look up the row by the holder's current position and pass it to OnPlaylistClickListener.
 * eliminarPlaylist removes a row, and restaurarPlaylist inserts one such as the row returned by
 * getPlaylistToRestaurar.
 */
package lorsanix.hiitmusic.presentation.music.playlists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.AdapterListItemPlaylistBinding
import lorsanix.hiitmusic.databinding.AdapterListItemPlaylistFakeItemBinding
import lorsanix.hiitmusic.databinding.PlaylistHeaderBinding
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsAdapter.RowType.FakeItem
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsAdapter.RowType.Header
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsAdapter.RowType.PlaylistLocal
import lorsanix.hiitmusic.utils.pickColor

/**
 * playlistRow is the caller's own list and is never copied, so the init block's inserts and every
 * removal or restore are also seen by the caller.
 */
class PlaylistsAdapter(
    private val context: Context,
    private val playlistSelected: String?,
    private val playlistRow: MutableList<PlaylistRow>,
    private val itemClickListener: OnPlaylistClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each subclass passes a fixed RowType to the base, which lets getItemViewType read the view
     * type without type checks.
     */
    sealed class PlaylistRow(val rowType: RowType) {

        data class PlaylistLocal(val fullPlaylist: Playlist) :
            PlaylistRow(RowType.PlaylistLocal)

        data class Header(val name: String) : PlaylistRow(RowType.Header)
        data class FakeItem(val id: String) : PlaylistRow(RowType.FakeItem)
    }

    enum class RowType {
        /**
         * Only PlaylistLocal, Header and FakeItem have a PlaylistRow subclass. PlaylistLocal must
         * stay first because getFirebasePlaylistsCount matches ordinal 0.
         */
        PlaylistLocal, PlaylistSpotifyUser, PlaylistSpotifyLorsanix, Header, FakeItem
    }

    interface OnPlaylistClickListener {
        fun onLocalClick(id: String, nombre: String, cantidad: String)
        fun onSpotifyClick(uri: String, position: Int, nombre: String, cantidad: String)
        fun createPlaylistClick()
    }

    override fun getItemViewType(position: Int): Int {
        return playlistRow[position].rowType.ordinal
    }

    override fun getItemCount() = playlistRow.size
    /**
     * Counts the rows whose ordinal is 0, which are the PlaylistLocal rows, so the header and
     * creation rows are not counted.
     */
    fun getFirebasePlaylistsCount() = playlistRow.filter { it.rowType.ordinal == 0 }.size

    init {
        // The header is added only when the list has no local playlist, for example [] becomes
        // [Header].
        if (playlistRow.count { it.rowType == PlaylistLocal } < 1) {
            val nombreCategoria = context.getString(R.string.playlist_categoria_local)
            playlistRow.add(0, PlaylistRow.Header(nombreCategoria))
        }
        // Index 1 is always valid here. Either a local row exists or the header was just added.
        // [L1, L2] becomes [L1, FakeItem, L2], and [] ends as [Header, FakeItem].
        playlistRow.add(1, PlaylistRow.FakeItem("fakeItem"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ordinal from getItemViewType, so indexing values() gives back the same
        // RowType.
        return when (RowType.values()[viewType]) {
            PlaylistLocal -> {
                val binding = AdapterListItemPlaylistBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                val viewHolder = LocalViewHolder(binding)
                viewHolder.itemView.setOnClickListener {
                    // The position is read at click time, not when the holder is created, so it
                    // follows any removals or inserts made since.
                    val position = viewHolder.absoluteAdapterPosition
                    // NO_POSITION means the holder is no longer bound to a row, for example during
                    // a removal animation, and the click is ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        (playlistRow[position] as PlaylistRow.PlaylistLocal).run {
                            // cantidad is the song count, turned into text.
                            itemClickListener.onLocalClick(
                                fullPlaylist.id,
                                fullPlaylist.nombre,
                                fullPlaylist.canciones.size.toString()
                            )
                        }
                    }
                }
                viewHolder
            }
            Header -> {
                val binding = PlaylistHeaderBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                HeaderViewHolder(binding)
            }
            FakeItem -> {
                val binding = AdapterListItemPlaylistFakeItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                val viewHolder = FakeItemViewHolder(binding)
                viewHolder.itemView.setOnClickListener {
                    val position = viewHolder.absoluteAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        itemClickListener.createPlaylistClick()
                    }
                }
                viewHolder
            }
            // Row types without a view holder are not supported
            else -> throw UninitializedPropertyAccessException("lateinit property viewHolder has not been initialized")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts hold because each row's view type comes from its own RowType.
        when (val item = playlistRow[position]) {
            is PlaylistRow.PlaylistLocal -> (holder as LocalViewHolder).bind(item, playlistSelected)
            is PlaylistRow.Header -> (holder as HeaderViewHolder).bind(item)
            is PlaylistRow.FakeItem -> (holder as FakeItemViewHolder).bind(item)
        }
    }

    fun getPlaylistId(posicion: Int): String {
        return (playlistRow[posicion] as PlaylistRow.PlaylistLocal).fullPlaylist.id
    }

    /**
     * This throws ClassCastException unless the position holds a local playlist, so only local
     * rows can be removed through this path and restored later.
     */
    fun getPlaylistToRestaurar(posicion: Int): PlaylistRow {
        return playlistRow[posicion] as PlaylistRow.PlaylistLocal
    }

    /**
     * The list is changed before the notify call, so RecyclerView sees the new size when it
     * updates.
     */
    fun eliminarPlaylist(posicion: Int) {
        playlistRow.removeAt(posicion)
        notifyItemRemoved(posicion)
    }

    /**
     * Index posicion must be between 0 and the current size. Putting back a row at the index it
     * was removed from returns the list to its earlier order.
     */
    fun restaurarPlaylist(posicion: Int, playlist: PlaylistRow) {
        playlistRow.add(posicion, playlist)
        notifyItemInserted(posicion)
    }

    class LocalViewHolder(val binding: AdapterListItemPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlaylistRow.PlaylistLocal, playlistSelected: String?) {
            // The selected state is reset first because holders are reused. Without this, a row
            // could keep the highlight from an earlier playlist.
            binding.root.isSelected = false
            if (playlistSelected != null && item.fullPlaylist.id == playlistSelected) {
                binding.root.isSelected = true
            }
            binding.run {
                entityTitle.text = item.fullPlaylist.nombre
                entitySubtitleSongs.text = root.context
                    .getString(R.string.playlistInfo, "${item.fullPlaylist.canciones.size}")
                // The playlist id is passed to pickColor to choose the image background.
                entityImage.setBackgroundColor(pickColor(root.context, (item.fullPlaylist.id)))
            }
        }
    }

    class HeaderViewHolder(val binding: PlaylistHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: PlaylistRow.Header) {
            binding.name.text = header.name
        }
    }

    class FakeItemViewHolder(val binding: AdapterListItemPlaylistFakeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * There is nothing to bind, because this row shows no data from its FakeItem.
         */
        fun bind(header: PlaylistRow.FakeItem) {
        }
    }
}
