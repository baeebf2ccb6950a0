/* Stand-in for the com.youth.banner library (not served): the click callback Banner reports to. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
