/*
 * Kills the app's own process by pid; tests detect this through ShadowProcess.wasKilled.
 */
package com.i.love.india.gujarativideostatus.activity;

import android.os.Process;

/**
 * Leaves the app by ending its own process.
 */
public class AppExit {
    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
