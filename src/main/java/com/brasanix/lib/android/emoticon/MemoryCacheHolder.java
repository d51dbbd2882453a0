package com.brasanix.lib.android.emoticon;

import java.util.HashMap;

/**
 * Static tables from built-in avatar file names to drawable ids, filled once by the first
 * getInstance call.
 */
public final class MemoryCacheHolder
{
    private static MemoryCacheHolder   instance;
    
    private static HashMap<String, Integer>    faceIds = new HashMap<String, Integer>();
    
    private static HashMap<String, Integer>    maleFaceIds = new HashMap<String, Integer>();
    
    private static HashMap<String, Integer>    femaleFaceIds = new HashMap<String, Integer>();
    
    private MemoryCacheHolder()
    {
        // faceIds holds every entry of the two gendered maps plus one more name, so a lookup by
        // file name alone covers all built-in avatars.
        faceIds.put("mc_lib_face_f01.jpg", 2130837667);
        faceIds.put("mc_lib_face_f02.jpg", 2130837668);
        faceIds.put("mc_lib_face_f03.jpg", 2130837669);
        faceIds.put("mc_lib_face_f04.jpg", 2130837670);
        faceIds.put("mc_lib_face_f09.jpg", 2130837671);
        faceIds.put("mc_lib_face_f14.jpg", 2130837672);
        faceIds.put("mc_lib_face_f15.jpg", 2130837673);
        faceIds.put("mc_lib_face_f16.jpg", 2130837674);
        faceIds.put("mc_lib_face_f26.jpg", 2130837675);
        faceIds.put("mc_lib_face_m09.jpg", 2130837676);
        faceIds.put("mc_lib_face_m10.jpg", 2130837677);
        faceIds.put("mc_lib_face_m17.jpg", 2130837678);
        faceIds.put("mc_lib_face_m19.jpg", 2130837679);
        faceIds.put("mc_lib_face_m20.jpg", 2130837680);
        faceIds.put("mc_lib_face_m21.jpg", 2130837681);
        faceIds.put("mc_lib_face_m22.jpg", 2130837682);
        faceIds.put("mc_lib_face_m24.jpg", 2130837683);
        faceIds.put("mc_lib_face_m26.jpg", 2130837684);
        faceIds.put("mc_lib_face_u0.jpg", 2130837685);
        
        // The female and male maps split the same ids by the f or m in the file name. Keep them in
        // step with faceIds when adding a face.
        femaleFaceIds.put("mc_lib_face_f01.jpg", 2130837667);
        femaleFaceIds.put("mc_lib_face_f02.jpg", 2130837668);
        femaleFaceIds.put("mc_lib_face_f03.jpg", 2130837669);
        femaleFaceIds.put("mc_lib_face_f04.jpg", 2130837670);
        femaleFaceIds.put("mc_lib_face_f09.jpg", 2130837671);
        femaleFaceIds.put("mc_lib_face_f14.jpg", 2130837672);
        femaleFaceIds.put("mc_lib_face_f15.jpg", 2130837673);
        femaleFaceIds.put("mc_lib_face_f16.jpg", 2130837674);
        femaleFaceIds.put("mc_lib_face_f26.jpg", 2130837675);
        
        maleFaceIds.put("mc_lib_face_m09.jpg", 2130837676);
        maleFaceIds.put("mc_lib_face_m10.jpg", 2130837677);
        maleFaceIds.put("mc_lib_face_m17.jpg", 2130837678);
        maleFaceIds.put("mc_lib_face_m19.jpg", 2130837679);
        maleFaceIds.put("mc_lib_face_m20.jpg", 2130837680);
        maleFaceIds.put("mc_lib_face_m21.jpg", 2130837681);
        maleFaceIds.put("mc_lib_face_m22.jpg", 2130837682);
        maleFaceIds.put("mc_lib_face_m24.jpg", 2130837683);
        maleFaceIds.put("mc_lib_face_m26.jpg", 2130837684);
    }
    
    public static MemoryCacheHolder getInstance()
    {
        
        if (instance == null)
        {
            instance = new MemoryCacheHolder();
        }
        
        return instance;
    }
    
    /**
     * Returns the live map, which is empty until getInstance has run. Callers call getInstance
     * first for this reason.
     */
    public static HashMap<String, Integer> getFaceIds()
    {
        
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
