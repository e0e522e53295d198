package listener;

/**
 * What HomeWatcher reports its screen and home-key events to. HomeWatcher itself reads the
 * concrete EdgeFlashService.EdgeFlashScreenListener, so nothing more is called through this type.
 */
public interface ScreenEventListener {
}
