/*
 * Thrown by the response callbacks when handling a response fails.
 */
package com.tencent.mobwin.image;

public final class RequestException extends Exception
{
}
