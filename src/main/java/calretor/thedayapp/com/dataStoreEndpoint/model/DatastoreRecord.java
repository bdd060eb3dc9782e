/*
 * Maps one stored record, with an id, user name, password, status and text and video fields, to
 * and from JSON through @Key fields that the google-api-client JSON library reads and writes. Each
 * setter returns the same object so several fields can be set in one chain, and set and clone are
 * overridden only to return this type.
 */
package calretor.thedayapp.com.dataStoreEndpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for DatastoreRecord.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted across HTTP.</p>
 */

public final class DatastoreRecord extends GenericJson {

    @Key
    private String fact;

    @JsonString
    @Key
    private Long id;

    @Key
    private String joke;

    @Key
    private String password;

    @Key
    private String status;

    @Key
    private String username;

    @Key
    private String video;

    @Key
    private String videodesp;

    public String getFact() {
        return this.fact;
    }

    public DatastoreRecord setFact(String fact) {
        this.fact = fact;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public DatastoreRecord setId(Long id) {
        this.id = id;
        return this;
    }

    public String getJoke() {
        return this.joke;
    }

    public DatastoreRecord setJoke(String joke) {
        this.joke = joke;
        return this;
    }

    public String getPassword() {
        return this.password;
    }

    public DatastoreRecord setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getStatus() {
        return this.status;
    }

    public DatastoreRecord setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getUsername() {
        return this.username;
    }

    public DatastoreRecord setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getVideo() {
        return this.video;
    }

    public DatastoreRecord setVideo(String video) {
        this.video = video;
        return this;
    }

    public String getVideodesp() {
        return this.videodesp;
    }

    public DatastoreRecord setVideodesp(String videodesp) {
        this.videodesp = videodesp;
        return this;
    }

    @Override
    public DatastoreRecord set(String fieldName, Object value) {
        // A name that matches a @Key field updates that field; any other name is stored among the
        // object's unknown keys and is still serialized.
        return (DatastoreRecord) super.set(fieldName, value);
    }

    @Override
    public DatastoreRecord clone() {
        return (DatastoreRecord) super.clone();
    }

}
