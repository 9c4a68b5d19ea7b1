package com.baidu.util.audiocore;

/**
 * Tags of an audio file. filePath names the file to read; imagePath and lrcPath name where its
 * cover and lyrics are written.
 */
public class ACAudioTags {
	public String filePath;
	public String imagePath;
	public String lrcPath;

	public String title;
	public String artist;
	public String album;
	public int duration;

	/**
	 * Takes the tags read into another instance.
	 */
	public void copyInfo(ACAudioTags other) {
		title = other.title;
		artist = other.artist;
		album = other.album;
		duration = other.duration;
	}
}
