/*
 * Single-method callback that hands implementers a NetworkInfo for the network.
 */
package com.pribelia.network;

import android.net.NetworkInfo;

public interface NetworkChangeListener {
    public void onNetworkChanged(NetworkInfo netInfo);
}
