/*
 * Builds requests to the record backend with the Google API client library. Builder fixes the root
 * URL and service path, and build makes the client. Each factory method answers a request object
 * that the caller runs with execute. Listwallpaper sends a GET with no body and parses the reply
 * as a CollectionResponseDatastoreRecord. Insertdata sends a POST whose @Key fields carry the
 * record and parses the reply as one DatastoreRecord. Both request classes are inner classes bound
 * to DataStoreEndpoint.this, so a request can only be made from a built client.
 */
package calretor.thedayapp.com.dataStoreEndpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;

import calretor.thedayapp.com.dataStoreEndpoint.model.CollectionResponseDatastoreRecord;
import calretor.thedayapp.com.dataStoreEndpoint.model.DatastoreRecord;

/**
 * Client of the app's backend: lists the stored records and stores a new one. Calls go to
 * dataStoreEndpoint/v1/ under the root URL.
 */
public class DataStoreEndpoint extends AbstractGoogleJsonClient {

    /**
     * The backend's root URL: the system property thedayapp.rootUrl, or the app's backend.
     */
    public static final String DEFAULT_ROOT_URL = System.getProperty("thedayapp.rootUrl", "https://backend-app.example/_ah/api/");

    public static final String DEFAULT_SERVICE_PATH = "dataStoreEndpoint/v1/";

    /**
     * Package-private, so code outside this package gets a client through Builder.build.
     */
    DataStoreEndpoint(Builder builder) {
        super(builder);
    }

    /**
     * GET listwallpaper: every stored record.
     */
    public Listwallpaper listwallpaper() {
        return new Listwallpaper();
    }

    /**
     * POST insertdata: stores one record, sent as query parameters, and answers the stored record.
     */
    public Insertdata insertdata(String username, String password, Long id, String joke, String video,
                                 String videodesp, String status, String fact) {
        return new Insertdata(username, password, id, joke, video, videodesp, status, fact);
    }

    public class Listwallpaper extends AbstractGoogleJsonClientRequest<CollectionResponseDatastoreRecord> {

        Listwallpaper() {
            // The null content means no request body. The reply's JSON is parsed into
            // CollectionResponseDatastoreRecord.
            super(DataStoreEndpoint.this, "GET", "listwallpaper", null, CollectionResponseDatastoreRecord.class);
        }
    }

    public class Insertdata extends AbstractGoogleJsonClientRequest<DatastoreRecord> {
        @Key
        private String username;
        @Key
        private String password;
        @Key
        private Long id;
        @Key
        private String joke;
        @Key
        private String video;
        @Key
        private String videodesp;
        @Key
        private String status;
        @Key
        private String fact;

        Insertdata(String username, String password, Long id, String joke, String video, String videodesp,
                   String status, String fact) {
            // There is no body, so the eight @Key fields set below are all that carries the record
            // to the server, each under its field name.
            super(DataStoreEndpoint.this, "POST", "insertdata", null, DatastoreRecord.class);
            this.username = username;
            this.password = password;
            this.id = id;
            this.joke = joke;
            this.video = video;
            this.videodesp = videodesp;
            this.status = status;
            this.fact = fact;
        }
    }

    public static final class Builder extends AbstractGoogleJsonClient.Builder {

        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
            // Starts from DEFAULT_ROOT_URL and DEFAULT_SERVICE_PATH. setRootUrl can replace the
            // root before build is called.
            super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH,
                    httpRequestInitializer, false);
        }

        @Override
        public Builder setRootUrl(String rootUrl) {
            // Narrows the library's return type so a chain such as setRootUrl(url).build() still
            // ends in this Builder's build.
            return (Builder) super.setRootUrl(rootUrl);
        }

        @Override
        public DataStoreEndpoint build() {
            return new DataStoreEndpoint(this);
        }
    }
}
