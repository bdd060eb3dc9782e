/*
 * Builds the app's main screen and the state its pages share. On creation it schedules a 6:30 and
 * a 21:30 notification alarm, then loads a font and the record list (waiting on
 * WallapaperAsyncTask) into static fields that fragments such as Joke_Fraagment read later. It
 * links a tap on a text view to the wallpaper record picked by a day offset, and starts an
 * interstitial ad. Last, it builds six action-bar tabs kept in step with a view pager. The options
 * menu rates the app, opens help or shares the app.
 */
package com.brilenia.com.thedayapp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import torvario.WallapaperAsyncTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import calretor.thedayapp.com.dataStoreEndpoint.model.DatastoreRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends ActionBarActivity {
	/**
	 * day_wall is the day offset used to pick the wallpaper record, and month_wall is the
	 * zero-based Calendar month it was computed from.
	 */
	int day_wall=0,month_wall=0;
	/**
	 * Static, so fragments read it as MainActivity.list. onCreate sets it to the task's result, or
	 * to an empty list if the task fails.
	 */
	static List<DatastoreRecord> list=null;
	TextView tv;
	/**
	 * Loaded once in onCreate and read by Joke_Fraagment's rows.
	 */
	static Typeface typeface;
	static InterstitialAd interstitialAd;
	/**
	 * Stays true until the first interstitial is closed. A loaded ad shows itself only while this
	 * is true.
	 */
	private boolean ad=true;
	ActionBar mActionbar;
	Calendar today;
	private ViewPager mPager;
	/**
	 * day counts days from the 11th of May. month is the zero-based Calendar month, so June is 5.
	 */
	public int day=0,month=0;
	ActionBar.Tab tab;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		restartNotify();
		restartNotify2();
		
		typeface = Typeface.createFromAsset(getAssets(), "fonts/sans/SourceSansPro-Regular.otf");
		
		WallapaperAsyncTask wallapaperAsyncTask=new WallapaperAsyncTask(this);
		
		try {
			// get() waits here for the task's result, so the list is set before the pager below
			// creates its pages. If the task throws or is interrupted, the list is left empty and
			// a toast reports the problem.
			list=wallapaperAsyncTask.execute().get();
		} catch (Exception e) {
			list=new ArrayList<DatastoreRecord>();
			Toast.makeText(this,"Their Is Some Problem",Toast.LENGTH_LONG).show();
		}
		
		
		
		tv=(TextView) findViewById(R.id.tv);
		// A tap opens the wallpaper of the day: the image linked by that day's record. Days outside
		// the list, such as before the 15th, wrap around it; with no records a toast says so.
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (list.isEmpty()) {
					Toast.makeText(MainActivity.this,"Their Is Some Problem",Toast.LENGTH_LONG).show();
					return;
				}
				// The index wraps day_wall into the list even when it is negative. On 20 June
				// day_wall is 36, and with 10 records (36 % 10 + 10) % 10 gives 6. On 3 July it is
				// -12, and (-2 + 10) % 10 gives 8. That record's getPassword() value is passed as
				// the "url" extra.
				startActivity(new Intent(MainActivity.this, Fullscreen_wallpaper.class).putExtra("url", list.get((day_wall % list.size() + list.size()) % list.size()).getPassword()));
			}
		});
	today = Calendar.getInstance();
	day=today.get(Calendar.DATE);
	month=today.get(Calendar.MONTH);

    // Days counted from the 11th of May (June to August)
    day=day-11;
    if(month==5){
    	day=day+31;
    }
    // July adds the 31 days of May and the 30 of June. For example, on 3 July: 3 - 11 + 61 = 53.
    if(month==6){
    	day=day+31+30;
    }
    // August also adds the 31 days of July. In any other month day is just the date minus 11,
    // which is negative before the 11th.
    if(month==7){
    	day=day+31+30+31;
    }
    Calendar calendar = Calendar.getInstance();
    day_wall=calendar.get(Calendar.DATE);
	month_wall=calendar.get(Calendar.MONTH);
	
    // Days counted from the 15th of May (June only)
    day_wall=day_wall-15;
    // On 20 June: 20 - 15 + 31 = 36. In other months the date is not adjusted, so on 3 July
    // day_wall is -12, and the tap handler wraps that value into the list.
    if(month_wall==5){
    	day_wall=day_wall+31;
    }
	
	// A new interstitial is created each time the activity is created, and it is kept in a static
	// field so that requestNewInterstitial can reload it.
	interstitialAd=new InterstitialAd(this);
	interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	
	AdRequest adRequest=new AdRequest.Builder().build();
	
	interstitialAd.loadAd(adRequest);
	
	interstitialAd.setAdListener(new AdListener() {
		
		@Override
		public void onAdLoaded() {
			// Shows the ad as soon as it loads, but only before the first ad has been closed.
			if(ad==true)
			interstitialAd.show();
		}
		
		@Override
		public void onAdClosed() {
			// Loads a new ad after each close. Because ad becomes false here, ads loaded later are
			// not shown automatically.
			requestNewInterstitial();
			super.onAdClosed();
			ad=false;
		}
	});
		mActionbar=getSupportActionBar();
		mActionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mActionbar.setDisplayShowHomeEnabled(true);
		mActionbar.setDisplayUseLogoEnabled(true);
		mActionbar.setTitle(" ");
		mPager=(ViewPager) findViewById(R.id.viewPager);
		FragmentManager fm=getSupportFragmentManager();
		
		// A swipe selects the matching tab, so the tab bar follows the pager.
		ViewPager.SimpleOnPageChangeListener pageChangeListener=new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// Selecting the tab runs onTabSelected below, which sets the pager to the page it
				// already shows and updates the title.
				mActionbar.setSelectedNavigationItem(position);
			}
		};
		mPager.setOnPageChangeListener(pageChangeListener);
		
		// The pager's pages come from TAb, built on the support fragment manager. The pager is
		// created only after list is set above.
		TAb fragmentPagerAdapter=new TAb(fm);
		mPager.setAdapter(fragmentPagerAdapter);
		
		mActionbar.setDisplayShowTitleEnabled(true);
		ActionBar.TabListener tabListener=new ActionBar.TabListener() {
			
			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
				
			} 
			
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// Tabs are added in page order, so a tab's position is also its page index.
				mPager.setCurrentItem(tab.getPosition());
				// Each branch, for pages 0 to 5, sets the title to the selected tab's text. Any
				// other position leaves the title unchanged.
				if(mPager.getCurrentItem()==0){
					mActionbar.setTitle(tab.getText());
				}
				else if(mPager.getCurrentItem()==1){
					mActionbar.setTitle(tab.getText());
				}
				else if(mPager.getCurrentItem()==2){
					mActionbar.setTitle(tab.getText());
				}
				else if(mPager.getCurrentItem()==3){
					mActionbar.setTitle(tab.getText());
				}
				else if(mPager.getCurrentItem()==4){
					mActionbar.setTitle(tab.getText());
				}
				else if(mPager.getCurrentItem()==5){
					mActionbar.setTitle(tab.getText());
				}
				
			}
			
			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
				
			}
		};
		// Six tabs, added in order, take positions 0 to 5, which match the six branches in
		// onTabSelected.
		tab=mActionbar.newTab().setText(" Thought ").setTabListener(tabListener);
		mActionbar.addTab(tab);
		tab=mActionbar.newTab().setText(" Joke ").setTabListener(tabListener);
		mActionbar.addTab(tab);
		tab=mActionbar.newTab().setText("   Video   ").setTabListener(tabListener);
		mActionbar.addTab(tab);
		tab=mActionbar.newTab().setText("  Status  ").setTabListener(tabListener);
		mActionbar.addTab(tab);
		tab=mActionbar.newTab().setText("   Story   ").setTabListener(tabListener);
		mActionbar.addTab(tab);
		tab=mActionbar.newTab().setText("   Fact   ").setTabListener(tabListener);
		mActionbar.addTab(tab);
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.rate_the_app:
			String url = "http://play.google.com/store/apps/details?id=com.brilenia.com.thedayapp";
			Intent i = new Intent(Intent.ACTION_VIEW);
			Uri u = Uri.parse(url);
			i.setData(u);
			// If no app can open the store link, the exception is caught and the tap does nothing.
			try {

				startActivity(i);
			} catch (ActivityNotFoundException s) {
			}
			return true;
			case R.id.help:
		 startActivity(new Intent(this,help.class));
		 return true;
		 // No return follows this case, so after the chooser starts, the method returns the
		 // superclass result.
		 case R.id.shareapp:
				Intent shareintent = new Intent();
				shareintent.setAction (Intent.ACTION_SEND);
				shareintent.setType("text/plain");
				shareintent.putExtra(Intent.EXTRA_TEXT, "The Day App http://play.google.com/store/apps/details?id=com.brilenia.com.thedayapp");
				startActivity(Intent.createChooser(shareintent, "Share via"));
		}
		return super.onOptionsItemSelected(item);
	}
	 /**
	  * Replaces any pending morning alarm with a single one that broadcasts to TimeNotification at
	  * the next 6:30.
	  */
	 private void restartNotify(){ 

		 AlarmManager am=( AlarmManager )getSystemService(Activity.ALARM_SERVICE);
			
		//  Define which receiver to go off
		  Intent intent = new Intent(this, TimeNotification.class); 

		  // FLAG_CANCEL_CURRENT cancels a matching existing PendingIntent, so the alarm holds a
		  // fresh one.
		  PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT); 

		  
		  //  Kill off any existing alarms with this pending intent 
		  am.cancel(pendingIntent); 

		  Calendar cal = Calendar.getInstance();  
		  Date stamp = cal.getTime();	  
		  // Date.setHours and setMinutes work in the default time zone. The milliseconds of the
		  // current time are left in place.
		  stamp.setHours(6);
		  stamp.setMinutes(30);
		  stamp.setSeconds(00);
		  
		  // At 08:00, 6:30 today has already passed, so one day (INTERVAL_DAY) is added and the
		  // alarm fires at 6:30 tomorrow.
		  if (stamp.getTime() < System.currentTimeMillis()){
			  stamp.setTime(stamp.getTime() + AlarmManager.INTERVAL_DAY);
		  }

		  // set schedules a single firing, and RTC_WAKEUP wakes the device for it.
		  am.set(AlarmManager.RTC_WAKEUP, stamp.getTime(), pendingIntent); 
	 }
	 /**
	  * Does the same for 21:30 and NightNotification. It uses request code 0 like restartNotify,
	  * but the target class differs, so the two PendingIntents stay separate and neither cancel
	  * removes the other alarm.
	  */
	 private void restartNotify2(){ 

		 AlarmManager alarmManager=( AlarmManager )getSystemService(Activity.ALARM_SERVICE);
		//  Define which receiver to go off
		  Intent intent = new Intent(this, NightNotification.class); 

		  PendingIntent pendingIntent =
				  PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		  //  Kill off any existing alarms with this pending intent 
		  alarmManager.cancel(pendingIntent); 

		  Calendar cal = Calendar.getInstance();  

		  Date stamp = cal.getTime();  
		  stamp.setHours(21);
		  stamp.setMinutes(30);
		  stamp.setSeconds(00);
		  // At 22:00 the time 21:30 has passed, so the alarm moves to 21:30 the next day. At 20:00
		  // it fires the same evening.
		  if (stamp.getTime() < System.currentTimeMillis()){
			stamp.setTime(stamp.getTime() + AlarmManager.INTERVAL_DAY);
		  }
		  alarmManager.set(AlarmManager.RTC_WAKEUP, stamp.getTime(), pendingIntent); 
	 }
	
	 /**
	  * Reloads the shared static interstitial. The ad shows on load only if ad is still true at
	  * that moment.
	  */
	 private void requestNewInterstitial() {
		    AdRequest adRequest=new AdRequest.Builder().build();
		    interstitialAd.loadAd(adRequest);
		}

}
