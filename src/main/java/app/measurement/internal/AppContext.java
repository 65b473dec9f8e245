package app.measurement.internal;

public class AppContext {
}
