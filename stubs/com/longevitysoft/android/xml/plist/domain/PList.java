/*
 * Stand-in for the longevitysoft Android plist parser, which no registry here serves: only the
 * members this app calls. Parsing is handed on to dd-plist (com.dd.plist).
 */
package com.longevitysoft.android.xml.plist.domain;

public class PList {
    private final PListObject rootElement;

    public PList(PListObject rootElement) {
        this.rootElement = rootElement;
    }

    public PListObject getRootElement() {
        return rootElement;
    }
}
