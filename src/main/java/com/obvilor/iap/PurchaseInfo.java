/*
 * Holds one purchase message: the item's sku, a notification id that the two-argument constructor
 * leaves null, and a state that, unlike the other two fields, can be changed after creation.
 */
package com.obvilor.iap;

public class PurchaseInfo {

	private NoodlePurchaseState state;
	private final String sku;
	private final String notifyId;

	public PurchaseInfo(NoodlePurchaseState state, String sku) {
		this(state, sku, null);
	}

	public PurchaseInfo(NoodlePurchaseState state, String sku, String notifyId) {
		this.state = state;
		this.sku = sku;
		this.notifyId = notifyId;
	}

	public NoodlePurchaseState getState() {
		return state;
	}

	public void setState(NoodlePurchaseState state) {
		this.state = state;
	}

	public String getSku() {
		return sku;
	}

	public String getNotifyId() {
		return notifyId;
	}
}
