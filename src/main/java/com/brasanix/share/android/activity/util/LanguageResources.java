package com.brasanix.share.android.activity.util;

import java.util.LinkedHashMap;

/**
 * Maps locale codes to string resource ids for language names.
 */
public final class LanguageResources {
	private static LinkedHashMap resourceIds = new LinkedHashMap();
	
	static {
	    resourceIds.put("zh_cn", new Integer(2131230724));
	    resourceIds.put("zh_tw", new Integer(2131230725));
	    resourceIds.put("en", new Integer(2131230726));
	    resourceIds.put("ja", new Integer(2131230727));
	    resourceIds.put("ko", new Integer(2131230728));
	    resourceIds.put("de", new Integer(2131230729));
	    resourceIds.put("es", new Integer(2131230730));
	    resourceIds.put("fr", new Integer(2131230731));
	    resourceIds.put("it", new Integer(2131230732));
	    resourceIds.put("pt", new Integer(2131230733));
	}

	public static int getLanguageResId(String language, String country) {
	    String key = language.toLowerCase();
	    // Only Chinese is keyed with the country, e.g. "zh" and "TW" give "zh_tw".
	    if ( language.toLowerCase().equals("zh")) {
	        key = language.toLowerCase() + "_" + country.toLowerCase();
	    }
	    
	    Integer temp = (Integer) resourceIds.get(key);
	    
	    // Unknown languages, or Chinese with another country, fall back to the "en" entry.
	    if (temp == null) return 2131230726;
	    
	    return temp.intValue();
	}
}
