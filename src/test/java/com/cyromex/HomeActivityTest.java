/*
 * Robolectric tests that drive HomeActivity through its views and public helpers, then check what
 * it starts, shows and styles. Each test gets a fresh activity built through the full
 * create-start-resume sequence. It clicks views, reads the started intents from the activity's
 * shadow, and inspects toasts, dialogs, popup menus and drawables through Robolectric shadows. The
 * private helpers share the activity field. tap clicks a view, drains the main looper and returns
 * the next started intent. The assert helpers check view, chooser and component intents against
 * the expected URLs and invitation text.
 */
package com.cyromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	/**
	 * Store page URL that the rate actions open; it also ends the shared invitation text.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.cyromex";
	/**
	 * Exact EXTRA_TEXT that every share chooser must carry: a fixed Arabic message, a blank line,
	 * then STORE.
	 */
	private static final String INVITATION = "ادعوك\n\nلتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\n" + STORE;
	/**
	 * Common prefix of the file links; each tile adds its own file path and view query.
	 */
	private static final String DRIVE = "https://drive.google.com/file/d/";
	
	private HomeActivity activity;
	
	@Before
	public void start() {
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
	}
	
	private View view(int _id) {
		return activity.findViewById(_id);
	}
	
	/**
	 * Limits the lookup to the navigation view's subtree.
	 */
	private View drawerItem(int _id) {
		return view(R.id._nav_view).findViewById(_id);
	}
	
	/**
	 * Idling the main looper runs anything the click posted, such as InterstitialAd's onAdLoaded
	 * callback, before the intent is read. getNextStartedActivity removes the intent it returns,
	 * so successive taps each see their own intent, and null means nothing was started.
	 */
	private Intent tap(View _view) {
		_view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}
	
	private static void assertView(String _url, Intent _intent) {
		assertEquals(Intent.ACTION_VIEW, _intent.getAction());
		assertEquals(_url, _intent.getDataString());
	}
	
	private static void assertStarts(Class<?> _class, Intent _intent) {
		assertEquals(_class.getName(), _intent.getComponent().getClassName());
	}
	
	/**
	 * A share action starts a chooser wrapping a plain-text ACTION_SEND; the inner intent is taken
	 * from EXTRA_INTENT and its text must equal INVITATION exactly.
	 */
	private static void assertChooser(Intent _intent) {
		assertEquals(Intent.ACTION_CHOOSER, _intent.getAction());
		Intent send = _intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(INVITATION, send.getStringExtra(Intent.EXTRA_TEXT));
	}
	
	/**
	 * Casts without checking, so a view whose background is not a GradientDrawable fails with
	 * ClassCastException rather than an assertion.
	 */
	private static GradientDrawable background(View _view) {
		return (GradientDrawable) _view.getBackground();
	}
	
	/**
	 * Walks the whole tree depth first and requires every TextView, buttons included, to use the
	 * asset font; other views are only descended into.
	 */
	private static void assertFont(View _view) {
		if (_view instanceof TextView) {
			ShadowTypeface font = Shadow.extract(((TextView) _view).getTypeface());
			assertEquals("fonts/mohisham2.ttf", font.getFontDescription().getFamilyName());
		}
		if (_view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) _view).getChildCount(); i++) assertFont(((ViewGroup) _view).getChildAt(i));
		}
	}
	
	@Test
	public void launchShowsTheStyledHomeScreen() {
		// Exactly one toast appears on launch, and it carries the welcome text.
		assertEquals("آهلا بعودتك ✅", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(activity.getSupportActionBar().isShowing());
		assertFont(activity.getWindow().getDecorView());
		GradientDrawable header = background(view(R.id.Toolbar));
		assertEquals(Color.parseColor("#673AB7"), header.getColor().getDefaultColor());
		// Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so the
		// header has square top corners and 30-pixel rounded bottom ones.
		assertTrue(Arrays.equals(new float[] {0, 0, 0, 0, 30, 30, 30, 30}, header.getCornerRadii()));
		assertEquals(Color.WHITE, ((ColorDrawable) view(R.id._nav_view).getBackground()).getColor());
		// Each of these sixteen tiles must get a white GradientDrawable with a uniform 15-pixel
		// corner radius.
		int[] tiles = {R.id.linearone111, R.id.linear222, R.id.linear2020, R.id.linear181818, R.id.linear171717, R.id.linear11111, R.id.linear151515, R.id.linear161616, R.id.linear999, R.id.linear101010, R.id.linear333, R.id.linear444, R.id.linear555, R.id.linear666, R.id.linear777, R.id.linear888};
		for (int tile : tiles) {
			assertEquals(Color.WHITE, background(view(tile)).getColor().getDefaultColor());
			assertEquals(15f, background(view(tile)).getCornerRadius(), 0f);
		}
	}
	
	@Test
	@Config(qualifiers = "xxhdpi")
	public void drawerIsTwoHundredEightyDipWide() {
		// At xxhdpi the density is 3, so a 280 dp drawer is 840 pixels and getDip(15) returns 15 ×
		// 3 = 45.
		assertEquals(840, view(R.id._nav_view).getLayoutParams().width);
		assertEquals(45f, activity.getDip(15), 0f);
	}
	
	@Test
	public void optionsPopupOffersFourActions() {
		view(R.id.button1).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		Menu menu = popup.getMenu();
		assertEquals(4, menu.size());
		// The listener is invoked directly, so each item's intent is read at once without idling
		// the looper; item 0 must report the click as handled.
		PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
		assertTrue(listener.onMenuItemClick(menu.getItem(0)));
		assertView("https://api.whatsapp.com/send?phone=+10000000000", shadowOf(activity).getNextStartedActivity());
		listener.onMenuItemClick(menu.getItem(1));
		assertView(STORE, shadowOf(activity).getNextStartedActivity());
		listener.onMenuItemClick(menu.getItem(2));
		assertChooser(shadowOf(activity).getNextStartedActivity());
		// Only the fourth item finishes the activity; the first three start intents and leave it
		// running.
		assertFalse(activity.isFinishing());
		listener.onMenuItemClick(menu.getItem(3));
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void drawerOpensFromItsButton() {
		DrawerLayout drawer = (DrawerLayout) view(R.id._drawer);
		view(R.id.drawerrr).performClick();
		// Robolectric draws no frames: scroll the drawer's slide frame by frame as drawing would.
		for (int i = 0; i < 60; i++) {
			// Each step moves the fake clock 16 ms; 60 steps give about 0.96 s, enough for the
			// slide to settle before the check.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
	}
	
	@Test
	public void sectionTilesOpenTheSectionScreenAfterLoadingAnAd() {
		// Position in this array sets the extra: linear222 gets "m1", linear666 "m2" and linear999
		// "m3".
		int[] tiles = {R.id.linear222, R.id.linear666, R.id.linear999};
		for (int i = 0; i < tiles.length; i++) {
			Intent intent = tap(view(tiles[i]));
			assertStarts(Home2Activity.class, intent);
			assertEquals("m" + (i + 1), intent.getStringExtra("ml"));
		}
	}
	
	@Test
	public void newsAndMemorisingTilesOpenTheirScreens() {
		assertStarts(NewsActivity.class, tap(view(R.id.linear333)));
		assertStarts(ThfezActivity.class, tap(view(R.id.linear888)));
	}
	
	@Test
	public void linkTilesOpenTheirPages() {
		assertView(DRIVE + "16-yrAmvKMsabrpCgnU1QLDjD5YO3PrMr/view?usp=drivesdk", tap(view(R.id.linearone111)));
		assertView(DRIVE + "1610fypOPAb17n05B_nkgcGNtMRRaGglp/view?usp=drivesdk", tap(view(R.id.linear555)));
		assertView(DRIVE + "16jciu2FwTQYtFh_x1aF5JSY1XyGr_4HA/view?usp=drivesdk", tap(view(R.id.linear777)));
		assertView(DRIVE + "16B8wgMLS8mUtAWfWqcpd8JzG_bKn4sEx/view?usp=drivesdk", tap(view(R.id.linear181818)));
		assertView(DRIVE + "16ekV_iSD63vAqkHQFB-b-jGQpSga1597/view?usp=drivesdk", tap(view(R.id.linear101010)));
		assertView(DRIVE + "16ElKyJ46USTiDihz9GuzEY1hYLbTRKkw/view?usp=drivesdk", tap(view(R.id.linear11111)));
		assertView("https://play.google.com/store/apps/details?id=com.iraq.students", tap(view(R.id.linear444)));
		assertView("https://youtu.be/KIunn3zkhAc", tap(view(R.id.textview78)));
	}
	
	@Test
	public void laterFileTilesReuseTheLastFileIntent() {
		// linear2121 yields this linear11111 link even before linear11111 is tapped, and
		// linear2020 and linear2121 still yield it afterwards; the last tap also leaves its fixed
		// toast text as the latest.
		String file = DRIVE + "16ElKyJ46USTiDihz9GuzEY1hYLbTRKkw/view?usp=drivesdk";
		assertView(file, tap(view(R.id.linear2121)));
		tap(view(R.id.linear11111));
		assertView(file, tap(view(R.id.linear2020)));
		assertView(file, tap(view(R.id.linear2121)));
		assertEquals("قريباً يتوفر", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void shareAndRateTiles() {
		// Tile linear171717 shares like the menu and drawer share actions do, and the rate tile
		// also shows a reminder toast.
		assertChooser(tap(view(R.id.linear171717)));
		assertView(STORE, tap(view(R.id.linear161616)));
		assertEquals("لاتنسى تقييم التطبيق بخمسة نجوم", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void drawerItems() {
		drawerItem(R.id.textview5).performClick();
		// The dialog from textview5 contains a nut1 button that dismisses it; the information
		// item's dialog has a different view without nut1.
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(info.isShowing());
		shadowOf(info).getView().findViewById(R.id.nut1).performClick();
		assertFalse(info.isShowing());
		assertView(STORE, tap(drawerItem(R.id.textview2)));
		assertChooser(tap(drawerItem(R.id.share)));
		assertStarts(ReportProblemActivity.class, tap(drawerItem(R.id.report)));
		assertStarts(ContactActivity.class, tap(drawerItem(R.id.contact)));
		drawerItem(R.id.information).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertNull(shadowOf(dialog).getView().findViewById(R.id.nut1));
	}
	
	@Test
	public void backAsksBeforeLeaving() {
		// Back does not leave at once: it shows a reminder toast and a confirmation dialog, whose
		// three buttons are checked in turn.
		activity.onBackPressed();
		assertEquals("🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("هل تريد الخروج من التطبيق؟", shadowOf(dialog).getMessage());
		assertView(STORE, tap(dialog.getButton(DialogInterface.BUTTON_NEUTRAL)));
		assertFalse(dialog.isShowing());
		
		Toolbar toolbar = (Toolbar) view(R.id._toolbar);
		// The toolbar's navigation button is found as its ImageButton child; clicking it shows a
		// dialog again, whose negative button only closes it.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
		}
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		
		activity.onBackPressed();
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void notificationOpensMainActivity() {
		// The notification goes through channel "channel-04" under id 1, uses the app_image small
		// icon and cancels itself when tapped.
		activity._set_Notification("title", "text");
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(manager.getNotificationChannel("channel-04"));
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("title", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("text", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.app_image, notification.getSmallIcon().getResId());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// A PendingIntent may hold a stack of intents; the last saved one is the one on top, and
		// it must target MainActivity.
		Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
		assertStarts(MainActivity.class, intents[intents.length - 1]);
	}
	
	@Test
	public void cornersGoTopLeftTopRightBottomRightBottomLeft() {
		View view = new View(activity);
		// Arguments map to corners as top-left 1, top-right 2, bottom-left 3, bottom-right 4. In
		// the array's top-left, top-right, bottom-right, bottom-left order this gives
		// {1,1,2,2,4,4,3,3}.
		activity._advancedCorners(view, "#000000", 1, 2, 3, 4);
		assertTrue(Arrays.equals(new float[] {1, 1, 2, 2, 4, 4, 3, 3}, background(view).getCornerRadii()));
	}
	
	@Test
	public void missingFontShowsTheErrorAsAToast() {
		// A font asset that cannot be loaded is reported as a toast whose text includes the
		// exception, rather than thrown.
		activity._ActivityFont_("missing");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
	}
	
	@Test
	public void helpers() {
		activity.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		Set<Integer> values = new HashSet<>();
		// Both bounds are inclusive: with 64 draws from {3, 4}, the chance of seeing only one
		// value is 2 × 2^-64 = 2^-63, so the set must hold exactly 3 and 4.
		for (int i = 0; i < 64; i++) values.add(activity.getRandom(3, 4));
		assertEquals(new HashSet<>(Arrays.asList(3, 4)), values);
		int[] location = new int[2];
		view(R.id.linear222).getLocationInWindow(location);
		assertEquals(location[0], activity.getLocationX(view(R.id.linear222)));
		assertEquals(location[1], activity.getLocationY(view(R.id.linear222)));
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, activity.getDisplayWidthPixels());
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, activity.getDisplayHeightPixels());
	}
	
	@Test
	public void checkedPositionsLeaveOutUncheckedOnes() {
		ListView list = new ListView(activity);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		// Position 0 is checked then unchecked, so it stays in the checked array as false; the
		// helper must skip it and return only 2, as a double.
		list.setItemChecked(0, true);
		list.setItemChecked(2, true);
		list.setItemChecked(0, false);
		assertEquals(new ArrayList<>(Arrays.asList(2.0)), activity.getCheckedItemPositionsToArray(list));
	}
}
