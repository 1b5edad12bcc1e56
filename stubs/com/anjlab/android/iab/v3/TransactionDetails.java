/* Stand-in for the in-app billing library's TransactionDetails. */
package com.anjlab.android.iab.v3;

/**
 * The library's class holds the purchase's fields; this one is empty.
 */
public class TransactionDetails {
}
