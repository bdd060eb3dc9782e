/*
 * Fetches the list of wallpaper records from the DataStoreEndpoint backend on a background thread.
 * The client is built on first use and kept in a static field, so later tasks in the process reuse
 * it. A failed call returns an empty list rather than throwing.
 */
package torvario;

import android.content.Context;
import android.os.AsyncTask;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;

import calretor.thedayapp.com.dataStoreEndpoint.DataStoreEndpoint;
import calretor.thedayapp.com.dataStoreEndpoint.model.DatastoreRecord;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class WallapaperAsyncTask extends AsyncTask<Void, Void, List<DatastoreRecord>> {
    private static DataStoreEndpoint myApiService = null;
    private Context context;

    public WallapaperAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected List<DatastoreRecord> doInBackground(Void... params) {
        if(myApiService == null) {  // Only do this once
            DataStoreEndpoint.Builder builder = new DataStoreEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                    new AndroidJsonFactory(), null)
                    .setRootUrl(DataStoreEndpoint.DEFAULT_ROOT_URL);

            myApiService = builder.build();
        }


        try {
            return myApiService.listwallpaper().execute().getItems();
        }catch (IOException e){
            // fall through to an empty list
        }
        // This is the shared, immutable raw empty list; callers cannot add to it.
        return Collections.EMPTY_LIST;
    }


}
