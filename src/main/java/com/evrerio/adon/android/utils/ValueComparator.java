/*
 * Orders keys by descending count, as looked up in owner.counts. Example: counts a=5 and b=3 give
 * compare(a, b) = -1, so a sorts first, and equal counts return 0. A key with no count throws
 * NullPointerException.
 */
package com.evrerio.adon.android.utils;

import java.util.Comparator;

final class ValueComparator implements Comparator {
	final CountMapOwner owner;

	private ValueComparator(CountMapOwner coutmapwner)
	{
		this.owner = coutmapwner;
	}

	/**
	 * The only constructor callable from outside the class; the byte argument is ignored.
	 */
	ValueComparator(CountMapOwner coutmapwner, byte unused)
	{
		this(coutmapwner);
	}

	public final int compare(Object map1, Object map2)
	{
		if (owner.counts.get(map1).intValue() < owner.counts.get(map2).intValue())
		{
			return 1;
		}
		if (owner.counts.get(map1).equals(owner.counts.get(map2)))
		{
			return 0;
		}
		else
		{
			return -1;
		}
	}
}
