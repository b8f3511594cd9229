package com.ixrolor.mnlib;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

abstract class BaseHandler extends DefaultHandler {
	/**
	 * Static, so one map is shared by every handler instance and subclass.
	 */
	public static Map hash = new HashMap();
	public static void parserXml(BaseHandler baseHandler,String xmlString)throws Exception {
		// Null or empty input returns without parsing and without error.
		if(xmlString==null || xmlString.length()==0) return;
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser sp = spf.newSAXParser();
		XMLReader xr = sp.getXMLReader();
		// do not resolve external entities
		try{
			// A parser lacking either feature throws SAXException, which is ignored, so parsing
			// continues with the parser's default entity handling.
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}catch(SAXException ex){
		}
		// SAX callbacks from the parse go to the handler passed in.
		xr.setContentHandler(baseHandler);
		StringReader read=new StringReader(xmlString);
		InputSource source=new InputSource(read);
		xr.parse(source);
		// Reached only when parsing succeeds. A parse exception propagates to the caller before
		// this close.
		read.close();
	}
	public abstract  boolean parse(String content);
	/*Receive notification of character data.*/
	public abstract void characters(char[] ch, int start, int length)throws SAXException;
	/*Receive notification of the end of a document.*/
	public abstract void endDocument() throws SAXException;
	/*Receive notification of the end of an element.*/
	public abstract void endElement(String uri, String localName, String qName)throws SAXException;
	/*Receive notification of the start of a document.*/
	public abstract  void startDocument() throws SAXException;
	/*Receive notification of the start of an element.*/
	public abstract void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException;
}
