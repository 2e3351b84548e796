// Stand-in for AndroidAutoSize (not served by the registry): the per-activity adaptation contract (no density re-scaling here).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
