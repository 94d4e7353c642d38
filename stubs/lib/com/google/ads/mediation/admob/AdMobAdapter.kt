/* Stand-in for Google Mobile Ads' AdMob adapter class, the key of its network extras (see gms/ads/AdView.kt). */
package com.google.ads.mediation.admob

class AdMobAdapter
