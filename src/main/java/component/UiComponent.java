package component;

/**
 * Root of the UI components.
 */
public abstract class UiComponent {
}
