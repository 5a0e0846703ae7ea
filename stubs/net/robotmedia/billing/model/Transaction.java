package net.robotmedia.billing.model;

/** Stand-in for the billing library's transaction record, which is not rebuilt: the fields PurchaseWrapper reads. */
public class Transaction {

	public enum PurchaseState {
		PURCHASED, CANCELLED, REFUNDED
	}

	public String orderId;
	public String productId;
	public String notificationId;
	public PurchaseState purchaseState;

	public Transaction(String orderId, String productId, String notificationId, PurchaseState purchaseState) {
		this.orderId = orderId;
		this.productId = productId;
		this.notificationId = notificationId;
		this.purchaseState = purchaseState;
	}
}
