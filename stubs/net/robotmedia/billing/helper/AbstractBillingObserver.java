/*
 * Keeps the activity so that the restored check can read its billing preferences.
 */
package net.robotmedia.billing.helper;

import android.app.Activity;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.request.ResponseCode;

/** Stand-in for the billing library's observer base, which is not rebuilt. */
public abstract class AbstractBillingObserver {

	protected final Activity activity;

	public AbstractBillingObserver(Activity activity) {
		this.activity = activity;
	}

	public abstract void onRequestPurchaseResponse(String itemId, ResponseCode response);

	public abstract void onPurchaseStateChanged(Transaction purchase);

	public abstract void onBillingChecked(boolean supported);

	public boolean isTransactionsRestored() {
		return BillingController.isTransactionsRestored(activity);
	}
}
