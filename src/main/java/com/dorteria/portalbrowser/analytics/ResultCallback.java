/*
 * Receives true when the user picks retry, and false on cancel or dismissal.
 */
package com.dorteria.portalbrowser.analytics;

public interface ResultCallback {
    void onResult(boolean actionOK);
}
