/*
 * Holds a category's icon string and a string-to-string map of names, read through getters.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities;

import java.util.Map;

public class FirebaseCategory {
    String icon;
    Map<String, String> name;

    public String getIcon() {
        return icon;
    }

    public Map<String, String> getName() {
        return name;
    }
}
