package app.renderer;

/**
 * An action CubeRenderer carries out on the render thread once its camera zoom has finished.
 */
public interface PendingAction {
}
