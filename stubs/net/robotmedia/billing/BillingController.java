/*
 * Transactions live only in a static in-memory list, not in a database as in the library, so they
 * outlive a test but not the process.
 */
package net.robotmedia.billing;

import android.content.Context;
import android.util.Log;

import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.request.ResponseCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the billing library's controller, which is not rebuilt. With no store behind it,
 * billing is unsupported and purchase requests are declined; only a test records a purchase.
 */
public class BillingController {

	private static final String TAG = "BillingController";
	private static final String PREFERENCES = "billing";
	private static final String RESTORED = "transactionsRestored";

	public interface IConfiguration {
		String getPublicKey();

		byte[] getObfuscationSalt();
	}

	public enum BillingStatus {
		SUPPORTED, UNSUPPORTED
	}

	private static final List<AbstractBillingObserver> observers = new CopyOnWriteArrayList<AbstractBillingObserver>();
	private static final List<Transaction> transactions = new CopyOnWriteArrayList<Transaction>();

	public static void setConfiguration(IConfiguration conf) {
		// no store answers, so there is nothing to verify with the key
	}

	public static void registerObserver(AbstractBillingObserver observer) {
		observers.add(observer);
	}

	public static BillingStatus checkBillingSupported(Context context) {
		for (AbstractBillingObserver observer : observers) {
			observer.onBillingChecked(false);
		}
		return BillingStatus.UNSUPPORTED;
	}

	/**
	 * The library sends the request to the store; here every request is declined with
	 * RESULT_BILLING_UNAVAILABLE.
	 */
	public static void requestPurchase(Context context, String itemId) {
		Log.i(TAG, "requestPurchase " + itemId + ": no store, declined");
		for (AbstractBillingObserver observer : observers) {
			observer.onRequestPurchaseResponse(itemId, ResponseCode.RESULT_BILLING_UNAVAILABLE);
		}
	}

	/**
	 * The library asks the store for past transactions; here the request is only logged and the
	 * flag set.
	 */
	public static void restoreTransactions(Context context) {
		Log.i(TAG, "restoreTransactions: no store to restore from");
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(RESTORED, true).commit();
	}

	public static boolean isTransactionsRestored(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(RESTORED, false);
	}

	public static void confirmNotifications(Context context, String itemId, String notifyId) {
		Log.i(TAG, "confirmNotifications " + itemId + " " + notifyId);
	}

	public static boolean isPurchasedNet(Context context, String itemId) {
		int net = 0;
		for (Transaction transaction : getTransactions(context, itemId)) {
			if (transaction.purchaseState == Transaction.PurchaseState.PURCHASED) {
				net++;
			} else if (transaction.purchaseState == Transaction.PurchaseState.REFUNDED) {
				net--;
			}
		}
		return net > 0;
	}

	public static List<Transaction> getTransactions(Context context) {
		return transactions;
	}

	public static List<Transaction> getTransactions(Context context, String itemId) {
		List<Transaction> result = new ArrayList<Transaction>();
		for (Transaction transaction : transactions) {
			if (transaction.productId.equals(itemId)) {
				result.add(transaction);
			}
		}
		return result;
	}

	/** Where a store's purchase-state notice arrives: observers hear it first, then it is stored. */
	public static void purchaseStateChanged(Transaction transaction) {
		for (AbstractBillingObserver observer : observers) {
			observer.onPurchaseStateChanged(transaction);
		}
		transactions.add(transaction);
	}
}
