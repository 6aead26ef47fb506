// Stand-in for the Facebook Audience Network SDK, which no registry serves: there is no ad
// network here, so no ad ever loads and nothing is shown.
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
