/*
 * Keeps two quick-message strings from resources in a static list, which the private constructor
 * fills the first time getInstance runs. getLabels returns that list itself, so it is empty until
 * getInstance has been called, and any change a caller makes is shared.
 */
package com.brasanix.lib.android.emoticon;

import android.content.Context;

import com.brasanix.lib.android.R;
import java.util.ArrayList;
import java.util.List;

public final class EmoticonLabels
{
    private static EmoticonLabels   instance;
    
    private static List<String>     labels = new ArrayList<String>();
    
    private EmoticonLabels(Context context)
    {
        labels.add(context.getResources().getString(R.string.mc_lib_quick_msg_hello));
        labels.add(context.getResources().getString(R.string.mc_lib_quick_msg_busy));
    }
    
    public static EmoticonLabels getInstance(Context context)
    {
        
        if (instance == null)
        {
            instance = new EmoticonLabels(context);
        }
        
        return instance;
    }
    
    public static List<String> getLabels()
    {
        
        return labels;
    }
    
}
