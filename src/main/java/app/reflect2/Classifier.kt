/*
 * Empty marker for anything that can serve as a type's classifier.
 */
package app.reflect2

interface Classifier
