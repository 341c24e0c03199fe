/*
 * Declares the one callback a NetworkMonitor client implements, on top of the monitor's base
 * listener interface.
 */
package diagnostics;

import android.net.Network;

import app.network.NetworkMonitor;

/**
 * Told the network a NetworkMonitor request settled on; null when none is available.
 */
public interface NetworkReadyListener extends NetworkMonitor.NetworkListenerBase {
    void onNetworkReady(Network network);
}
