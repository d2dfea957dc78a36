package com.talrolor.fox;

/** Whether the application class and the launcher are compiled yet (see build/excluded.txt). */
final class StartChain {
    private StartChain() {
    }

    static boolean inBuild() {
        try {
            Class.forName("com.talrolor.fox.CyberFoxApplication");
            Class.forName("com.talrolor.fox.activities.SplashCyFoxActivity");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
