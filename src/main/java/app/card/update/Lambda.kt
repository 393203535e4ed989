package app.card.update

/** The update tasks' name for the same server call type. */
typealias Lambda<T> = app.card.data.QueryLambda<T>
