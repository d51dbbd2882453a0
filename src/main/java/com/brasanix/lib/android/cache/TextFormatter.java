/*
 * Returns a spannable copy of the text in which each emoticon key found carries an image span.
 * applySmileys walks the emoticon map's keys in its iteration order and calls insertSmiley for
 * each one. insertSmiley only adds spans and never changes the characters.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.brasanix.lib.android.emoticon.EmoticonMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

public final class TextFormatter {

	public static CharSequence applySmileys(CharSequence s, Context context) {
		SpannableStringBuilder builder = new SpannableStringBuilder(s);
		EmoticonMap.getInstance();
		LinkedHashMap emoticons = EmoticonMap.getEmoticons();
		Iterator it = emoticons.entrySet().iterator();
		while (it.hasNext()) {
			Entry pairs = (Entry) it.next();
			TextFormatter.insertSmiley(
					(String) pairs.getKey(), builder, emoticons, context);
		}
		return builder;
	}

	// Marks every occurrence of the given key with its image span.
	private static CharSequence insertSmiley(String regex, SpannableStringBuilder builder,
			HashMap map, Context context) {
		boolean isRightEndingPoint = false;
		int p = 0;
		// One snapshot is enough, because setSpan leaves the characters unchanged and indexes stay
		// valid across keys.
		String text = new String(builder.toString());
		while (!isRightEndingPoint) {
			if (p > text.length()) {
				isRightEndingPoint = true;
			}
			int i = text.indexOf(regex, p);
			if (i >= 0) {
				int endPoint = i + regex.length();
				// The map value is cast to Integer and passed as the image resource.
				builder.setSpan(new ImageSpan(context, (Integer) map.get(regex)), i, endPoint,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Searching resumes after the match, so overlapping occurrences are marked once:
				// "::" in ":::" gets a single span.
				p = regex.length() + i;
					continue;
			}
			isRightEndingPoint = true;
		}
		return builder;
	}
}
