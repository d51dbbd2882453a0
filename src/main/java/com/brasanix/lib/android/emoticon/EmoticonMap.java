/*
 * Holds an insertion-ordered static map from emoticon text to drawable resource ids. The private
 * constructor fills it the first time getInstance is called. getEmoticons returns the static map
 * itself, so callers see an empty map until getInstance has run, and a change made through one
 * caller is seen by all.
 */
package com.brasanix.lib.android.emoticon;

import com.brasanix.lib.android.R;
import java.util.LinkedHashMap;

public final class EmoticonMap
{
    private static EmoticonMap      instance;
    
    private static LinkedHashMap<String, Integer>    emoticons = new LinkedHashMap<String, Integer>();
    
    private EmoticonMap()
    {
        // LinkedHashMap keeps insertion order, so iteration yields these 48 entries in the order
        // written, with drawable numbers 1 to 48. Putting an existing key again would replace its
        // id but keep its first position.
        emoticons.put("*^^*", R.drawable.mc_lib_emotions1);
        emoticons.put("~_~", R.drawable.mc_lib_emotions2);
        emoticons.put("^o^", R.drawable.mc_lib_emotions3);
        emoticons.put("=_=", R.drawable.mc_lib_emotions4);
        emoticons.put("^_^", R.drawable.mc_lib_emotions5);
        emoticons.put("╯ε╰", R.drawable.mc_lib_emotions6);
        emoticons.put("^O^~", R.drawable.mc_lib_emotions7);
        emoticons.put("ˋ^ˊ", R.drawable.mc_lib_emotions8);
        // Keys written with Unicode escapes are ordinary strings like the others; the escapes only
        // choose how the characters are spelled in source.
        emoticons.put("+\ufe4f+", R.drawable.mc_lib_emotions9);
        emoticons.put("x_x", R.drawable.mc_lib_emotions10);
        emoticons.put("e_e", R.drawable.mc_lib_emotions11);
        emoticons.put("╰_╯", R.drawable.mc_lib_emotions12);
        emoticons.put(".Q.", R.drawable.mc_lib_emotions13);
        emoticons.put("⊙_⊙", R.drawable.mc_lib_emotions14);
        emoticons.put("\u256f\ufe4f\u2570", R.drawable.mc_lib_emotions15);
        emoticons.put("$_$", R.drawable.mc_lib_emotions16);
        emoticons.put("☆_☆", R.drawable.mc_lib_emotions17);
        emoticons.put("～o～", R.drawable.mc_lib_emotions18);
        emoticons.put("._.", R.drawable.mc_lib_emotions19);
        emoticons.put("^ε^", R.drawable.mc_lib_emotions20);
        emoticons.put("~.~", R.drawable.mc_lib_emotions21);
        emoticons.put("〒_〒", R.drawable.mc_lib_emotions22);
        emoticons.put("╰.╯#", R.drawable.mc_lib_emotions23);
        emoticons.put("－_－^", R.drawable.mc_lib_emotions24);
        emoticons.put("}_}", R.drawable.mc_lib_emotions25);
        emoticons.put(">^<", R.drawable.mc_lib_emotions26);
        emoticons.put("≥◇≤", R.drawable.mc_lib_emotions27);
        emoticons.put("x_o", R.drawable.mc_lib_emotions28);
        emoticons.put("^◎-", R.drawable.mc_lib_emotions29);
        emoticons.put("-(-", R.drawable.mc_lib_emotions30);
        emoticons.put("-|-", R.drawable.mc_lib_emotions31);
        emoticons.put("--#", R.drawable.mc_lib_emotions32);
        emoticons.put("╰^╯", R.drawable.mc_lib_emotions33);
        emoticons.put("－_－b", R.drawable.mc_lib_emotions34);
        emoticons.put("⊙o⊙", R.drawable.mc_lib_emotions35);
        emoticons.put("T_T", R.drawable.mc_lib_emotions36);
        emoticons.put("ˇ^ˇ", R.drawable.mc_lib_emotions37);
        emoticons.put("O_o", R.drawable.mc_lib_emotions38);
        emoticons.put("∪_∪", R.drawable.mc_lib_emotions39);
        emoticons.put("π_π", R.drawable.mc_lib_emotions40);
        emoticons.put("+o+", R.drawable.mc_lib_emotions41);
        emoticons.put("^O^y", R.drawable.mc_lib_emotions42);
        emoticons.put("－O－", R.drawable.mc_lib_emotions43);
        emoticons.put("p_p", R.drawable.mc_lib_emotions44);
        emoticons.put("o_O?", R.drawable.mc_lib_emotions45);
        emoticons.put("Q_Q", R.drawable.mc_lib_emotions46);
        emoticons.put("→_→", R.drawable.mc_lib_emotions47);
        emoticons.put("@o@", R.drawable.mc_lib_emotions48);
    }
    
    /**
     * Builds the instance once; later calls return it without refilling the map, so entries are
     * not added twice.
     */
    public static EmoticonMap getInstance()
    {
        
        if (instance == null)
        {
            instance = new EmoticonMap();
        }
        
        return instance;
    }
    
    public static LinkedHashMap<String, Integer> getEmoticons()
    {
        
        // Returns the shared map, not a copy; callers that iterate it get the constructor's order.
        return emoticons;
    }
    
}
