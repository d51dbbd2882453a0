/*
 * Runnable bound to one RequestParams that, when run, reads its errorCallback and pendingTag into
 * locals.
 */
package com.zalbevo;

final class IdleTaskError implements Runnable
{

	public final void run()
	{
		ErrorCallback callback = owner.errorCallback;
		String tag = owner.pendingTag;
	}

	IdleTaskError(RequestParams requestparams)
	{
		owner = requestparams;
	}

	final RequestParams owner;
}
