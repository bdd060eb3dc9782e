/*
 * Sends one signup record to the backend's insertdata call and reports the outcome in a toast.
 * onPreExecute shows "Processing". doInBackground builds the client once, because it is cached in
 * a static field, and sends the eight constructor values. Its result message goes to onPostExecute
 * and stays readable afterwards in the public msg field.
 */
package torvario;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.HttpStatusCodes;

import calretor.thedayapp.com.dataStoreEndpoint.DataStoreEndpoint;

import java.io.IOException;

public class backendAsyncTask extends AsyncTask<Void, Void, String> {
    private static DataStoreEndpoint myApiService = null;
    private Context context;
    String name;String pass;String joke;String video;
    /**
     * Written on the background thread in doInBackground; it holds the final message once the task
     * has completed.
     */
    public  String msg = "";
    String videodesp;
    String status;
    String fact;
    public Long id;
    public backendAsyncTask(Context context,String name,String pass,Long id,String joke,String video,String videodesp,String status,String fact){
        this.context = context;
        this.name=name;
        this.pass=pass;
        this.id=id;
        this.joke=joke;
        this.video=video;
        this.videodesp=videodesp;
        this.status=status;
        this.fact=fact;

    }
    @Override
    protected String doInBackground(Void... params) {
        if(myApiService == null) {  // Only do this once
            DataStoreEndpoint.Builder builder = new DataStoreEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                    new AndroidJsonFactory(), null)
                    .setRootUrl(DataStoreEndpoint.DEFAULT_ROOT_URL);

            myApiService = builder.build();
        }

        try {
            // The success text is set before the call. It is kept only if execute returns
            // normally, because any IOException replaces it in the catch block.
            msg = "Signup Successful";
            myApiService.insertdata(name,pass,id,joke,video,videodesp,status,fact).execute();

        }catch (IOException e){
            // The backend answers 409 Conflict for a username already stored. Any other failure,
            // such as no network, reports its own cause.
            if (e instanceof HttpResponseException && ((HttpResponseException) e).getStatusCode() == HttpStatusCodes.STATUS_CODE_CONFLICT) {
                msg = "ERROR,Username Already Exist";
            } else {
                // If the exception has no message, string concatenation gives "ERROR,null".
                msg = "ERROR," + e.getMessage();
            }
        }
        return msg;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread with the message returned by doInBackground.
        Toast.makeText(context, result, Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background call starts.
        Toast.makeText(context,"Processing",Toast.LENGTH_SHORT).show();
    }
}
