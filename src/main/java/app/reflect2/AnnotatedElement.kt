/*
 * Marker interface for elements that can carry annotations; it declares no members.
 */
package app.reflect2

interface AnnotatedElement
