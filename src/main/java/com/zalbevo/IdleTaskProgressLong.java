/*
 * Runnable bound to one RequestParams that, when run, reads its progressCallback, pendingUrl and
 * lastShownTime into locals.
 */
package com.zalbevo;

final class IdleTaskProgressLong implements Runnable
{

	public final void run()
	{
		ProgressCallback callback = owner.progressCallback;
		String url = owner.pendingUrl;
		long time = owner.lastShownTime;
	}

	IdleTaskProgressLong(RequestParams requestparams)
	{
		owner = requestparams;
	}

	final RequestParams owner;
}
