/*
 * A unit of work with no arguments and no result, started by calling run.
 */
package unnamed;

public interface Task {
    void run();
}
