/*
 * Feeds hand-built Atom XML to YDParser and reads the YDMovie objects it leaves in
 * BaseHandler.hash under 'ydmovies'. Also checks how YPMovie.getRealLink pulls a player file URL
 * out of page text.
 */
package com.ixrolor.mnlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedParserTest {

    /**
     * The id is pasted into the date, links, thumbnail paths and view count, so '2' gives
     * 2012-03-02 and viewCount 200. It must be one digit to keep the date valid.
     */
    static String entry(String id, String title) {
        return "<entry><title>" + title + "</title><content>About " + title + "</content>"
                + "<published>2012-03-0" + id + "T10:00:00.000Z</published>"
                + "<link rel='related' href='http://x/related/" + id + "'/>"
                + "<link rel='alternate' href='http://www.youtube.com/watch?v=" + id + "'/>"
                + "<media:group><media:category label='Music'>Music</media:category>"
                + "<media:thumbnail url='http://img/" + id + "/0.jpg' width='480' height='360'/>"
                + "<media:thumbnail url='http://img/" + id + "/1.jpg' width='120' height='90'/></media:group>"
                + "<yt:statistics viewCount='" + id + "00'/></entry>";
    }

    @SuppressWarnings("unchecked")
    static Vector<YDMovie> parse(boolean single, String xml) {
        assertTrue(new YDParser(single).parse(xml));
        // parse only reports success, so the movies are read from the static map, which holds what
        // the latest parse stored.
        return (Vector<YDMovie>) BaseHandler.hash.get("ydmovies");
    }

    @Test
    public void feedOfTwoEntries() {
        Vector<YDMovie> movies = parse(false, "<feed xmlns='http://www.w3.org/2005/Atom'>"
                + entry("1", "First") + entry("2", "Second") + "</feed>");
        assertEquals(2, movies.size());
        YDMovie second = movies.get(1);
        assertEquals("Second", second.getTitle());
        assertEquals("About Second", second.getContent());
        assertEquals("2012-03-02T10:00:00.000Z", second.getUpdated());
        // The first thumbnail, 480x360, goes to getThumbnailUrl2, and the 120x90 one goes to
        // getThumbnailUrl.
        assertEquals("http://img/2/0.jpg", second.getThumbnailUrl2());
        assertEquals("http://img/2/1.jpg", second.getThumbnailUrl());
        assertEquals("Music", second.getCategory());
        // Taken from the rel='alternate' link, not the 'related' one.
        assertEquals("http://www.youtube.com/watch?v=2", second.getDetailUrl());
        assertEquals("200", second.getStatistics());

        // text the parser hands over in pieces, around an entity reference, is kept whole
        YDMovie tom = parse(false, "<feed>" + entry("3", "Tom &amp; Jerry") + "</feed>").get(0);
        assertEquals("Tom & Jerry", tom.getTitle());
        assertEquals("About Tom & Jerry", tom.getContent());
    }

    @Test
    public void singleEntryDocument() {
        // With single set, the document is a bare entry with no feed element around it.
        Vector<YDMovie> movies = parse(true, entry("3", "Only"));
        assertEquals(1, movies.size());
        assertEquals("Only", movies.get(0).getTitle());
        assertEquals("http://www.youtube.com/watch?v=3", movies.get(0).getDetailUrl());
    }

    @Test
    public void realLinkFromThePage() {
        String page = "<script>\n  player({\n    file: \"http://cdn7.host/v/abc.mp4\",\n  });\n</script>";
        assertEquals("http://cdn7.host/v/abc.mp4", YPMovie.getRealLink(null, "http://page", page));
        // The first argument may be null here; with no player file the result is an empty string.
        assertEquals("", YPMovie.getRealLink(null, "http://page", "<html>no player here</html>"));
    }
}
