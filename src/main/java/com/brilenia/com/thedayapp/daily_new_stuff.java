/*
 * Start-up screen that shows an image and text in the Lobster font, then checks for working
 * internet access off the main thread. onCreate builds the screen and launches checknet.
 * checknet's doInBackground asks ConnectivityManager for an active network and then requests a
 * fixed web page, treating only an HTTP 200 reply as online. onPostExecute runs on the UI thread
 * and either starts MainActivity and finishes this activity, or shows a long toast and leaves the
 * user on this screen.
 */
package com.brilenia.com.thedayapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class daily_new_stuff extends ActionBarActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_new_stuff);
        ImageView imageView = (ImageView) (findViewById(R.id.image));
        imageView.setImageResource(R.drawable.dayapp);
        TextView textView = (TextView) findViewById(R.id.text);

        // The font path is relative to the app's assets directory.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Lobster-Regular.ttf");

        textView.setTypeface(type);
        // The check runs in an AsyncTask because Android does not allow network calls on the main
        // thread.
        new checknet().execute();

    }

    class checknet extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            Boolean network = false;
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) { // a network is active; verify it actually reaches the internet

                try {
                    URL url = new URL("http://www.google.com/");
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                    urlc.setRequestProperty("User-Agent", "test");
                    urlc.setRequestProperty("Connection", "close");
                    // 1500 ms bounds only the time to establish the connection. A timeout surfaces
                    // as an IOException, which is caught below and yields false.
                    urlc.setConnectTimeout(1500);
                    urlc.connect();
                    // Any status other than 200 counts as no internet.
                    network = (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) ? true : false;
                    urlc.disconnect();
                } catch (IOException e) {
                    Log.i("warning", "Error checking internet connection", e);
                    network = false;
                }
            } else {
                network = false;
            }
            return network;
        }

        @Override
        protected void onPostExecute(Boolean network) {
            // finish() removes this screen from the back stack, so pressing Back in MainActivity
            // does not return here. When offline, the activity stays open showing the toast.
            if (network == true) {
                Intent startmain = new Intent(daily_new_stuff.this, MainActivity.class);
                startActivity(startmain);
                finish();
            } else {
                Toast.makeText(daily_new_stuff.this, "Internet is Not Available,This App Needs Internet To Run",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
