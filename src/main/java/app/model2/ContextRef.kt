package app.model2

import com.dorlevan.lambda.Context

class ContextRef(
    val context: Context,
    val name: String,
    // Accepted but not stored.
    description: String?,
)
