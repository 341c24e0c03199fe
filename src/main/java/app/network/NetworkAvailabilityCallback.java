/*
 * Relays ConnectivityManager callbacks into a NetworkMonitor. On availability it records the
 * network, passes it to the listener and clears lost; on loss it only sets lost, so the monitor's
 * next request does not reuse the network.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import diagnostics.NetworkReadyListener;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor.NetworkListenerBase listener;
    public final NetworkMonitor monitor;

    public NetworkAvailabilityCallback(NetworkMonitor monitor,NetworkReadyListener networkReadyListener) {
        super();
        this.monitor = monitor;
        this.listener = networkReadyListener;
    }

    @Override
    public void onAvailable(Network network) {
        // The constructor only accepts a NetworkReadyListener, so this cast holds.
        NetworkReadyListener networkReadyListener = (NetworkReadyListener) listener;
        try {
            monitor.network = network;
            networkReadyListener.onNetworkReady(network);
            monitor.lost = false;
        } catch (Exception unused) {
            monitor.network = null;
            networkReadyListener.onNetworkReady(null);
        }
    }
    @Override
    public void onLost(Network network) {
        this.monitor.lost = true;
    }
}
