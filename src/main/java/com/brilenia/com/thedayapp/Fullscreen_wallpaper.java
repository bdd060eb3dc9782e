/*
 * Shows the image at the "url" extra of the launching intent, full width inside a scroll view, and
 * lets the user make it the wallpaper or save it. onCreate stores that URL in a field and starts
 * loadBitmap. The task's onPreExecute shows a progress dialog, and doInBackground downloads and
 * decodes the image off the main thread through getScaledBitmapFromUrl. onPostExecute then closes
 * the dialog and adds an ImageView whose tap sets the system wallpaper and whose long press writes
 * a JPEG under "The Day App" on external storage. The url field is shared: onCreate fills it, and
 * each long press rewrites it.
 */
package com.brilenia.com.thedayapp;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class Fullscreen_wallpaper extends ActionBarActivity {
ProgressDialog progressDialog;String url;
ScrollView scrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_wallpaper);
scrollView= (ScrollView) findViewById(R.id.mainwallpaper);

        Bundle bundle=getIntent().getExtras();
        // The launching intent must carry its address under the key "url".
        url=bundle.getString("url");

        progressDialog=new ProgressDialog(this);





        new loadBitmap().execute(url);

    }



    @Override
    public void onBackPressed() {


        // The interstitial held by MainActivity is shown only if it reports it has finished
        // loading; the activity finishes either way.
        if (MainActivity.interstitialAd.isLoaded()) {
            MainActivity.interstitialAd.show();
        }
        finish();
    }

    /**
     * Any exception, such as a malformed URL, a network failure or a read error, leaves the result
     * null, and onPostExecute handles that case. Each decode opens a new connection because a
     * stream can be read only once. The bitmap returned comes from the second decode, with default
     * options, so it is not downsampled.
     */
    private Bitmap getScaledBitmapFromUrl(String photoUrl) {

        URL url;
        InputStream input;
        Bitmap decodedBitmap = null;
        try {
            url = new URL(photoUrl);

            BitmapFactory.Options options = new BitmapFactory.Options();

            input = url.openConnection().getInputStream();
            decodedBitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();

            input = url.openConnection().getInputStream();
            decodedBitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();

            input = url.openConnection().getInputStream();
            input.close();

        } catch (Exception e) {
            decodedBitmap = null;
        }

        return decodedBitmap;

    }
    class loadBitmap extends AsyncTask<String,Void,Bitmap>{


        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on a background thread; params[0] is the URL passed to execute in onCreate.
            return getScaledBitmapFromUrl(params[0]);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setTitle("Loading");
            progressDialog.setProgressStyle(4);
            progressDialog.setMessage("Fetching Best Fit Wallpaper! please Wait...touch image to set as wallpaper and long touch to save in gallery");
            // The dialog cannot be dismissed by the user; it stays up until onPostExecute cancels
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            // The bitmap may be null here, in which case the ImageView shows nothing, and a tap or a
            // long press reports a problem.
            progressDialog.cancel();

            // The view is built in code and fills its parent; it becomes the scroll view's content
            // only at the end of this method.
            final ImageView imageView=new ImageView(Fullscreen_wallpaper.this);
            imageView.setImageBitmap(bitmap);

            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bitmap == null) {
                        Toast.makeText(Fullscreen_wallpaper.this,"Their Is Some Problem",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(Fullscreen_wallpaper.this);

                    try {

                        // Runs on the UI thread, so the main thread is busy while the wallpaper is
                        // set; an IOException only produces the failure toast.
                        wallpaperManager.setBitmap(bitmap);
                        Toast.makeText(Fullscreen_wallpaper.this,"Done",Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {


                        Toast.makeText(Fullscreen_wallpaper.this,"Their Is Some Problem",Toast.LENGTH_SHORT).show();

                    }
                }
            });

            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (bitmap == null) {
                        Toast.makeText(getApplicationContext(), "Their is some problem ", Toast.LENGTH_SHORT).show();
                        // Returning true consumes the long press, so the tap handler does not also
                        // fire.
                        return true;
                    }

                    String folder_main="The Day App";
                    // keep only the file name part of the URL
                    url=url.substring(url.lastIndexOf("/"));
                    // The folder, with any missing parents, is created on the first save.
                    File f = new File(Environment.getExternalStorageDirectory(), folder_main);
                    if (!f.exists()) {
                        f.mkdirs();
                    }


                    final File file = new File(Environment.getExternalStorageDirectory(), "The Day App/" + url);

                    OutputStream fOut = null;
                    try {



                        fOut = new FileOutputStream(file);

                        // The image is always written as JPEG at full quality (100), whatever
                        // format was downloaded.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);



                        Toast.makeText(getApplicationContext(), "Saved To Gallery", Toast.LENGTH_SHORT).show();

                        fOut.flush();
                        fOut.close();

                    } catch (IOException e) {
                        Toast.makeText(getApplicationContext(), "Their is some problem ", Toast.LENGTH_SHORT).show();
                        if (fOut != null) {
                            try {
                                fOut.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }

                    return true;
                }
            });

            // The ImageView is added only after the download finishes, so the scroll view stays
            // empty while the dialog is up.
            scrollView.addView(imageView);


        }
    }

}
