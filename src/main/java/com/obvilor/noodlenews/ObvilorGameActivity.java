/*
 * Sets up the game screen for subclasses. The constructor turns the edition and store flags into
 * codes, and the five-argument onCreate inflates the given layout, finds its views by id, attaches
 * the native renderer and starts PurchaseWrapper only when purchases are enabled. onPause and
 * onResume pass through to the GL view, so they rely on onCreate having set it.
 */
package com.obvilor.noodlenews;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obvilor.iap.PurchaseWrapper;

public class ObvilorGameActivity extends Activity {

	protected static ObvilorGameActivity game = null;

	//Edition (40 = free, 30 = full) and platform (0 = Google, 1 = Amazon)
	protected int version;
	protected int platform;

	protected String admob_id;
	protected ViewGroup layout_main;

	private boolean inAppPurchases;
	private GLSurfaceView glSurfaceView;
	private EditText textField;

	public ObvilorGameActivity(boolean free, boolean google, boolean inAppPurchases) {
		// For example, arguments (true, false, x) give version 40 and platform 1.
		this.version = free ? 40 : 30;
		this.platform = google ? 0 : 1;
		this.inAppPurchases = inAppPurchases;
	}

	protected void onCreate(Bundle savedInstanceState, int layoutId, int glSurfaceViewId, int textFieldId, int layoutMainId) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		this.glSurfaceView = findViewById(glSurfaceViewId);
		this.textField = findViewById(textFieldId);
		this.layout_main = findViewById(layoutMainId);
		this.glSurfaceView.setRenderer(new NativeEngineRenderer());
		if (this.inAppPurchases) {
			PurchaseWrapper.init(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.glSurfaceView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.glSurfaceView.onResume();
	}
}
