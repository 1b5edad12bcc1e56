/* Stand-in for Google's ads SDK: the type only. */
package com.google.android.gms.ads;

/**
 * The SDK's AdView is a ViewGroup; this one is not a View.
 */
public class AdView {
}
