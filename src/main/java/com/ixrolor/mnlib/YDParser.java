/*
 * Turns a feed's XML into a list of YDMovie objects, one per entry element, by reacting to SAX
 * events. A stack of slash-joined element paths tells each callback where it is; for example,
 * feed, entry, title gives "/feed/entry/title". The flag given to the constructor picks the root:
 * "/entry" for a single entry, or "/feed/entry" for a whole feed. startElement opens a movie and
 * copies attributes, characters fills in text fields on the newest movie, and endDocument hands
 * the list over under the key "ydmovies".
 */
package com.ixrolor.mnlib;

import android.util.Log;

import java.util.Stack;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class YDParser extends BaseHandler {

	protected static final String TAG = "YDParser";
	/**
	 * Path of each open element. Its bottom is the empty string pushed by startDocument.
	 */
	private Stack<String> tagStack = new Stack<String>();
	private Vector<YDMovie> ydmovies= new Vector<YDMovie>();
	/** The element's text so far: the parser may hand it over in several pieces. */
	private StringBuilder text = new StringBuilder();
	/**
	 * True selects paths rooted at "/entry"; false selects paths rooted at "/feed/entry".
	 */
	boolean single;
	
	public YDParser(boolean single){
		this.single = single;
	}
	/**
	 * Returns false when parsing throws, after logging the message.
	 */
	public boolean parse(String content) {
		boolean b = true;
		try {
			// 调用父类的parser来解析
			parserXml(this, content);
		} catch (Exception e) {
			Log.d(TAG, "parser error:" + e.getMessage());
			e.printStackTrace();
			b = false;
		}
		return b;
	}

	/**
	 * Text may arrive in several chunks, so the field is rewritten after each chunk with the
	 * trimmed text gathered so far. The last call therefore leaves the full value.
	 */
	public void characters(char[] cbuf, int start, int len)
			throws SAXException {
		String title = "/feed/entry/title";
		if (single)title = "/entry/title";
		String content = "/feed/entry/content";
		if (single)content = "/entry/content";
		String updated = "/feed/entry/published";
		if (single)updated = "/entry/published";
		String now = tagStack.peek();
		text.append(cbuf, start, len);
		if (now.equals(title)) {
			YDMovie movie = this.ydmovies.lastElement();
			String value = text.toString().trim();
			movie.setTitle(value);
		}else if (now.equals(content))
		{
			YDMovie movie = this.ydmovies.lastElement();
			String value = text.toString().trim();
			movie.setContent(value);			
		}else if (now.equals(updated))
		{
			YDMovie movie = this.ydmovies.lastElement();
			String value = text.toString().trim();
			movie.setUpdated(value);			
		}
	}

	/**
	 * Nulls the list after storing it, so the stored list is the only reference left.
	 */
	public void endDocument() throws SAXException {
		hash.put("ydmovies", ydmovies);
		ydmovies = null;
	}

	/**
	 * Keeps the stack in step with startElement, so peek always gives the current path.
	 */
	public void endElement(String namespaceURI, String localName, String qname)
			throws SAXException {
		tagStack.pop();
	}

	public void startDocument() throws SAXException {
		tagStack.push("");
	}

	public void startElement(String namespaceURI, String localName,
			String qname, Attributes attr) throws SAXException {
		String head = tagStack.peek();
		// Appends the qualified name, prefix included, so the "media:" and "yt:" paths below
		// match.
		tagStack.push(head + "/" + qname);
		// Text is cleared here, and only here, so each element starts with an empty buffer.
		text.setLength(0);
		String now = tagStack.peek();
		String entry = "/feed/entry";
		if (single)entry = "/entry";
		String thumb = "/feed/entry/media:group/media:thumbnail";
		if (single)thumb = "/entry/media:group/media:thumbnail";
		String category = "/feed/entry/media:group/media:category";
		if (single)category = "/entry/media:group/media:category";
		String link = "/feed/entry/link";
		if (single)link = "/entry/link";
		String stat = "/feed/entry/yt:statistics";
		if (single)stat = "/entry/yt:statistics";
		// A new movie is made only at an entry, so the lastElement calls below always refer to the
		// entry being read.
		if (now.equals(entry)) {
			YDMovie ydmovie = new YDMovie();
			this.ydmovies.addElement(ydmovie);
			
		} 
		if (now.equals(thumb)) {
			String value = attr.getValue("url");
			// A thumbnail 480 wide goes to the second URL, and any other width goes to the first.
			// A later thumbnail overwrites an earlier one.
			if ("480".equals(attr.getValue("width"))) {
				this.ydmovies.lastElement().setThumbnailUrl2(value);
			}else{
				this.ydmovies.lastElement().setThumbnailUrl(value);
			}
		}
		if (now.equals(category)) {
			String value = attr.getValue("label");
			if(value!=null){
				this.ydmovies.lastElement().setCategory(value);
			}
		}
		if (now.equals(link) && "alternate".equals(attr.getValue("rel"))) {
			String value = attr.getValue("href");
			this.ydmovies.lastElement().setDetailUrl(value);
		}
		if (now.equals(stat)) {
			String value = attr.getValue("viewCount");
			this.ydmovies.lastElement().setStatistics(value);
		}
	}
}
