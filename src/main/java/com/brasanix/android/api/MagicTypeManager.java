/*
 * Fetches a user's magic action types from a remote endpoint, parses them, and stores the server's
 * enable flag in the local action store. The other methods read from and write to that store
 * directly.
 */
package com.brasanix.android.api;

import android.content.Context;

import com.brasanix.android.net.HttpUtil;
import com.brasanix.android.api.parser.ActionParser;
import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.api2.ContactApi;
import com.brasanix.android.model.Forum;

import java.util.HashMap;
import java.util.List;

public final class MagicTypeManager implements ContactApi {
	private Context context;

	public MagicTypeManager(Context context) {
		this.context = context;
	}

	@Override
	public final List loadMagicTypes(int userId, String localTime) {

		Context context = this.context;

		HashMap params = new HashMap<>();

		// The device locale's language code and the caller's local time go with the user id.
		params.put("userId", new StringBuilder(String.valueOf(userId)).toString());
		params.put("language", context.getResources().getConfiguration().locale.getLanguage());
		params.put("timestamp", localTime);

		String result = HttpUtil.post(
				"http://sdk.vendor.example/sdk/action/queryMagicType.do", params, context);

		// The failure marker is swapped for an empty JSON object, so both parsers below run on
		// valid JSON.
		if (result.equals("connection_fail")) {
			result = "{}";
		}

		List actions = ActionParser.parseActions(result);
		int enable = ActionParser.parseActionEnable(result);

		// Only 1 and 0 change the stored flag. Any other parsed value leaves the previous setting
		// as it was.
		if (enable == 1)
			MagicActionStore.getInstance(this.context).setActionEnabled(true);
		else if (enable == 0) {
			MagicActionStore.getInstance(this.context).setActionEnabled(false);
		}

		return actions;
	}

	@Override
	public final List getMagicTypes(Context context, int userId) {
		return MagicActionStore.getInstance(context).getMagicActions(userId);
	}

	@Override
	public final void saveMagicTypes(Context context, List actions) {
		if (actions != null)
			for (int i = 0; i < actions.size(); i++) {
				Forum action = (Forum) actions.get(i);
				MagicActionStore.getInstance(context).saveMagicAction(action);
				// A null list does nothing. Each save overwrites the last-update time with that
				// action's banner URL, so after the loop it holds the final item's value.
				MagicActionStore.getInstance(context).setLastUpdateTime(
						action.getBannerUrl());
			}
	}

	@Override
	public final boolean isCached() {
		return MagicActionStore.getInstance(context).isActionEnabled();
	}

	@Override
	public final Forum getMagicType(Context context, int userId) {
		Forum action = null;
		List result = MagicActionStore.getInstance(context)
				.getMagicAction(userId);

		// A null or empty store result gives null. Otherwise only the first match is returned.
		if ((result != null) && (!result.isEmpty())) {
			action = (Forum) result.get(0);
		}

		return action;
	}
}
