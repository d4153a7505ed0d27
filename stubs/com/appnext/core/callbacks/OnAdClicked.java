// Stand-in for the ad SDK's callback interface (an ad service, not rebuilt).
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
