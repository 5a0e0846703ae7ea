package net.robotmedia.billing.request;

/** Stand-in for the billing library's response codes, which are not rebuilt: success and the stand-in's answer. */
public enum ResponseCode {
	/**
	 * Only two of the library's codes.
	 */
	RESULT_OK, RESULT_BILLING_UNAVAILABLE
}
