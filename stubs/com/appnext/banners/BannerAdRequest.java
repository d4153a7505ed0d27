// Stand-in for the ad SDK's banner request (an ad service, not rebuilt).
package com.appnext.banners;

public class BannerAdRequest {
}
