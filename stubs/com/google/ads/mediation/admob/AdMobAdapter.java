// Stand-in for the AdMob mediation adapter, whose class name keys its network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
