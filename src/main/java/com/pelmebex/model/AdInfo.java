package com.pelmebex.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One ad as the server sends it: {"id", "title", "text", "package", "url"}.
 */
public class AdInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int id;
	private final String title;
	private final String text;
	private final String packageName;
	private final String url;
	private boolean clicked;

	public AdInfo(JSONObject object) {
		id = object.optInt("id");
		title = object.optString("title");
		text = object.optString("text");
		packageName = object.optString("package");
		url = object.optString("url");
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getPackageName() {
		return packageName;
	}

	/** The ad's page. */
	public String getUrl() {
		return url;
	}

	public void markClicked(boolean clicked) {
		this.clicked = clicked;
	}
}
