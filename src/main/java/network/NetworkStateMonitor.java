/*
 * Tracks the type of the device's default network by registering itself as a ConnectivityManager
 * callback in start(). onCapabilitiesChanged resolves the network to cell, wifi or unknown, and
 * onLost resets it to unavailable. Both write through a synchronized setter that getCurrentNetwork
 * shares, so readers on other threads see the latest value. Until start() runs and a callback
 * arrives, the value stays unavailable. The class also reads SIM operator details from
 * TelephonyManager.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import modules.Module;
import modules.ServiceLocator;

import appinfo.AppInfo;

import sim.SimInfo;

import app.network.NetworkType;

import telephony.NetworkTypeResolver;

public class NetworkStateMonitor extends ConnectivityManager.NetworkCallback implements Module {

    public AppInfo appInfo;
    /**
     * Initial value, reported until the first callback arrives.
     */
    public NetworkType currentNetwork = NetworkType.unavailable();
    public final ConnectivityManager connectivityManager;
    public final TelephonyManager telephonyManager;

    public NetworkStateMonitor(ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public String name() {
        return "network";
    }

    @Override
    public void start() {
        // After this call the system delivers default-network changes to this object's overrides.
        connectivityManager.registerDefaultNetworkCallback(this);
    }

    /** Looks up the app info module on first use. */
    public final AppInfo getAppInfo() {
        if (appInfo == null) {
            // Cached after the first lookup; the cast throws ClassCastException if the module
            // registered as "app-info" is not an AppInfo.
            appInfo = (AppInfo) ServiceLocator.getInstance().get("app-info");
        }
        return appInfo;
    }

    public SimInfo getSimInfo() {
        String simOperator = getSimOperator();
        // Null when the SIM is not ready or the operator code is too short to split.
        if (simOperator == null) {
            return null;
        }
        // The operator code is MCC then MNC, so "310260" splits into "310" and "260".
        String mcc = simOperator.substring(0, 3);
        String mnc = simOperator.substring(3);
        return new SimInfo(telephonyManager.getSimOperatorName(), mcc, mnc, telephonyManager.getSimCountryIso());
    }

    public synchronized NetworkType getCurrentNetwork() {
        return currentNetwork;
    }

    public final synchronized void setCurrentNetwork(NetworkType networkType) {
        currentNetwork = networkType;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        setCurrentNetwork(resolveNetworkType(networkCapabilities));
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        setCurrentNetwork(NetworkType.unavailable());
    }

    public final NetworkType resolveNetworkType(NetworkCapabilities networkCapabilities) {
        // Cellular is tested before wifi, so a network that reports both transports counts as
        // cellular.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.cell(NetworkTypeResolver.resolve(telephonyManager, getAppInfo()));
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.wifi();
        }
        // Any other transport, or none, counts as unknown rather than unavailable.
        return NetworkType.unknown();
    }

    public final String getSimOperator() {
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String simOperator = telephonyManager.getSimOperator();
            // Requiring more than 3 characters leaves a non-empty MNC after the 3-character MCC.
            if (simOperator != null && simOperator.length() > 3) {
                return simOperator;
            }
        }
        return null;
    }

    public static NetworkStateMonitor create(Context context) {
        // These literals equal Context.CONNECTIVITY_SERVICE and Context.TELEPHONY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        return new NetworkStateMonitor(connectivityManager, telephonyManager);
    }
}
