/*
 * Wraps the generated bind call as a function object that turns an already-inflated view into
 * FragmentPlaylistsSelectedLocalBinding.
 */
package lorsanix.hiitmusic.presentation.music

import android.view.View
import lorsanix.hiitmusic.databinding.FragmentPlaylistsSelectedLocalBinding

/** Binds a view to [FragmentPlaylistsSelectedLocalBinding]. */
private object PlaylistSelectedLocalBindingFactory :
        (View) -> FragmentPlaylistsSelectedLocalBinding {
    override fun invoke(view: View): FragmentPlaylistsSelectedLocalBinding {
        // bind looks up the layout's views by id and throws if a required one is missing.
        return FragmentPlaylistsSelectedLocalBinding.bind(view)
    }
}
