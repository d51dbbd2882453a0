// Stand-in for OpenUDID's id counter (no served package): how many apps reported each id, as
// ValueComparator reads it.
package com.evrerio.adon.android.utils;

import java.util.HashMap;
import java.util.Map;

public class CountMapOwner {
	public final Map<String, Integer> counts = new HashMap<String, Integer>();
}
