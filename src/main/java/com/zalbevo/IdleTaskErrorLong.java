/*
 * Runnable bound to one RequestParams that, when run, reads its errorCallback and lastShownTime
 * into locals.
 */
package com.zalbevo;

final class IdleTaskErrorLong implements Runnable
{

	public final void run()
	{
		ErrorCallback callback = owner.errorCallback;
		long time = owner.lastShownTime;
	}

	IdleTaskErrorLong(RequestParams requestparams)
	{
		owner = requestparams;
	}

	final RequestParams owner;
}
