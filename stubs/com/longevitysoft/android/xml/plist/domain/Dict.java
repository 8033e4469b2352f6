/*
 * Stand-in for the longevitysoft Android plist parser, which no registry here serves: only the
 * members this app calls. Parsing is handed on to dd-plist (com.dd.plist).
 */
package com.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class Dict extends PListObject {
    private final Map<java.lang.String, PListObject> configMap = new LinkedHashMap<>();

    public Map<java.lang.String, PListObject> getConfigMap() {
        return configMap;
    }
}
