/*
 * Runs a QueryRequest on its own thread and reports to the owner's handler: what 3 carries the
 * returned string, what 2 the exception text.
 */
package com.cymefen.autoquery;

import android.os.Message;

final class QueryThread extends Thread {
	final QueryContext owner;
	private final QueryRequest request;

	QueryThread(QueryContext owner, QueryRequest request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		try {
			String result = request.execute();
			msg.what = 3;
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
