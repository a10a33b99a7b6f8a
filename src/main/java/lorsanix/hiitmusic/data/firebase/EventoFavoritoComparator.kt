package lorsanix.hiitmusic.data.firebase

import lorsanix.hiitmusic.domain.model.Eventokt
import java.util.Comparator

/**
 * Orders events by their favorite flag: false sorts before true, so favorites come last.
 */
class EventoFavoritoComparator : Comparator<Eventokt> {
    override fun compare(o1: Eventokt, o2: Eventokt): Int {
        return compareValues(o1.isChivEventoFavorito, o2.isChivEventoFavorito)
    }
}
