package appreturn;

/** Opens the app-return screen; SmartManager.enableAppOpen calls it when the app comes back. */
public interface AppReturnActivityLauncher {
    void launch();
}
