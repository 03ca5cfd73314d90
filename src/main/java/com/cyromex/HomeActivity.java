/*
 * Runs the app's home screen. It binds the layout's views, styles them, and wires each tile,
 * drawer entry and popup-menu item to one action: start another activity of the app, open a fixed
 * URL with ACTION_VIEW, or send share text through a chooser. onCreate calls initialize, which
 * looks up views and attaches listeners, and then initializeLogic, which loads the banner ad,
 * hides the action bar and applies the asset font and tile backgrounds through the helper methods
 * below. Several tiles also build a new interstitial ad in the shared field intra, whose listener
 * shows it once loaded, while the target screen opens at once. The only calls to finishAffinity
 * are in the popup menu and the back-press confirm dialog.
 */
package com.cyromex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

public class HomeActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy, so any task scheduled on it stops when the activity is destroyed.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Asset path built by _ActivityFont_ and read by overrideFonts, so _ActivityFont_ must set it
	 * before the tree walk starts.
	 */
	private String fontPath = "";
	private String itam = "";
	
	/**
	 * Reusable intents: each handler sets the action, data or target class before it starts one,
	 * which overwrites whatever an earlier click left there. i7 and io3 are each shared by two
	 * handlers for that reason.
	 */
	private Intent i = new Intent();
	private Intent i1 = new Intent();
	private Intent ii = new Intent();
	private Intent i2 = new Intent();
	private Intent i3 = new Intent();
	private Intent i4 = new Intent();
	private Intent i5 = new Intent();
	private Intent i6 = new Intent();
	private Intent i7 = new Intent();
	private Intent i8 = new Intent();
	private Intent io = new Intent();
	private Intent io2 = new Intent();
	private Intent io3 = new Intent();
	private Intent i9 = new Intent();
	private Intent io4 = new Intent();
	private Intent io5 = new Intent();
	private Intent i10 = new Intent();
	/**
	 * Unlike the other intents, i11 gets its action and URL here, so the linear2020 and linear2121
	 * handlers can start it without setting either.
	 */
	private Intent i11 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/file/d/16ElKyJ46USTiDihz9GuzEY1hYLbTRKkw/view?usp=drivesdk"));
	private Intent i12 = new Intent();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	private ImageView _drawer_imageview1;
	private TextView _drawer_textview5;
	private TextView _drawer_textview2;
	private TextView _drawer_share;
	private TextView _drawer_contact;
	private TextView _drawer_report;
	private TextView _drawer_information;
	private TextView _drawer_textview1;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear2;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear5;
	private LinearLayout _drawer_linear10;
	private LinearLayout _drawer_linear7;
	private LinearLayout _drawer_linear8;
	private LinearLayout _drawer_linear13;
	private LinearLayout _drawer_linear14;
	private LinearLayout _drawer_linear11;
	private LinearLayout _drawer_linear4;
	
	private LinearLayout toolbarLayout;
	private ScrollView vscroll1;
	private AdView adview1;
	private LinearLayout linear1;
	private LinearLayout linear_name;
	private LinearLayout button1;
	private ImageView drawerrr;
	private TextView textview1;
	private ImageView button0;
	private LinearLayout linear53;
	private TextView textview45;
	private LinearLayout linear107;
	private LinearLayout linear109;
	private LinearLayout linear111;
	private LinearLayout linear445;
	private LinearLayout linear191920;
	private LinearLayout linear451;
	private LinearLayout linear171724;
	private LinearLayout linear151515;
	private LinearLayout linear141416;
	private LinearLayout linear222;
	private LinearLayout linearone111;
	private ImageView imageview2;
	private TextView textview48;
	private ImageView imageview1;
	private TextView textview46;
	private LinearLayout linear444;
	private LinearLayout linear333;
	private ImageView imageview4;
	private TextView textview52;
	private LinearLayout aaa4;
	private TextView textview53;
	private ImageView imageview3;
	private TextView textview50;
	private LinearLayout aaa3;
	private TextView textview51;
	private LinearLayout linear666;
	private LinearLayout linear555;
	private ImageView imageview6;
	private TextView textview56;
	private ImageView imageview5;
	private TextView textview54;
	private LinearLayout linear448;
	private LinearLayout linear2020;
	private LinearLayout linear2121;
	private LinearLayout linear888;
	private LinearLayout linear777;
	private ImageView imageview8;
	private TextView textview60;
	private ImageView imageview7;
	private TextView textview58;
	private ImageView imageview20;
	private TextView textview85;
	private LinearLayout aaa16;
	private TextView textview87;
	private ImageView imageview19;
	private TextView textview84;
	private LinearLayout aaa15;
	private TextView textview86;
	private LinearLayout linear181818;
	private LinearLayout linear999;
	private ImageView imageview17;
	private TextView textview79;
	private ImageView imageview9;
	private TextView textview62;
	private LinearLayout linear101010;
	private LinearLayout linear11111;
	private ImageView imageview10;
	private TextView textview64;
	private ImageView imageview11;
	private TextView textview66;
	private TextView textview78;
	private LinearLayout linear171723;
	private LinearLayout linear171717;
	private LinearLayout linear161616;
	private ImageView imageview16;
	private TextView textview76;
	private LinearLayout aaa12;
	private TextView textview77;
	private ImageView imageview15;
	private TextView textview74;
	private LinearLayout aaa11;
	private TextView textview75;
	
	/**
	 * One builder shared by every back press; onBackPressed sets its message and buttons again
	 * before each create().
	 */
	private AlertDialog.Builder exit;
	/**
	 * Preferences file opened in private mode in initialize.
	 */
	private SharedPreferences sp2;
	
	/**
	 * Assigned near the end of initialize. The tile handlers read it only when clicked, after
	 * initialize has returned, so it is set by the time they use it.
	 */
	private AdListener _intra_ad_listener;
	/**
	 * Replaced on each ad-showing tile click; the listener shows whichever ad this field holds
	 * when a load finishes.
	 */
	private InterstitialAd intra;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because findViewById returns null until it is.
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Runs after initialize because it styles and loads views that initialize stores in
		// fields.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = (AppBarLayout) findViewById(R.id._app_bar);
		_coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		// Making the toolbar the support action bar lets the drawer toggle and home button attach
		// to it; initializeLogic hides it later.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		_drawer = (DrawerLayout) findViewById(R.id._drawer);
		// The toggle ties the navigation icon to the drawer's open state, and syncState applies
		// the current state now.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(HomeActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		// Set after the toggle, whose constructor takes over the navigation button's listener.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				HomeActivity.this.onBackPressed();
			}
		});
		
		// Root of the drawer panel; the drawer's own views are searched inside it below.
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		
		toolbarLayout = (LinearLayout) findViewById(R.id.Toolbar);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		adview1 = (AdView) findViewById(R.id.adview1);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear_name = (LinearLayout) findViewById(R.id.linear_name);
		button1 = (LinearLayout) findViewById(R.id.button1);
		drawerrr = (ImageView) findViewById(R.id.drawerrr);
		textview1 = (TextView) findViewById(R.id.textview1);
		button0 = (ImageView) findViewById(R.id.button0);
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		textview45 = (TextView) findViewById(R.id.textview45);
		linear107 = (LinearLayout) findViewById(R.id.linear107);
		linear109 = (LinearLayout) findViewById(R.id.linear109);
		linear111 = (LinearLayout) findViewById(R.id.linear111);
		linear445 = (LinearLayout) findViewById(R.id.linear445);
		linear191920 = (LinearLayout) findViewById(R.id.linear191920);
		linear451 = (LinearLayout) findViewById(R.id.linear451);
		linear171724 = (LinearLayout) findViewById(R.id.linear171724);
		linear151515 = (LinearLayout) findViewById(R.id.linear151515);
		linear141416 = (LinearLayout) findViewById(R.id.linear141416);
		linear222 = (LinearLayout) findViewById(R.id.linear222);
		linearone111 = (LinearLayout) findViewById(R.id.linearone111);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		textview48 = (TextView) findViewById(R.id.textview48);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview46 = (TextView) findViewById(R.id.textview46);
		linear444 = (LinearLayout) findViewById(R.id.linear444);
		linear333 = (LinearLayout) findViewById(R.id.linear333);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		textview52 = (TextView) findViewById(R.id.textview52);
		aaa4 = (LinearLayout) findViewById(R.id.aaa4);
		textview53 = (TextView) findViewById(R.id.textview53);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		textview50 = (TextView) findViewById(R.id.textview50);
		aaa3 = (LinearLayout) findViewById(R.id.aaa3);
		textview51 = (TextView) findViewById(R.id.textview51);
		linear666 = (LinearLayout) findViewById(R.id.linear666);
		linear555 = (LinearLayout) findViewById(R.id.linear555);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		textview56 = (TextView) findViewById(R.id.textview56);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		textview54 = (TextView) findViewById(R.id.textview54);
		linear448 = (LinearLayout) findViewById(R.id.linear448);
		linear2020 = (LinearLayout) findViewById(R.id.linear2020);
		linear2121 = (LinearLayout) findViewById(R.id.linear2121);
		linear888 = (LinearLayout) findViewById(R.id.linear888);
		linear777 = (LinearLayout) findViewById(R.id.linear777);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		textview60 = (TextView) findViewById(R.id.textview60);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		textview58 = (TextView) findViewById(R.id.textview58);
		imageview20 = (ImageView) findViewById(R.id.imageview20);
		textview85 = (TextView) findViewById(R.id.textview85);
		aaa16 = (LinearLayout) findViewById(R.id.aaa16);
		textview87 = (TextView) findViewById(R.id.textview87);
		imageview19 = (ImageView) findViewById(R.id.imageview19);
		textview84 = (TextView) findViewById(R.id.textview84);
		aaa15 = (LinearLayout) findViewById(R.id.aaa15);
		textview86 = (TextView) findViewById(R.id.textview86);
		linear181818 = (LinearLayout) findViewById(R.id.linear181818);
		linear999 = (LinearLayout) findViewById(R.id.linear999);
		imageview17 = (ImageView) findViewById(R.id.imageview17);
		textview79 = (TextView) findViewById(R.id.textview79);
		imageview9 = (ImageView) findViewById(R.id.imageview9);
		textview62 = (TextView) findViewById(R.id.textview62);
		linear101010 = (LinearLayout) findViewById(R.id.linear101010);
		linear11111 = (LinearLayout) findViewById(R.id.linear11111);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		textview64 = (TextView) findViewById(R.id.textview64);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		textview66 = (TextView) findViewById(R.id.textview66);
		textview78 = (TextView) findViewById(R.id.textview78);
		linear171723 = (LinearLayout) findViewById(R.id.linear171723);
		linear171717 = (LinearLayout) findViewById(R.id.linear171717);
		linear161616 = (LinearLayout) findViewById(R.id.linear161616);
		imageview16 = (ImageView) findViewById(R.id.imageview16);
		textview76 = (TextView) findViewById(R.id.textview76);
		aaa12 = (LinearLayout) findViewById(R.id.aaa12);
		textview77 = (TextView) findViewById(R.id.textview77);
		imageview15 = (ImageView) findViewById(R.id.imageview15);
		textview74 = (TextView) findViewById(R.id.textview74);
		aaa11 = (LinearLayout) findViewById(R.id.aaa11);
		textview75 = (TextView) findViewById(R.id.textview75);
		// Drawer views are looked up inside _nav_view because ids such as linear1, imageview1 and
		// textview1 also name views in the main content, and an activity-wide search could return
		// those instead.
		_drawer_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = (LinearLayout) _nav_view.findViewById(R.id.linear2);
		_drawer_linear3 = (LinearLayout) _nav_view.findViewById(R.id.linear3);
		_drawer_linear5 = (LinearLayout) _nav_view.findViewById(R.id.linear5);
		_drawer_linear10 = (LinearLayout) _nav_view.findViewById(R.id.linear10);
		_drawer_linear7 = (LinearLayout) _nav_view.findViewById(R.id.linear7);
		_drawer_linear8 = (LinearLayout) _nav_view.findViewById(R.id.linear8);
		_drawer_linear13 = (LinearLayout) _nav_view.findViewById(R.id.linear13);
		_drawer_linear14 = (LinearLayout) _nav_view.findViewById(R.id.linear14);
		_drawer_linear11 = (LinearLayout) _nav_view.findViewById(R.id.linear11);
		_drawer_linear4 = (LinearLayout) _nav_view.findViewById(R.id.linear4);
		_drawer_imageview1 = (ImageView) _nav_view.findViewById(R.id.imageview1);
		_drawer_textview5 = (TextView) _nav_view.findViewById(R.id.textview5);
		_drawer_textview2 = (TextView) _nav_view.findViewById(R.id.textview2);
		_drawer_share = (TextView) _nav_view.findViewById(R.id.share);
		_drawer_contact = (TextView) _nav_view.findViewById(R.id.contact);
		_drawer_report = (TextView) _nav_view.findViewById(R.id.report);
		_drawer_information = (TextView) _nav_view.findViewById(R.id.information);
		_drawer_textview1 = (TextView) _nav_view.findViewById(R.id.textview1);
		exit = new AlertDialog.Builder(this);
		// MODE_PRIVATE limits the file to this app.
		sp2 = getSharedPreferences("sp2", Activity.MODE_PRIVATE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The menu items get no ids, so the listener dispatches on the item title. A label
				// changed in add() must also be changed in its case below, or that item falls
				// through to return false.
				PopupMenu _popup = new PopupMenu(HomeActivity.this, button1);
				Menu _popupMenu = _popup.getMenu();
				_popupMenu.add("تواصل مع المبرمج");
				_popupMenu.add("تقييم التطبيق");
				_popupMenu.add("شارك التطبيق");
				_popupMenu.add("خروج");
				
				_popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// The title is converted to a String so the switch can compare it by value
						// against the labels added above.
						String _title = item.getTitle().toString();
						switch (_title) {
							case "تواصل مع المبرمج":
							
							// Opens a fixed messaging URL with ACTION_VIEW. startActivity throws
							// ActivityNotFoundException when no installed app handles the URL, as
							// with every ACTION_VIEW start here.
							ii.setAction(Intent.ACTION_VIEW);
							ii.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
							startActivity(ii);
							return true;
							case "تقييم التطبيق":
							
							// Both action and data are set because linear777 reuses i7 with a
							// different URL.
							i7.setAction(Intent.ACTION_VIEW);
							i7.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyromex"));
							startActivity(i7);
							return true;
							case "شارك التطبيق":
							
							// Same share text and chooser as the linear171717 and drawer share
							// handlers.
							final Intent _intent = new Intent(Intent.ACTION_SEND);
							_intent.setType("text/plain");
							_intent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\nلتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\nhttps://play.google.com/store/apps/details?id=com.cyromex");
							// createChooser lists every app that accepts text/plain, under an
							// empty chooser title.
							startActivity(Intent.createChooser(_intent, ""));
							return true;
							case "خروج":
							
							// finishAffinity closes this activity and every activity below it in
							// the task that shares its affinity.
							finishAffinity();
							return true;
						}
						// Reached only for a title that matches no case, telling PopupMenu the
						// click was not handled.
						return false;
					}
				});
				_popup.show();
			}
		});
		
		drawerrr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// START opens the drawer from the layout-direction start edge, which is the right
				// edge in a right-to-left locale.
				_drawer.openDrawer(GravityCompat.START);
			}
		});
		
		linear222.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each click builds a new interstitial. The load runs in the background and the
				// listener shows the ad when it is ready, while startActivity below opens the next
				// screen straight away, so the ad appears over that screen.
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				// Home2Activity gets ml as m1 here; linear666 sends m2 and linear999 sends m3 to
				// the same activity.
				i2.putExtra("ml", "m1");
				i2.setClass(HomeActivity.this, Home2Activity.class);
				startActivity(i2);
			}
		});
		
		linearone111.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens a fixed hosted-file URL in whatever app handles it.
				i1.setAction(Intent.ACTION_VIEW);
				i1.setData(Uri.parse("https://drive.google.com/file/d/16-yrAmvKMsabrpCgnU1QLDjD5YO3PrMr/view?usp=drivesdk"));
				startActivity(i1);
			}
		});
		
		linear444.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i4.setAction(Intent.ACTION_VIEW);
				i4.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.iraq.students"));
				startActivity(i4);
			}
		});
		
		linear333.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				// NewsActivity opens right after the ad load starts, like the other ad-showing
				// tiles.
				i3.setClass(HomeActivity.this, NewsActivity.class);
				startActivity(i3);
			}
		});
		
		linear666.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				// putExtra on the same key replaces any earlier value, so repeated clicks keep ml
				// at m2.
				i6.putExtra("ml", "m2");
				i6.setClass(HomeActivity.this, Home2Activity.class);
				startActivity(i6);
			}
		});
		
		linear555.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i5.setAction(Intent.ACTION_VIEW);
				i5.setData(Uri.parse("https://drive.google.com/file/d/1610fypOPAb17n05B_nkgcGNtMRRaGglp/view?usp=drivesdk"));
				startActivity(i5);
			}
		});
		
		linear2020.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				// i11 already holds its action and URL from the field initializer, so nothing is
				// set here.
				startActivity(i11);
			}
		});
		
		linear2121.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This reuses i11, which opens the same file as the linear11111 handler.
				startActivity(i11);
				// The toast is posted after the view intent is started, so it may show over the
				// opened app.
				SketchwareUtil.showMessage(getApplicationContext(), "قريباً يتوفر");
			}
		});
		
		linear888.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				// ThfezActivity opens without extras, unlike the Home2Activity tiles.
				i8.setClass(HomeActivity.this, ThfezActivity.class);
				startActivity(i8);
			}
		});
		
		linear777.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Overwrites the store URL the popup menu may have left in i7.
				i7.setAction(Intent.ACTION_VIEW);
				i7.setData(Uri.parse("https://drive.google.com/file/d/16jciu2FwTQYtFh_x1aF5JSY1XyGr_4HA/view?usp=drivesdk"));
				startActivity(i7);
			}
		});
		
		linear181818.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens another fixed hosted-file URL, in the same way as linearone111.
				i10.setAction(Intent.ACTION_VIEW);
				i10.setData(Uri.parse("https://drive.google.com/file/d/16B8wgMLS8mUtAWfWqcpd8JzG_bKn4sEx/view?usp=drivesdk"));
				startActivity(i10);
			}
		});
		
		linear999.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				// Third Home2Activity tile; only the ml value m3 tells it apart from linear222 and
				// linear666.
				i9.putExtra("ml", "m3");
				i9.setClass(HomeActivity.this, Home2Activity.class);
				startActivity(i9);
			}
		});
		
		linear101010.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens another fixed hosted-file URL with ACTION_VIEW.
				i12.setAction(Intent.ACTION_VIEW);
				i12.setData(Uri.parse("https://drive.google.com/file/d/16ekV_iSD63vAqkHQFB-b-jGQpSga1597/view?usp=drivesdk"));
				startActivity(i12);
			}
		});
		
		linear11111.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Sets the same action and URL again that i11 already holds from its initializer.
				i11.setAction(Intent.ACTION_VIEW);
				i11.setData(Uri.parse("https://drive.google.com/file/d/16ElKyJ46USTiDihz9GuzEY1hYLbTRKkw/view?usp=drivesdk"));
				startActivity(i11);
			}
		});
		
		textview78.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens a fixed video URL.
				io.setAction(Intent.ACTION_VIEW);
				io.setData(Uri.parse("https://youtu.be/KIunn3zkhAc"));
				startActivity(io);
			}
		});
		
		linear171717.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Builds a new share intent on each click, so no extras carry over between clicks.
				final Intent _intent = new Intent(Intent.ACTION_SEND);
				_intent.setType("text/plain");
				_intent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\nلتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\nhttps://play.google.com/store/apps/details?id=com.cyromex");
				startActivity(Intent.createChooser(_intent, ""));
			}
		});
		
		linear161616.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The toast is shown before the store page opens, so it may appear over it.
				SketchwareUtil.showMessage(getApplicationContext(), "لاتنسى تقييم التطبيق بخمسة نجوم");
				io2.setAction(Intent.ACTION_VIEW);
				io2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyromex"));
				startActivity(io2);
			}
		});
		
		_drawer_textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// _info builds a fresh dialog on every click.
				_info();
			}
		});
		
		_drawer_textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the app's own store listing, like the popup's rating item and the back
				// dialog's neutral button.
				io4.setAction(Intent.ACTION_VIEW);
				io4.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyromex"));
				startActivity(io4);
			}
		});
		
		_drawer_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final Intent _intent = new Intent(Intent.ACTION_SEND);
				_intent.setType("text/plain");
				_intent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\nلتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\nhttps://play.google.com/store/apps/details?id=com.cyromex");
				startActivity(Intent.createChooser(_intent, ""));
			}
		});
		
		_drawer_contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// io3 serves both contact and report; setClass replaces the component, so each
				// handler sets its own target before starting.
				io3.setClass(HomeActivity.this, ContactActivity.class);
				startActivity(io3);
			}
		});
		
		_drawer_report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				io3.setClass(HomeActivity.this, ReportProblemActivity.class);
				startActivity(io3);
			}
		});
		
		_drawer_information.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This dialog's layout gets no button wired here, so it closes only through the
				// dialog's default cancel behaviour.
				final AlertDialog dialog = new AlertDialog.Builder(HomeActivity.this).create();
				View convertView = getLayoutInflater().inflate(R.layout.dialog, null);
				dialog.setView(convertView);
				dialog.show();
			}
		});
		
		// onAdLoaded calls show() on the current value of intra, the ad most recently created by a
		// tile click.
		_intra_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				intra.show();
			}
			
			// A failed load is ignored. No ad is shown, and the target screen has already opened.
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				
			}
			
			@Override
			public void onAdOpened() {
				
			}
			
			@Override
			public void onAdClosed() {
				
			}
		};
	}
	
	private void initializeLogic() {
		// Shown on every onCreate, including when the activity is recreated after a configuration
		// change.
		SketchwareUtil.showMessage(getApplicationContext(), "آهلا بعودتك ✅");
		// The banner loads once per activity creation.
		adview1.loadAd(new AdRequest.Builder().build());
		// Hides the support action bar set up in initialize; toolbarLayout stays as the visible
		// header and drawerrr opens the drawer.
		getSupportActionBar().hide();
		vscroll1.setHorizontalScrollBarEnabled(false);
		vscroll1.setVerticalScrollBarEnabled(false);
		// OVER_SCROLL_NEVER removes the edge glow at the ends of the scroll.
		vscroll1.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Builds fonts/mohisham2.ttf and applies it to text views already in the window. Views
		// inflated later, such as dialogs and the popup menu, keep their default font.
		_ActivityFont_("mohisham2");
		// Worked mapping: top-left 0, top-right 0, bottom-left 30, bottom-right 30, so only the
		// bottom corners are rounded, by 30 px, over a solid purple fill.
		_advancedCorners(toolbarLayout, "#673AB7", 0, 0, 30, 30);
		_setElevation(toolbarLayout, 5);
		// Passed as dp: at density 2.0, getDip turns 280 into 560 px.
		_setDrawerWidth(280);
		// Gives the drawer icon a borderless ripple when pressed.
		_Ripple(drawerrr);
		// _radius fills with its second color, uses the first number as corner radius and the
		// third as elevation, so each tile gets white, 15 px corners and 15 px elevation.
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linearone111);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear222);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear2020);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear181818);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear171717);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear11111);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear151515);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear161616);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear999);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear101010);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear333);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear444);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear555);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear666);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear777);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear888);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only delegates; this screen starts nothing for a result.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy; cancel also ends the timer's background thread.
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so Back does not finish the activity by itself;
		// each press shows this toast and then the confirm dialog.
		SketchwareUtil.showMessage(getApplicationContext(), "🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴");
		exit.setMessage("هل تريد الخروج من التطبيق؟");
		// The buttons are set again on every press because the builder is shared; each setter
		// replaces the previous listener.
		exit.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finishAffinity();
			}
		});
		// The empty listener still closes the dialog, since AlertDialog buttons dismiss it after
		// their listener runs.
		exit.setNegativeButton("لا", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		// Opens the store listing instead of exiting; the dialog closes and the activity stays.
		exit.setNeutralButton("تقييم التطبيق", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyromex"));
				i.setAction(Intent.ACTION_VIEW);
				startActivity(i);
			}
		});
		// create() builds a new dialog from the builder's current settings each time.
		exit.create().show();
	}
	
	/**
	 * Radii are in pixels, not dp, and fractional parts are dropped by the int casts.
	 */
	public void _advancedCorners(final View _view, final String _color, final double _topLeft, final double _topRight, final double _bottomLeft, final double _bottomRight) {
		// A new drawable per call, so views never share one background instance.
		GradientDrawable cornerBG = new GradientDrawable();
		cornerBG.setColor(Color.parseColor(_color));
		// Casting to int before float drops the fraction: 30.7 becomes 30.0f.
		float topLeft= (int)_topLeft;
		float topRight= (int)_topRight;
		float bottomLeft= (int)_bottomLeft;
		float bottomRight= (int)_bottomRight;
		// radii order: top-left, top-right, bottom-right, bottom-left
		cornerBG.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
		// Replaces any existing background, including a ripple set by _Ripple.
		_view.setBackground(cornerBG);
	}
	
	
	public void _ActivityFont_(final String _font) {
		// For "mohisham2" this yields "fonts/mohisham2.ttf", resolved against the app's assets
		// folder.
		fontPath ="fonts/".concat(_font.concat(".ttf"));
		// Starting at the decor view covers every view in the window, content and drawer alike.
		overrideFonts(HomeActivity.this,getWindow().getDecorView());
	}
	
	/**
	 * Walks the view tree depth-first and applies fontPath to every text view it reaches.
	 */
	private void overrideFonts( final Context context,  final View v_) {
		try {
				// The typeface is loaded again on every recursive call. If the asset cannot be
				// loaded, the exception is thrown in the root call before any child is visited, so
				// one toast appears and no view changes.
				Typeface typeface = Typeface.createFromAsset(HomeActivity.this.getAssets() , fontPath);
				// Containers are only recursed into, never styled themselves.
				if ((v_ instanceof ViewGroup)) {
					ViewGroup vg = (ViewGroup) v_;
						for (int i = 0; i < vg.getChildCount(); i++) {
							View child = vg.getChildAt(i);
							overrideFonts(context, child);
						}
					} else {
					// This check matches any TextView subclass, EditText and Button included.
					if ((v_ instanceof TextView)) {
						((TextView)v_).setTypeface(typeface);
					}
					else
					if ((v_ instanceof EditText)) {
							((EditText)v_).setTypeface(typeface);	
						}
						else
							if ((v_ instanceof Button)) {
							((Button)v_).setTypeface(typeface);	
						}
					}
				} catch (Exception e) {
				// Reports the failure as a short toast containing the exception's text.
				showMessage(e.toString());	
				}	
	}
	
	
	public void _Ripple(final View _view) {
		// Resolves the theme's borderless selectable background. getResourceId returns 0 when the
		// theme lacks it, and setBackgroundResource(0) then removes the background.
		_view.setBackgroundResource(obtainStyledAttributes(new int[] { android.R.attr.selectableItemBackgroundBorderless }).getResourceId(0,0));
		// Keeps the view clickable so presses reach the ripple.
		_view.setClickable(true);
	}
	
	
	public void _setElevation(final View _view, final double _elevation) {
		// The value is in pixels, not dp: 5 becomes 5.0f px.
		_view.setElevation((float)_elevation);
	}
	
	
	public void _setDrawerWidth(final double _width) {
		// The cast below needs _nav_view to be a direct child of the DrawerLayout; under any other
		// parent it throws ClassCastException.
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		_nav_view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) _nav_view.getLayoutParams();
		// getDip returns a float pixel count, which the cast truncates. For example, 280 dp at
		// density 2.625 gives 735 px.
		params.width = (int) getDip((int) _width);
		// MATCH_PARENT makes the panel span the drawer's full height.
		params.height= DrawerLayout.LayoutParams.MATCH_PARENT;
		_nav_view.setLayoutParams(params);
	}
	
	
	public void _info() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		View convertView = getLayoutInflater().inflate(R.layout.information, null);
		dialog.setView(convertView);
		// R.layout.information must contain a Button with id nut1; otherwise b is null and
		// setOnClickListener throws.
		Button b = (Button) convertView.findViewById(R.id.nut1);
		
		b.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				// dialog is final so the inner listener can close this dialog instance.
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
	
	
	public void _radius(final String _color, final String _color2, final double _cornerRadius, final double _rd2, final double _elevation, final View _view) {
		GradientDrawable background = new GradientDrawable();
		// The fill comes from _color2; parseColor throws IllegalArgumentException for a string it
		// cannot parse.
		background.setColor(Color.parseColor(_color2));
		
		// The int cast drops fractions, so 15.9 gives a 15 px radius.
		background.setCornerRadius((int) _cornerRadius);
		_view.setBackground(background);
		try {
			// setElevation exists only from API 21, and the check keeps older devices from calling
			// it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				_view.setElevation((int)_elevation);
			}
		} catch(Exception e) {}
	}
	
	
	public void _set_Notification(final String _title, final String _text) {
		Context context = getApplicationContext();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the top and delivers the
		// intent to it rather than stacking a new copy.
		Intent notificationIntent = new Intent(this, MainActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		
		// Fixed id shared by the channel and the builder. Creating a channel whose id already
		// exists adds no second one, so repeated calls leave a single channel.
		final String id = "channel-04";
		// Channels exist only from API 26; below that, NotificationCompat ignores the id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			
			NotificationChannel notificationChannel = new NotificationChannel(id, "Stopwatch Status", NotificationManager.IMPORTANCE_HIGH);
			
			manager.createNotificationChannel(notificationChannel);
		}
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id)
		.setSmallIcon(R.drawable.app_image)
		.setContentTitle(_title)
		.setContentText(_text)
		.setAutoCancel(true)
		.setOngoing(false)
		.setContentIntent(intent);
		
		// The stack holds just the MainActivity intent, so Back from the opened screen leaves the
		// task.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntent(notificationIntent);
		
		// Replaces the content intent set above with one from TaskStackBuilder for the same
		// MainActivity intent; FLAG_UPDATE_CURRENT updates the extras of an existing matching
		// pending intent.
		builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
		// Fixed notification id 1, so each call replaces the previous notification instead of
		// adding another.
		manager.notify(1, builder.build());
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not hold a reference to this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Coordinates are relative to the window, not the screen, and stay 0 until the view has
		// been laid out.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: for 1 and 6, nextInt(6) yields 0 to 5 and adding 1 gives 1 to
		// 6. When _max is below _min the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// getCheckedItemPositions returns null when the list has no choice mode, and it may keep
		// false entries for unchecked rows, which the loop below skips.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the screen density, so 16 at density 3.0 returns 48.0f.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels for the current orientation, so the value changes after rotation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in pixels; depending on the device, it may leave out system bars.
		return getResources().getDisplayMetrics().heightPixels;
	}
}
