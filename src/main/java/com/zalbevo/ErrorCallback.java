/*
 * Empty interface; RequestParams holds one in its errorCallback field.
 */
package com.zalbevo;

public interface ErrorCallback
{
}
