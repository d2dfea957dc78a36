/*
 * Abstract base joining the Task class with the Scoped interface, adding no members of its own.
 */
package app.base;

import tasks.Scoped;
import tasks.Task;

public abstract class AbstractScopedTask<T> extends Task<T> implements Scoped<T> {

}
