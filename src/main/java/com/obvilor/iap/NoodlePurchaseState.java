package com.obvilor.iap;

/** Its ordinals are handed to native code: keep this order. */
public enum NoodlePurchaseState {
	/**
	 * Add new states only at the end so existing ordinals keep their values.
	 */
	PENDING, NOT_CONTINUED, UNKNOWN, SUCCESS, REFUNDED, CANCELLED
}
