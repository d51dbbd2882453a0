/*
 * Empty interface; RequestParams holds one in its progressCallback field.
 */
package com.zalbevo;

public interface ProgressCallback
{
}
