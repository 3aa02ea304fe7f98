package ru.dranovik.prizrak;

import android.util.Xml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.XMLReader;

import javax.xml.parsers.SAXParserFactory;

/**
 * The host's part of android.util.Xml: Android parses SAX with its native Expat, which Robolectric
 * lacks, so the JVM's own SAX parser reads instead, namespace-aware as Expat is.
 */
@Implements(Xml.class)
public class ShadowXml {

    @Implementation
    protected static XMLReader newXMLReader() throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newSAXParser().getXMLReader();
    }
}
