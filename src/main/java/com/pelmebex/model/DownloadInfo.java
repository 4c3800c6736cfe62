package com.pelmebex.model;

/**
 * A file that an ad's page downloads: the notification id, the name shown, the url it comes from
 * and the file name it is saved under.
 */
public class DownloadInfo {
	private final int id;
	private final String name;
	private final String path;
	private final String fileName;

	public DownloadInfo(int id, String name, String path, String fileName) {
		this.id = id;
		this.name = name;
		this.path = path;
		this.fileName = fileName;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getFileName() {
		return fileName;
	}
}
