package app.model2

import com.dorlevan.lambda.Context

class ContextRef(
    val context: Context,
    val name: String,
    // The error the script reported, if any.
    val description: String?,
)
