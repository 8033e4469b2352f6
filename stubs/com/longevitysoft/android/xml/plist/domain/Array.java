/*
 * Stand-in for the longevitysoft Android plist parser, which no registry here serves: only the
 * members this app calls. Parsing is handed on to dd-plist (com.dd.plist).
 */
package com.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;
import java.util.List;

public class Array extends PListObject {
    private final List<PListObject> items = new ArrayList<>();

    public void add(PListObject item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    public PListObject get(int index) {
        return items.get(index);
    }
}
