/*
 * Pairs a Context with an optional priority and label, either of which may be null.
 */
package app.model2

import com.dorlevan.lambda.Context

class ValueHolder(
    val context: Context,
    val priority: Int?,
    val label: String?,
)
