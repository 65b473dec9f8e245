package app.ui.toggle;

/**
 * Передаётся слушателям анимаций переключателя.
 */
public class AnimationFactory {
}
