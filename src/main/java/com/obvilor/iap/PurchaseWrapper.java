/*
 * Connects an Android in-app billing library to native code. init stores the Activity, configures
 * the library and registers an observer whose callbacks add PurchaseInfo records to a shared
 * static queue. handleAllMessages drains that queue: it passes each record's sku and state ordinal
 * to the native handleMessage, then confirms finished notifications. The queue also acts as a
 * gate, because buyItem refuses to start a purchase while any record is waiting. init must run
 * first, since every other call uses the stored Activity.
 */
package com.obvilor.iap;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.robotmedia.billing.model.Transaction;

public class PurchaseWrapper {

	private static String TAG = "PurchaseWrapper";
	/**
	 * A copy-on-write list lets billing callbacks append while handleAllMessages iterates over its
	 * own snapshot.
	 */
	private static List<PurchaseInfo> purchaseRequests = new CopyOnWriteArrayList<PurchaseInfo>();
	private static boolean billingSupported = false;
	static Activity ctx = null;

	public static void init(Activity ctx) {

		PurchaseWrapper.ctx = ctx;

		net.robotmedia.billing.BillingController.IConfiguration conf = new net.robotmedia.billing.BillingController.IConfiguration() {
			@Override
			public String getPublicKey() {

				// obfuscated public key (placeholder)
				byte[] k = { 0x00 };
				StringBuffer buf = new StringBuffer(k.length);
				// repeating XOR key (placeholder)
				char[] c = { 0x00 };
				byte[] mainKey = new String(c).getBytes();
				// undo the XOR obfuscation byte by byte
				for (int i = 0; i < k.length; i++) {
					// Each byte of k is XORed with the byte of mainKey at index i modulo its
					// length, so a shorter key repeats: with a 2-byte key, byte 2 uses key byte 0
					// again.
					byte keyVal = mainKey[i % mainKey.length];
					int num = (int) (k[i] ^ keyVal);
					buf.append((char) num);
				}
				return buf.toString();
			}

			@Override
			public byte[] getObfuscationSalt() {
				// placeholder salt
				byte[] salt = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
						0x00, 0x00, 0x00, 0x00, 0x00 };
				return salt;
			}

		};

		net.robotmedia.billing.helper.AbstractBillingObserver obs = new net.robotmedia.billing.helper.AbstractBillingObserver(ctx) {

			@Override
			public void onRequestPurchaseResponse(final String itemId,
					final net.robotmedia.billing.request.ResponseCode response) {

				Log.i(TAG, "Got response code " + response.name() + " for " + itemId);
				
				// The record is queued before the response is checked, so a failed request still
				// reaches native code, marked NOT_CONTINUED, while RESULT_OK leaves it PENDING.
				PurchaseInfo pi = new PurchaseInfo(NoodlePurchaseState.PENDING, itemId);
				purchaseRequests.add(pi);

				switch (response) {
				case RESULT_OK:
					break;
				default:
					pi.setState(NoodlePurchaseState.NOT_CONTINUED);
					break;
				}
			}

			@Override
			public void onPurchaseStateChanged(final net.robotmedia.billing.model.Transaction purchase) {

				Log.i(TAG, "Purchase state changed for " + purchase.productId + ", state is " + purchase.purchaseState.toString());
				// The notification id is kept so confirmPurchases can acknowledge it later.
				PurchaseInfo pi = new PurchaseInfo(NoodlePurchaseState.UNKNOWN, purchase.productId, purchase.notificationId);
				
				// skip transactions that are already stored with the same state
				final List<Transaction> existingTransactions = net.robotmedia.billing.BillingController.getTransactions(ctx, purchase.productId);
				// A stored transaction with the same order id (ignoring case) and the same state
				// ends the callback without queuing, so a repeated notification reaches native
				// code only once.
				for ( Transaction trans : existingTransactions )
				{
					if ( trans.orderId.equalsIgnoreCase(purchase.orderId) && trans.purchaseState == purchase.purchaseState )
						return;
				}

				// States other than these three stay UNKNOWN but are still queued.
				switch (purchase.purchaseState) {
				case PURCHASED:
					pi.setState(NoodlePurchaseState.SUCCESS);
					break;
				case REFUNDED:
					pi.setState(NoodlePurchaseState.REFUNDED);
					break;
				case CANCELLED:
					pi.setState(NoodlePurchaseState.CANCELLED);
					break;
				}
				
				purchaseRequests.add(pi);
			}

			@Override
			public void onBillingChecked(final boolean supported) {
				billingSupported = supported;
				// Once the check result arrives, past transactions are restored unless a restore
				// has already happened.
				if (!isTransactionsRestored()) {
					net.robotmedia.billing.BillingController.restoreTransactions(PurchaseWrapper.ctx);
				}
			}
		};

