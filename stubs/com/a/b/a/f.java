/*
 * Stand-in for the outside codec's struct base class (com.a.b.a.f), which has no served package:
 * a struct whose fields are encoded under numeric tags. Written from its callers in this tree.
 */
package com.a.b.a;

import java.util.Map;

public abstract class f {

	/** Reads this struct's fields from its decoded tags (tag -> Integer). */
	public abstract void a(Map<Integer, Object> tags);

	/** The int under a tag, or def when the tag is absent. */
	protected static int a(Map<Integer, Object> tags, int tag, int def) {
		Object value = tags.get(tag);
		return value instanceof Integer ? (Integer) value : def;
	}
}
