/*
 * Holds one page of DatastoreRecord results as a JSON object, with the list under the key items
 * and a continuation string under nextPageToken. The google-api-client JSON parser fills the @Key
 * fields by name, and the setters return this so a response can be built in one chained
 * expression.
 */
package calretor.thedayapp.com.dataStoreEndpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CollectionResponseDatastoreRecord.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted across HTTP.</p>
 */

public final class CollectionResponseDatastoreRecord extends GenericJson {

    /**
     * Stays null when the parsed JSON has no items key, so an absent list is not the same as an
     * empty one.
     */
    @Key
    private List<calretor.thedayapp.com.dataStoreEndpoint.model.DatastoreRecord> items;

    @Key
    private String nextPageToken;

    public List<calretor.thedayapp.com.dataStoreEndpoint.model.DatastoreRecord> getItems() {
        return this.items;
    }

    public CollectionResponseDatastoreRecord setItems(List<calretor.thedayapp.com.dataStoreEndpoint.model.DatastoreRecord> items) {
        this.items = items;
        return this;
    }

    public String getNextPageToken() {
        return this.nextPageToken;
    }

    public CollectionResponseDatastoreRecord setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }

    @Override
    public CollectionResponseDatastoreRecord set(String fieldName, Object value) {
        // The cast cannot fail because GenericJson.set returns this same object, so chained set
        // calls keep the subclass type.
        return (CollectionResponseDatastoreRecord) super.set(fieldName, value);
    }

    @Override
    public CollectionResponseDatastoreRecord clone() {
        return (CollectionResponseDatastoreRecord) super.clone();
    }

}
