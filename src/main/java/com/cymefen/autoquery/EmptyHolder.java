/*
 * Public final class that declares no fields, constructors or methods.
 */
package com.cymefen.autoquery;

public final class EmptyHolder {
}
