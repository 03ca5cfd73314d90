/*
 * Builds HomeActivity through the full create-start-resume sequence, then writes the toast count,
 * the latest toast text and the text of every visible TextView to standard output, walking the
 * decor view depth first.
 */
package com.cyromex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as Android does, with Robolectric as its host, and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	
	@Test
	public void start() {
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		System.out.println("Toasts shown: " + ShadowToast.shownToastCount() + ", the latest: " + ShadowToast.getTextOfLatestToast());
		print(activity.getWindow().getDecorView());
	}
	
	private void print(View view) {
		// A hidden or gone view ends the walk for its whole subtree, so children of an invisible
		// group are never printed, even when marked visible.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
