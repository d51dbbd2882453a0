/*
 * Runs QueryEngine.submitQuery on its own thread and reports to the owner's handler: what 4
 * carries the parsed page (null in submit mode 1), what 2 the exception text.
 */
package com.cymefen.autoquery;

import android.os.Message;

final class PostQueryThread extends Thread {
	final QueryContext owner;
	private final QueryEngine engine;

	PostQueryThread(QueryContext owner, QueryEngine engine) {
		this.owner = owner;
		this.engine = engine;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		try {
			String result = engine.submitQuery();
			msg.what = 4;
			msg.obj = result;
			owner.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 2;
			msg.obj = e.toString();
			owner.handler.sendMessage(msg);
		}
	}
}
