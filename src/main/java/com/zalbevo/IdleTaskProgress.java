/*
 * Runnable bound to one RequestParams that, when run, reads its progressCallback and pendingTag
 * into locals.
 */
package com.zalbevo;

final class IdleTaskProgress implements Runnable
{

	public final void run()
	{
		ProgressCallback callback = owner.progressCallback;
		String tag = owner.pendingTag;
	}

	IdleTaskProgress(RequestParams requestparams)
	{
		owner = requestparams;
	}

	final RequestParams owner;
}
