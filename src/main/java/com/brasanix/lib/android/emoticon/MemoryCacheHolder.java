/*
 * Maps built-in face image file names to drawable resource ids. faceIds holds all 19 names (nine
 * f, nine m and one u0), and femaleFaceIds and maleFaceIds hold the f and m subsets. The private
 * constructor fills all three static maps, so getInstance must run before the getters return
 * anything. AsyncImageLoader matches the last path segment of a URL against faceIds and decodes
 * the drawable instead of loading the URL.
 */
package com.brasanix.lib.android.emoticon;

import com.brasanix.lib.android.R;
import java.util.HashMap;

public final class MemoryCacheHolder
{
    private static MemoryCacheHolder   instance;
    
    /**
     * Keys are file names with the .jpg extension, so a lookup must use the full segment,
     * extension included.
     */
    private static HashMap<String, Integer>    faceIds = new HashMap<String, Integer>();
    
    private static HashMap<String, Integer>    maleFaceIds = new HashMap<String, Integer>();
    
    private static HashMap<String, Integer>    femaleFaceIds = new HashMap<String, Integer>();
    
    private MemoryCacheHolder()
    {
        // Every name in the two subset maps also appears here with the same id; the u0 entry is
        // only here.
        faceIds.put("mc_lib_face_f01.jpg", R.drawable.mc_lib_face_f01);
        faceIds.put("mc_lib_face_f02.jpg", R.drawable.mc_lib_face_f02);
        faceIds.put("mc_lib_face_f03.jpg", R.drawable.mc_lib_face_f03);
        faceIds.put("mc_lib_face_f04.jpg", R.drawable.mc_lib_face_f04);
        faceIds.put("mc_lib_face_f09.jpg", R.drawable.mc_lib_face_f09);
        faceIds.put("mc_lib_face_f14.jpg", R.drawable.mc_lib_face_f14);
        faceIds.put("mc_lib_face_f15.jpg", R.drawable.mc_lib_face_f15);
        faceIds.put("mc_lib_face_f16.jpg", R.drawable.mc_lib_face_f16);
        faceIds.put("mc_lib_face_f26.jpg", R.drawable.mc_lib_face_f26);
        faceIds.put("mc_lib_face_m09.jpg", R.drawable.mc_lib_face_m09);
        faceIds.put("mc_lib_face_m10.jpg", R.drawable.mc_lib_face_m10);
        faceIds.put("mc_lib_face_m17.jpg", R.drawable.mc_lib_face_m17);
        faceIds.put("mc_lib_face_m19.jpg", R.drawable.mc_lib_face_m19);
        faceIds.put("mc_lib_face_m20.jpg", R.drawable.mc_lib_face_m20);
        faceIds.put("mc_lib_face_m21.jpg", R.drawable.mc_lib_face_m21);
        faceIds.put("mc_lib_face_m22.jpg", R.drawable.mc_lib_face_m22);
        faceIds.put("mc_lib_face_m24.jpg", R.drawable.mc_lib_face_m24);
        faceIds.put("mc_lib_face_m26.jpg", R.drawable.mc_lib_face_m26);
        faceIds.put("mc_lib_face_u0.jpg", R.drawable.mc_lib_face_u0);
        
        // Contains only the f-numbered names, the same nine that head faceIds.
        femaleFaceIds.put("mc_lib_face_f01.jpg", R.drawable.mc_lib_face_f01);
        femaleFaceIds.put("mc_lib_face_f02.jpg", R.drawable.mc_lib_face_f02);
        femaleFaceIds.put("mc_lib_face_f03.jpg", R.drawable.mc_lib_face_f03);
        femaleFaceIds.put("mc_lib_face_f04.jpg", R.drawable.mc_lib_face_f04);
        femaleFaceIds.put("mc_lib_face_f09.jpg", R.drawable.mc_lib_face_f09);
        femaleFaceIds.put("mc_lib_face_f14.jpg", R.drawable.mc_lib_face_f14);
        femaleFaceIds.put("mc_lib_face_f15.jpg", R.drawable.mc_lib_face_f15);
        femaleFaceIds.put("mc_lib_face_f16.jpg", R.drawable.mc_lib_face_f16);
        femaleFaceIds.put("mc_lib_face_f26.jpg", R.drawable.mc_lib_face_f26);
        
        // Contains only the m-numbered names, the same nine that follow in faceIds.
        maleFaceIds.put("mc_lib_face_m09.jpg", R.drawable.mc_lib_face_m09);
        maleFaceIds.put("mc_lib_face_m10.jpg", R.drawable.mc_lib_face_m10);
        maleFaceIds.put("mc_lib_face_m17.jpg", R.drawable.mc_lib_face_m17);
        maleFaceIds.put("mc_lib_face_m19.jpg", R.drawable.mc_lib_face_m19);
        maleFaceIds.put("mc_lib_face_m20.jpg", R.drawable.mc_lib_face_m20);
        maleFaceIds.put("mc_lib_face_m21.jpg", R.drawable.mc_lib_face_m21);
        maleFaceIds.put("mc_lib_face_m22.jpg", R.drawable.mc_lib_face_m22);
        maleFaceIds.put("mc_lib_face_m24.jpg", R.drawable.mc_lib_face_m24);
        maleFaceIds.put("mc_lib_face_m26.jpg", R.drawable.mc_lib_face_m26);
    }
    
    /**
     * Constructs once; later calls return the same instance and leave the maps as they are.
     */
    public static MemoryCacheHolder getInstance()
    {
        
        if (instance == null)
        {
            instance = new MemoryCacheHolder();
        }
        
        return instance;
    }
    
    public static HashMap<String, Integer> getFaceIds()
    {
        
        // Returns the live static map; it is empty until getInstance has run, and changes made
        // through it affect the image loader's lookups.
        return faceIds;
    }
    
    public static HashMap<String, Integer> getMaleFaceIds()
    {
        
        return maleFaceIds;
    }
    
    public static HashMap<String, Integer> getFemaleFaceIds()
    {
        
        return femaleFaceIds;
    }
    
}
