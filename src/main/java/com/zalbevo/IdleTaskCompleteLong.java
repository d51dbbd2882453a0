/*
 * Runnable bound to one RequestParams that, when run, reads its completeCallback and lastShownTime
 * into locals.
 */
package com.zalbevo;

final class IdleTaskCompleteLong implements Runnable
{

	public final void run()
	{
		CompleteCallback callback = owner.completeCallback;
		long time = owner.lastShownTime;
	}

	IdleTaskCompleteLong(RequestParams requestparams)
	{
		owner = requestparams;
	}

	final RequestParams owner;
}
