// Stand-in for OpenUDID's service (no served package): hands other apps this app's stored id
// through OpenUDIDBinder.
package com.evrerio.adon.android.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OpenUDID_service extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new OpenUDIDBinder(this);
	}
}
