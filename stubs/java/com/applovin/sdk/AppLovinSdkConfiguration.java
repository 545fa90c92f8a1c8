// Stand-in for the AppLovin MAX SDK's configuration, handed to the initialisation listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
