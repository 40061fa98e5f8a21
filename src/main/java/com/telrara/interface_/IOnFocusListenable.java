/*
 * Contract through which an implementer receives window focus changes as a boolean.
 */
package com.telrara.interface_;

public interface IOnFocusListenable {
    public void onWindowFocusChanged(boolean hasFocus);
}
