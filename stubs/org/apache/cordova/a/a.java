// Stand-in for the obfuscated Cordova interface that an activity hands to its web clients (no
// served package has these names). The clients of this project call nothing on it.
package org.apache.cordova.a;

public interface a {
}
