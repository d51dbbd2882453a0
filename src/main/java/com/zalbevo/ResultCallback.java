/*
 * Empty interface; RequestParams holds one in its resultCallback field.
 */
package com.zalbevo;

public interface ResultCallback
{
}
