package com.solrorel.shq.utils.map;

import com.solrorel.shq.bean.map.LocationSortModel;

import java.util.Comparator;

/**
 * Orders the city list by its index letter, "#" first (the side bar's "#" jumps to the top), then
 * by the pinyin of the name within a letter.
 */
public class PinyinComparator implements Comparator<LocationSortModel> {

    @Override
    public int compare(LocationSortModel o1, LocationSortModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 != other2) {
            return other1 ? -1 : 1;
        }
        int byLetter = l1.compareTo(l2);
        if (byLetter != 0) {
            return byLetter;
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
    }
}
