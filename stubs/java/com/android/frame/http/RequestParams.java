// Stand-in for the HTTP framework's request fields (served by no registry): text fields and files, in the order added.
package com.android.frame.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    /** String or File values; a null value is not sent. */
    final Map<String, Object> values = new LinkedHashMap<>();

    public void addParam(String key, String value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void addParam(String key, File file) {
        if (file != null) {
            values.put(key, file);
        }
    }
}
