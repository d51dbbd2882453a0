package com.brasanix.share.android.activity.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageResourcesTest {

	@Test
	public void pinnedNumbersResolveToTheLanguageNames() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("繁體中文", context.getString(LanguageResources.getLanguageResId("zh", "TW")));
		assertEquals("Deutsch", context.getString(LanguageResources.getLanguageResId("de", "DE")));
		// unknown languages fall back to English
		assertEquals("English", context.getString(LanguageResources.getLanguageResId("sv", "SE")));
	}
}
