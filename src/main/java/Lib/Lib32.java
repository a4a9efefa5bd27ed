/*
 * Binds through JNA to the Windows user32 library so Java code can call its two window-activation
 * functions.
 */
package Lib;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.platform.win32.WinDef;

public interface Lib32 extends Library {
    Lib32 INSTANCE = Native.loadLibrary("user32", Lib32.class);

    public WinDef.HWND SetActiveWindow(WinDef.HWND hWnd);

    public WinDef.HWND SetForegroundWindow(WinDef.HWND hWnd);
}// Lib32
