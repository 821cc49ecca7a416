package unnamed;

import org.json.JSONObject;

/**
 * Results go to the callback rather than being returned.
 */
public interface JsonResponseHandler {

    /**
     * Main and single method handler
     *
     * @param command the command
     * @param args a json object with the parameters for this command
     * @param cb the callback that receives the result
     */
    void handle(String command, JSONObject args, JsonCallback cb);
}
