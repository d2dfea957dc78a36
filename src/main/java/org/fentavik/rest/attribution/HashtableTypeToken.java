package org.fentavik.rest.attribution;

import java.util.Hashtable;

import f9.a_2;

/**
 * Subclassing fixes Hashtable<String, String> in the superclass signature, where reflection can
 * still read it.
 */
class HashtableTypeToken extends a_2<Hashtable<String, String>> {
    public HashtableTypeToken() {}
}
