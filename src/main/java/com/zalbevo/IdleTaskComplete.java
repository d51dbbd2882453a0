/*
 * Runnable bound to one RequestParams that, when run, reads its completeCallback and pendingTag
 * into locals.
 */
package com.zalbevo;

final class IdleTaskComplete implements Runnable
{

	public final void run()
	{
		CompleteCallback callback = owner.completeCallback;
		String tag = owner.pendingTag;
	}

	IdleTaskComplete(RequestParams requestparams)
	{
		owner = requestparams;
	}

	final RequestParams owner;
}
