package org.fentavik.rest.attribution;

import java.util.Hashtable;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing fixes Hashtable<String, String> in the superclass signature, where reflection can
 * still read it.
 */
class HashtableTypeToken extends TypeToken<Hashtable<String, String>> {
    public HashtableTypeToken() {}
}
