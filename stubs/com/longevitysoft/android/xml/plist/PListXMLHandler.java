/*
 * Stand-in for the longevitysoft Android plist parser, which no registry here serves: only the
 * members this app calls. Parsing is handed on to dd-plist (com.dd.plist).
 */
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.PList;

/**
 * Holds the plist that the parser read last.
 */
public class PListXMLHandler {
    private PList plist;

    public PList getPlist() {
        return plist;
    }

    void setPlist(PList plist) {
        this.plist = plist;
    }
}
