/*
 * Drives PurchaseWrapper through the billing controller's static entry points on an activity
 * launched for each test, then checks the outcome through the wrapper's public queries and the log
 * lines that the wrapper and controller write.
 */
package com.obvilor.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvilor.velocispiderzero.velocispiderzero;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** PurchaseWrapper's queue and the billing stand-in outlive a test: each test has its own items and drains the queue. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseWrapperTest {

	private final velocispiderzero activity = Robolectric.buildActivity(velocispiderzero.class).setup().get();

	@After
	public void drainQueue() {
		PurchaseWrapper.handleAllMessages();
	}

	/**
	 * Matches by prefix, so a message with more text after the prefix, such as a trailing id,
	 * still counts.
	 */
	private static int count(String tag, String prefix) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(prefix)) {
				count++;
			}
		}
		return count;
	}

	private static void stateChanged(String orderId, String itemId, String notifyId, Transaction.PurchaseState state) {
		BillingController.purchaseStateChanged(new Transaction(orderId, itemId, notifyId, state));
	}

	@Test
	public void declinedBuyIsQueuedAsNotContinuedBlocksBuyingAndIsHandedOnUnconfirmed() {
		// The controller declines every request at once, so the buy is expected to be queued as
		// NOT_CONTINUED; while it waits, a second buy must return false.
		assertTrue(PurchaseWrapper.buyItem("sword"));
		assertTrue(PurchaseWrapper.hasPendingPurchase());
		assertFalse(PurchaseWrapper.buyItem("shield"));

		PurchaseWrapper.handleAllMessages();
		assertFalse(PurchaseWrapper.hasPendingPurchase());
		// Handling the declined buy must reach the wrapper but send no confirmation to the store.
		assertTrue(count("PurchaseWrapper", "handle the message for sword in state NOT_CONTINUED") > 0);
		assertEquals(0, count("PurchaseWrapper", "Confirming sword"));
	}

	@Test
	public void purchaseIsQueuedAsSuccessAndConfirmedAndItsRepeatSkipped() {
		stateChanged("order-gem", "gem", "nid-gem", Transaction.PurchaseState.PURCHASED);
		PurchaseWrapper.handleAllMessages();
		assertTrue(count("PurchaseWrapper", "handle the message for gem in state SUCCESS") > 0);
		assertTrue(count("PurchaseWrapper", "Confirming gem with nid=nid-gem") > 0);

		// Same order id with a new notification id: the test expects nothing to be pending after
		// this repeat.
		stateChanged("order-gem", "gem", "nid-gem-again", Transaction.PurchaseState.PURCHASED);
		assertFalse(PurchaseWrapper.hasPendingPurchase());
	}

	@Test
	public void refundTakesPurchaseBackButNotEverPurchased() {
		stateChanged("order-cape", "cape", "nid-cape", Transaction.PurchaseState.PURCHASED);
		assertTrue(PurchaseWrapper.hasPurchased("cape"));
		// Cape now has one PURCHASED and one REFUNDED record, +1 - 1 = 0, so it must not count as
		// owned, yet hasEverPurchased stays true.
		stateChanged("order-cape", "cape", "nid-cape-refund", Transaction.PurchaseState.REFUNDED);
		assertFalse(PurchaseWrapper.hasPurchased("cape"));
		assertTrue(PurchaseWrapper.hasEverPurchased());
	}

	@Test
	public void restoringIsAskedOncePerInstall() {
		// Launch already logged a restore and set the restored flag in preferences, so a second
		// init must not log another request.
		int restoredAtLaunch = count("BillingController", "restoreTransactions");
		assertTrue(restoredAtLaunch > 0);
		PurchaseWrapper.init(activity);
		assertEquals(restoredAtLaunch, count("BillingController", "restoreTransactions"));
	}
}
