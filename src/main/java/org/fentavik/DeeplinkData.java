/*
 * A map with four fixed keys describing one resolved deep link, built in a single constructor
 * call.
 */
package org.fentavik;

import java.util.HashMap;

class DeeplinkData extends HashMap<String, Object> {
    public DeeplinkData(String deeplink, String passthrough, Boolean isDeferred, boolean isPandora) {
        put("deeplink", deeplink);
        put("passthrough", passthrough);
        put("isDeferred", isDeferred);
        put("isPandora", isPandora);
    }
}
