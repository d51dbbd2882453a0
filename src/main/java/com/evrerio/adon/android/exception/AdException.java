/*
 * Checked exception that keeps its message in its own field; getMessage returns that field, not
 * Throwable's detail message, which stays unset.
 */
package com.evrerio.adon.android.exception;

public final class AdException extends Exception {
	
	private final String message;
	
	public AdException(String _message)
	{
		this.message = _message;
	}
	
	@Override
	public final String getMessage()
	{
		return this.message;
	}
}
