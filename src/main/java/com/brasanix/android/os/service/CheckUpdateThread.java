/*
 * Runs one background refresh pass for the product-update service. It stores the user id as the
 * service's productId and fetches the board list for it. It then loads magic types changed since
 * the stored last update time, saves any that come back, and finally stops its own service.
 */
package com.brasanix.android.os.service;

import android.content.Intent;

import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.MagicTypeManager;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;

import java.util.List;

/**
 * 资源更新
 */
final class CheckUpdateThread extends Thread {
	final MCLibCheckProductUpdateService service;
	
	CheckUpdateThread(MCLibCheckProductUpdateService arg0) {
		service = arg0;
	}
	
	@Override
	public final void run() {
		ConfigStore userService = new UserServiceImpl(service);
		service.productId = userService.getUserId();
		SocialActionApiImpl actionApi = new SocialActionApiImpl(service);
		actionApi.fetchBoardList(service.productId);

		MagicTypeManager effectApi = new MagicTypeManager(service);
		MagicActionStore store = MagicActionStore.getInstance(service);
		
		String lastUpdateTime = store.getLastUpdateTime();
		List effectTypes = effectApi.getMagicTypes(service, 1);
		// 本地没有数据时全量获取
		if (effectTypes == null || effectTypes.isEmpty())
			lastUpdateTime = "";

		List effects = effectApi.loadMagicTypes(service.productId,
				lastUpdateTime);
		// Saving is skipped on a null or empty reply, so the locally stored types are left as they
		// were.
		if (effects != null && effects.isEmpty() == false) {
			effectApi.saveMagicTypes(service, effects);
		}
		service.stopService(new Intent(service,
				MCLibCheckProductUpdateService.class));
	}
}
