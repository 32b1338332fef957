/*
 * Contract for turning a response string into an object, which may throw JSONException.
 */
package galbeza.framework.utility;

import org.json.JSONException;

public interface ParseJsonInterface {
    public Object parseJsonString(String response) throws JSONException;

}
