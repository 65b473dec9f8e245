/*
 * Stand-in: the lite engine's registry of message schemas (the table-driven schemas that ReflectiveFactory
 * builds through MessageSchema.newSchema; that engine is not here). The flags' messages (ConfigProto) have no
 * required fields and answer their initialized state themselves, so their callers never ask for a schema;
 * asking for one fails.
 */
package app.flags;

import app.collect.internal.Schema;

public final class Schemas {
    public static final Schemas INSTANCE = new Schemas();

    public <T> Schema<T> schemaFor(T message) {
        throw new UnsupportedOperationException(message.getClass().getName());
    }
}
