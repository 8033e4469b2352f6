/*
 * Stand-in for the longevitysoft Android plist parser, which no registry here serves: only the
 * members this app calls. Parsing is handed on to dd-plist (com.dd.plist).
 */
package com.longevitysoft.android.xml.plist;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Reads a plist into the handler: arrays become Array, dictionaries Dict, and any other value a
 * String of its text.
 */
public class PListXMLParser {
    private PListXMLHandler handler;

    public void setHandler(PListXMLHandler handler) {
        this.handler = handler;
    }

    public PListXMLHandler getHandler() {
        return handler;
    }

    public void parse(InputStream inputStream) throws IOException {
        try {
            handler.setPlist(new PList(convert(PropertyListParser.parse(inputStream))));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            inputStream.close();
        }
    }

    private static PListObject convert(NSObject object) {
        if (object instanceof NSArray) {
            Array array = new Array();
            for (NSObject item : ((NSArray) object).getArray()) {
                array.add(convert(item));
            }
            return array;
        }
        if (object instanceof NSDictionary) {
            Dict dict = new Dict();
            for (Map.Entry<String, NSObject> entry : ((NSDictionary) object).entrySet()) {
                dict.getConfigMap().put(entry.getKey(), convert(entry.getValue()));
            }
            return dict;
        }
        return new com.longevitysoft.android.xml.plist.domain.String(object.toString());
    }
}
