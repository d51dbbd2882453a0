/*
 * Maps a locale's language and country to the string resource that names that language, falling
 * back to English.
 */
package com.brasanix.share.android.activity.util;

import com.brasanix.share.android.R;
import java.util.LinkedHashMap;

public final class LanguageResources {
	private static LinkedHashMap resourceIds = new LinkedHashMap();
	
	static {
	    // Keys are lower case, and only Chinese is split by country.
	    resourceIds.put("zh_cn", new Integer(R.string.mc_share_zh_cn));
	    resourceIds.put("zh_tw", new Integer(R.string.mc_share_zh_tw));
	    resourceIds.put("en", new Integer(R.string.mc_share_en));
	    resourceIds.put("ja", new Integer(R.string.mc_share_ja_jp));
	    resourceIds.put("ko", new Integer(R.string.mc_share_ko));
	    resourceIds.put("de", new Integer(R.string.mc_share_de));
	    resourceIds.put("es", new Integer(R.string.mc_share_es));
	    resourceIds.put("fr", new Integer(R.string.mc_share_fr));
	    resourceIds.put("it", new Integer(R.string.mc_share_it));
	    resourceIds.put("pt", new Integer(R.string.mc_share_pt));
	}

	public static int getLanguageResId(String language, String country) {
	    // For example, ("JA", "JP") gives the key "ja" and ("zh", "TW") gives "zh_tw". ("zh",
	    // "HK") gives "zh_hk", which is not in the map, so English is returned.
	    String key = language.toLowerCase();
	    // country is used only here, so for other languages it is never touched.
	    if ( language.toLowerCase().equals("zh")) {
	        key = language.toLowerCase() + "_" + country.toLowerCase();
	    }
	    
	    Integer temp = (Integer) resourceIds.get(key);
	    
	    if (temp == null) return R.string.mc_share_en;
	    
	    return temp.intValue();
	}
}
