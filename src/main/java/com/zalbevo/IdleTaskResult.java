/*
 * Runnable bound to one RequestParams that, when run, reads its resultCallback and pendingTag into
 * locals.
 */
package com.zalbevo;

final class IdleTaskResult implements Runnable
{

	public final void run()
	{
		ResultCallback callback = owner.resultCallback;
		String tag = owner.pendingTag;
	}

	IdleTaskResult(RequestParams requestparams)
	{
		owner = requestparams;
	}

	final RequestParams owner;
}
