/*
 * Sorts ItemMp3 objects by ascending getPosition, for use with any sort that takes a Comparator.
 */
package lorsanix.hiitmusic.utils;

import lorsanix.hiitmusic.model.ItemMp3;

import java.util.Comparator;

public class PositionSorterItemMp3 implements Comparator<ItemMp3> {

    @Override
    public int compare(ItemMp3 itemA, ItemMp3 itemB) {

        Integer position1 = itemA.getPosition();
        Integer position2 = itemB.getPosition();

        // Positions 2 and 5 give a negative result, so 2 sorts first.
        return position1.compareTo(position2);
    }

}
