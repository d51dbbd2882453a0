/*
 * Empty base class with no state or behaviour; AdRecord extends it.
 */
package com.evrerio.adon.android.model;

public class BaseModel {
}
