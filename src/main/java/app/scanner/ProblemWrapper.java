/*
 * Wraps a ProblemItem and returns it as an AppProblem or a SystemProblem, throwing
 * ClassCastException when the runtime class does not match.
 */
package app.scanner;

import x1.ProblemItem;
import y1.AppProblem;
import y1.SystemProblem;

/**
 * Gives checked typed access to a wrapped problem.
 */
class ProblemWrapper {
    ProblemItem item;

    public ProblemWrapper(ProblemItem problem) {
        this.item = problem;
    }

    /**
     * isAssignableFrom also accepts subclasses of AppProblem; the same check guards
     * getSystemProblem.
     */
    public AppProblem getAppProblem() throws ClassCastException {
        if (AppProblem.class.isAssignableFrom(item.getClass()))
            return (AppProblem) item;
        else
            throw new ClassCastException();
    }

    public SystemProblem getSystemProblem() throws ClassCastException {
        if (SystemProblem.class.isAssignableFrom(item.getClass()))
            return (SystemProblem) item;
        else
            throw new ClassCastException();
    }

}
