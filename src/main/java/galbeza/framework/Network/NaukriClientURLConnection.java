/*
 * ClientURLConnection subclass whose getJsonData just returns a new NetworkResponse.
 */
package galbeza.framework.Network;

import org.json.JSONObject;

public class NaukriClientURLConnection extends ClientURLConnection {

    public <T extends JSONObject> NetworkResponse<T> getJsonData() {
        return new NetworkResponse<>();
    }
}
