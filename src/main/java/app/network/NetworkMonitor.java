/*
 * Process-wide singleton that supplies a cellular network with internet capability to a
 * NetworkReadyListener. requestNetwork answers at once with the cached network while it is not
 * marked lost and ConnectivityManager reports it available. Otherwise it replaces any earlier
 * NetworkAvailabilityCallback with a new request, and that callback later fills network and lost.
 * The listener gets null when there is no ConnectivityManager or the request cannot be made.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import diagnostics.NetworkReadyListener;

public final class NetworkMonitor {

    public static volatile NetworkMonitor instance = null;

    public ConnectivityManager connectivityManager;
    public NetworkAvailabilityCallback networkCallback;
    public Network network;
    public  boolean lost;

    public static NetworkMonitor getInstance(Context context) {
        // Double-checked locking: instance is volatile and is assigned only after
        // connectivityManager is set, so other threads do not see a half-built monitor.
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    NetworkMonitor networkMonitor = new NetworkMonitor();
                        try {
                            networkMonitor.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    instance = networkMonitor;
                }
            }
        }
        return instance;
    }

    public interface NetworkListenerBase {
    }


    public final void requestNetwork(NetworkReadyListener listener) {
        boolean z = false;
        if (connectivityManager == null) {
            listener.onNetworkReady(null);
            return;
        }
        Network currentNetwork = network;

        if (currentNetwork != null && lost==false) {
            NetworkInfo info = connectivityManager.getNetworkInfo(currentNetwork);
            if (info != null) {
                z = info.isAvailable();
            }
        }
        if (z) {
            listener.onNetworkReady(this.network);
            return;
        }
        NetworkAvailabilityCallback networkAvailabilityCallback = networkCallback;
        if (networkAvailabilityCallback != null) {
            try {
                // The earlier request is unregistered before a new one is made; the field is
                // overwritten below either way.
                this.connectivityManager.unregisterNetworkCallback(networkAvailabilityCallback);
            } catch (Exception unused) {
                networkCallback = null;
            }
        }

        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();


        networkCallback = new NetworkAvailabilityCallback(this, listener);
        try {
            // The network arrives later through the callback, not from this call.
            connectivityManager.requestNetwork(request, networkCallback);
        } catch (Exception unused2) {
            listener.onNetworkReady(null);
        }

    }
}
