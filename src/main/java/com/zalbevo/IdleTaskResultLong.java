/*
 * Runnable bound to one RequestParams that, when run, reads its resultCallback, pendingUrl and
 * lastTime into locals.
 */
package com.zalbevo;

final class IdleTaskResultLong implements Runnable
{

	public final void run()
	{
		ResultCallback callback = owner.resultCallback;
		String url = owner.pendingUrl;
		long time = owner.lastTime;
	}

	IdleTaskResultLong(RequestParams requestparams)
	{
		owner = requestparams;
	}

	final RequestParams owner;
}
