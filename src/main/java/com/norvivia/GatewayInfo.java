/*
 * Holder for the gateway URL that AdData reads from the gateway element's url attribute.
 */
package com.norvivia;

final class GatewayInfo {

    String url;
}
