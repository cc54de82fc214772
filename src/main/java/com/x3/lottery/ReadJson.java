/*
 * Opens the URL, reads the whole body as UTF-8 text and parses it as one JSON object. The stream
 * is closed even when reading or parsing throws.
 */
package com.x3.lottery;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON object from a URL. IO and parse failures reach the caller.
 */
public class ReadJson {

	public static JSONObject readJsonObjectFromUrl(String url) throws IOException, JSONException {
		InputStream in = new URL(url).openStream();
		try {
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		} finally {
			in.close();
		}
	}
}
