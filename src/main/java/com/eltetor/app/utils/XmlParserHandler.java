/*
 * Fills three caller-supplied lists with province, city and district names from SAX events. Index
 * i in options1Items, options2Items and options3Items refers to the same province. Each city's
 * district list sits at the matching index in its province's list. It relies on elements being
 * nested in that order.
 */
package com.eltetor.app.utils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析城市xml格式数据
 */

public class XmlParserHandler extends DefaultHandler {
    /**
     * Owned by the caller; this handler only appends to them.
     */
    ArrayList<String> options1Items;
    ArrayList<ArrayList<String>> options2Items;
    ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * Cursors: current province's cities, current province's per-city district lists, and the
     * current city's districts.
     */
    ArrayList<String> list2;
    ArrayList<ArrayList<String>> list3;
    ArrayList<String> list4;

    public XmlParserHandler(ArrayList<String> list1, ArrayList<ArrayList<String>> list2, ArrayList<ArrayList<ArrayList<String>>> list3) {
        this.options1Items = list1;
        this.options2Items = list2;
        this.options3Items = list3;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Example: <province n="P"><city n="C"><district n="D"/></city></province> yields [P],
        // [[C]] and [[[D]]].
        if (qName.equals("province")) {
            // Takes the first attribute whatever its name.
            options1Items.add(attributes.getValue(0));
            list2 = new ArrayList<String>();
            options2Items.add(list2);
            list3 = new ArrayList<>();
            options3Items.add(list3);
        } else if (qName.equals("city")) {
            // A city must come after a province, since list2 and list3 are set only there.
            list2.add(attributes.getValue(0));
            list4 = new ArrayList<>();
            list3.add(list4);
        } else if (qName.equals("district")) {
            // A district must come after a city so that list4 exists.
            list4.add(attributes.getValue(0));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
    }

}
