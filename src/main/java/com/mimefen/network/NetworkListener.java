/*
 * Receives each network state change that the callback and the receiver send.
 */
package com.mimefen.network;

public interface NetworkListener {
    public void onNetworkStateChange(Network.State state);
}
