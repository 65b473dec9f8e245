package app.collect.internal;

/** Tag type taken by the {@link FullListSchema} constructor. */
public final class EmptyMarker {}