		net.robotmedia.billing.BillingController.setConfiguration(conf);
		net.robotmedia.billing.BillingController.registerObserver(obs);
		// This is the synchronous answer, and onBillingChecked may later overwrite it.
		billingSupported = net.robotmedia.billing.BillingController.checkBillingSupported(ctx) == net.robotmedia.billing.BillingController.BillingStatus.SUPPORTED;
	}

	public static boolean buyItem(String itemId) {

		// Any queued record blocks a new purchase, even a finished or failed one, until
		// handleAllMessages drains the queue.
		if (hasPendingPurchase())
			return false;
		
		net.robotmedia.billing.BillingController.requestPurchase(ctx, itemId);
		return true;
	}
	
	public static String getItemPrice(String itemId) {

		return "";
	}

	public static void handleAllMessages() {
		if ( !purchaseRequests.isEmpty() )
		{
			Log.i(TAG, "Handle all messages");
			// Records added during the loop are not in this snapshot, so removeAll keeps them for
			// the next call.
			List<PurchaseInfo> toRemove = new ArrayList<PurchaseInfo>(purchaseRequests);
			for ( PurchaseInfo pi : toRemove )
			{
				Log.i(TAG, "handle the message for " + pi.getSku() + " in state " + pi.getState());
				// Native code receives the ordinal, so reordering the state enum changes the
				// numbers it sees.
				handleMessage(pi.getSku(), pi.getState().ordinal());
				confirmPurchases(pi);
			}

			purchaseRequests.removeAll(toRemove);
		}
	}

	private static void confirmPurchases( PurchaseInfo pi )
	{
		// Records from onRequestPurchaseResponse carry no notification id and are never confirmed.
		if ( pi.getNotifyId() == null )
			return;
		// Only SUCCESS, REFUNDED and CANCELLED are confirmed, and the remaining cases do nothing.
		switch (pi.getState()) {
		case SUCCESS:
		case REFUNDED:
		case CANCELLED:
			{	
				Log.i(TAG, "Confirming " + pi.getSku() + " with nid=" + pi.getNotifyId());
				net.robotmedia.billing.BillingController.confirmNotifications(ctx, pi.getSku(), pi.getNotifyId());
			}
		case NOT_CONTINUED:
		case UNKNOWN:
		default:
		}
	}
	
	public static boolean isBillingSupported() {
		return billingSupported;
	}
	
	public static boolean hasPendingPurchase() {
		return purchaseRequests.size() > 0;
	}

	public static boolean hasPurchased(String itemId) {
		return net.robotmedia.billing.BillingController.isPurchasedNet(ctx, itemId);
	}

	public static boolean hasEverPurchased() {
		final List<Transaction> existingTransactions = net.robotmedia.billing.BillingController.getTransactions(ctx);
		// Returns true at the first PURCHASED transaction for any product, while refunded or
		// cancelled ones alone give false.
		for ( Transaction trans : existingTransactions )
		{
			switch ( trans.purchaseState )
			{
				case PURCHASED:
					return true;
			}
		}
		return false;
	}

	private native static void handleMessage(String itemId, int actionType);

}
