package app.photo.capture;

/** The kind of plugin the image picker is (it declares no members). */
public interface PluginContext {
}
