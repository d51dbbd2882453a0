/*
 * Builds the grid adapter for a ChoiceDialog from the cached face id maps, and runs through the
 * dialog's handler.
 */
package com.brasanix.lib.android.ui.dialog;

import com.brasanix.lib.android.emoticon.MemoryCacheHolder;
import com.brasanix.lib.android.ui.dialog.adapter.AccountAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ChoiceLoadRunnable implements Runnable {

	// 父对话框
	final ChoiceDialog dialog;

	// 加载id
	private final int index;

	/**
	 * 构造加载线程
	 * 
	 * @param dialog
	 *            对话框
	 * @param index
	 *            加载位置
	 */
	ChoiceLoadRunnable(final ChoiceDialog dialog, final int index) {
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public void run() {
		Map<String, Integer> choice;
		ArrayList<Map<String, Integer>> choiceImages = new ArrayList<Map<String, Integer>>();
		// Index 1 picks the male map. Every other value, including 0, picks the female map.
		if (index == 1) {
			// 初始化本地资源缓存
			MemoryCacheHolder.getInstance();
			choice = MemoryCacheHolder.getMaleFaceIds();
		} else {
			// 初始化本地资源缓存
			MemoryCacheHolder.getInstance();
			choice = MemoryCacheHolder.getFemaleFaceIds();
		}
		// Each entry becomes its own one-entry map, so a map of 3 faces yields a list of 3 items,
		// in the source map's iteration order.
		for (Map.Entry<String, Integer> entry : choice.entrySet()) {
			Map<String, Integer> item = new HashMap<String, Integer>();
			item.put(entry.getKey(), entry.getValue());
			choiceImages.add(item);
		}
		// The from and to arrays are empty. The listener and the dialog are passed on to the
		// adapter.
		AccountAdapter adapter = new AccountAdapter(dialog.context,
				choiceImages, new String[] {}, new int[] {}, dialog.listener,
				dialog);
		dialog.gridView.setAdapter(adapter);
	}

}
