/*
 * Empty final type; Frame's constructor takes one as its parameter.
 */
package vision.frame;

public final class FrameSource {
}
