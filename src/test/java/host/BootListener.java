package host;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Boots the mod through the stand-in loader before any test class, and so any game class, is loaded.
public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Loader.boot();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
