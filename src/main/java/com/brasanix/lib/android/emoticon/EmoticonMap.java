package com.brasanix.lib.android.emoticon;

import java.util.LinkedHashMap;

/**
 * Singleton table from emoticon text to an integer resource id. The map is static and fills only
 * when getInstance first builds the instance.
 */
public final class EmoticonMap
{
    private static EmoticonMap      instance;
    
    private static LinkedHashMap<String, Integer>    emoticons = new LinkedHashMap<String, Integer>();
    
    private EmoticonMap()
    {
        // LinkedHashMap keeps insertion order, so callers iterating the map see entries in the
        // order they are put here, not sorted by id.
        emoticons.put("*^^*", 2130837614);
        emoticons.put("~_~", 2130837625);
        emoticons.put("^o^", 2130837636);
        emoticons.put("=_=", 2130837647);
        emoticons.put("^_^", 2130837657);
        emoticons.put("╯ε╰", 2130837658);
        emoticons.put("^O^~", 2130837659);
        emoticons.put("ˋ^ˊ", 2130837660);
        emoticons.put("+\ufe4f+", 2130837661);
        emoticons.put("x_x", 2130837615);
        emoticons.put("e_e", 2130837616);
        emoticons.put("╰_╯", 2130837617);
        emoticons.put(".Q.", 2130837618);
        emoticons.put("⊙_⊙", 2130837619);
        emoticons.put("\u256f\ufe4f\u2570", 2130837620);
        emoticons.put("$_$", 2130837621);
        emoticons.put("☆_☆", 2130837622);
        emoticons.put("～o～", 2130837623);
        emoticons.put("._.", 2130837624);
        emoticons.put("^ε^", 2130837626);
        emoticons.put("~.~", 2130837627);
        emoticons.put("〒_〒", 2130837628);
        emoticons.put("╰.╯#", 2130837629);
        emoticons.put("－_－^", 2130837630);
        emoticons.put("}_}", 2130837631);
        emoticons.put(">^<", 2130837632);
        emoticons.put("≥◇≤", 2130837633);
        emoticons.put("x_o", 2130837634);
        emoticons.put("^◎-", 2130837635);
        emoticons.put("-(-", 2130837637);
        emoticons.put("-|-", 2130837638);
        emoticons.put("--#", 2130837639);
        emoticons.put("╰^╯", 2130837640);
        emoticons.put("－_－b", 2130837641);
        emoticons.put("⊙o⊙", 2130837642);
        emoticons.put("T_T", 2130837643);
        emoticons.put("ˇ^ˇ", 2130837644);
        emoticons.put("O_o", 2130837645);
        emoticons.put("∪_∪", 2130837646);
        emoticons.put("π_π", 2130837648);
        emoticons.put("+o+", 2130837649);
        emoticons.put("^O^y", 2130837650);
        emoticons.put("－O－", 2130837651);
        emoticons.put("p_p", 2130837652);
        emoticons.put("o_O?", 2130837653);
        emoticons.put("Q_Q", 2130837654);
        emoticons.put("→_→", 2130837655);
        emoticons.put("@o@", 2130837656);
    }
    
    public static EmoticonMap getInstance()
    {
        
        if (instance == null)
        {
            instance = new EmoticonMap();
        }
        
        return instance;
    }
    
    /**
     * Returns the live static map, which stays empty until getInstance has run once. Changes made
     * by a caller are seen by every user.
     */
    public static LinkedHashMap<String, Integer> getEmoticons()
    {
        
        return emoticons;
    }
    
}
