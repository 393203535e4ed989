/*
 * A single-method contract whose fetch call produces a TaskResult of the given type.
 */
package app.cardstore;

import app.cache.TaskResult;

/**
 * Supplies a {@link TaskResult}.
 */
public interface ResultSource<ReturnType> {
    TaskResult<ReturnType> fetch();
}
