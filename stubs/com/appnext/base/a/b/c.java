// Stand-in for the ad SDK's operation config (an SDK internal that can't be had): its key, type
// and collect mode.
package com.appnext.base.a.b;

public class c {
    private final String key;
    private final String type;
    private final String collect;

    public c(String key, String type, String collect) {
        this.key = key;
        this.type = type;
        this.collect = collect;
    }

    public String getKey() {
        return key;
    }

    public String bf() {
        return type;
    }

    public String bh() {
        return collect;
    }
}
