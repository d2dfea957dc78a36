/*
 * Holds two fixed integer identifiers, assigned in a static initializer.
 */
package org.fentavik;

public final class ResourceIds {
    public static final int primaryId;
    public static final int secondaryId;

    static {
        primaryId = 2130903040;
        secondaryId = 2130903049;
    }
}
