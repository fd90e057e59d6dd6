package com.solrorel.shq.utils.map;

import com.solrorel.shq.baiye.utils.Cn2Spell;

/**
 * Pinyin of Chinese names for the city list's letter index; the work is Cn2Spell's (pinyin
 * initials, Latin letters kept).
 */
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    public String getSelling(String chs) {
        return Cn2Spell.getInstance().getSelling(chs);
    }
}
