/*
 * Orders routines by ascending position, for sorting lists of routines with sortWith.
 */
package lorsanix.hiitmusic.data.firebase

import lorsanix.hiitmusic.domain.model.RutinaNewkt
import java.util.Comparator

class RutinaPositionComparator : Comparator<RutinaNewkt> {
    override fun compare(o1: RutinaNewkt, o2: RutinaNewkt): Int {
        return compareValues(o1.position, o2.position)
    }
}
