package app.cache

/** What a ResultSource fetched: the value, or the error that stopped it. */
class TaskResult<R>(val value: R?, val error: Throwable? = null)
