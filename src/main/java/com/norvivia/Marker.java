/*
 * Empty interface with no methods; implementing it adds only the type.
 */
package com.norvivia;

public interface Marker {
}
