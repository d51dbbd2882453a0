/*
 * Empty interface; RequestParams holds one in its completeCallback field.
 */
package com.zalbevo;

public interface CompleteCallback
{
}
