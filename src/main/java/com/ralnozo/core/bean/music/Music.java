/*
 * Bean for one track. It carries file details (path, size, rate, format, md5, download path),
 * identity and naming (TSID, title, name, artist list, artistName), timing and volume values, and
 * an optional SportSong. getTitle and getArtistName fill in gaps: the title falls back to name,
 * and the artist name falls back to the first artist's name. The playing flag carries @JsonIgnore
 * and is set through two setters that do the same thing.
 */
package com.ralnozo.core.bean.music;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;
import com.ralnozo.core.bean.sport.SportSong;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Music extends BaseLavaBean {
    private String path;
    private int size;
    private int rate;
    private String format;
    private String title;
    private String filemd5;
    private int duration;
    private String TSID;
    private int expireTime;
    private String name;
    private String artistName;
    private List<ArtistBean> artist;
    /**
     * Starts as "" so a Music built with the no-argument constructor returns "" here, but a JSON
     * null read by the mapper replaces it with null.
     */
    private String downloadPath = "";
    private String meanVolume;
    private SportSong sportSong;
    //是否正在播放
    @JsonIgnore
    private boolean isPlaying;

    public Music() {
    }

    /**
     * Sets every field except sportSong, which stays null.
     */
    public Music(String path, int size, int rate, String format, String title, String filemd5, int duration, String TSID, int expireTime, String name, String artistName, List<ArtistBean> artist, String downloadPath, String meanVolume, boolean isPlaying) {
        this.path = path;
        this.size = size;
        this.rate = rate;
        this.format = format;
        this.title = title;
        this.filemd5 = filemd5;
        this.duration = duration;
        this.TSID = TSID;
        this.expireTime = expireTime;
        this.name = name;
        this.artistName = artistName;
        this.artist = artist;
        this.downloadPath = downloadPath;
        this.meanVolume = meanVolume;
        this.isPlaying = isPlaying;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getTitle() {
        // Treats null and "" alike, so with title "" and name "Song" this returns "Song", and it
        // returns null when both are null.
        if (TextUtils.isEmpty(title)) {
            return name;
        } else {
            return title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilemd5() {
        return filemd5;
    }

    public void setFilemd5(String filemd5) {
        this.filemd5 = filemd5;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTSID() {
        return TSID;
    }

    public void setTSID(String TSID) {
        this.TSID = TSID;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtistName() {
        // A stored artistName wins; otherwise the first artist's name is used, and "" is returned
        // when the list is null or empty or its first entry is null.
        if (TextUtils.isEmpty(artistName)) {
            if (getArtist() == null
                    || getArtist().isEmpty()
                    || getArtist().get(0) == null) {
                return "";
            } else {
                // Only the first artist is used, so for artists [A, B] this returns A's name.
                return getArtist().get(0).getName();
            }
        }
        return artistName;
    }

    public SportSong getSportSong() {
        return sportSong;
    }

    public void setSportSong(SportSong sportSong) {
        this.sportSong = sportSong;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public List<ArtistBean> getArtist() {
        return artist;
    }

    public void setArtist(List<ArtistBean> artist) {
        this.artist = artist;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getMeanVolume() {
        return meanVolume;
    }

    public void setMeanVolume(String meanVolume) {
        this.meanVolume = meanVolume;
    }


    public boolean getIsPlaying() {
        return isPlaying;
    }

    /**
     * Same effect as setIsPlaying; both write the one isPlaying field.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Prints the raw title and artistName fields, not the fallback values that getTitle and
     * getArtistName return.
     */
    @Override
    public String toString() {
        return "Music{" +
                "path='" + path + '\'' +
                ", size=" + size +
                ", rate=" + rate +
                ", format='" + format + '\'' +
                ", title='" + title + '\'' +
                ", filemd5='" + filemd5 + '\'' +
                ", duration=" + duration +
                ", TSID='" + TSID + '\'' +
                ", expireTime=" + expireTime +
                ", name='" + name + '\'' +
                ", artistName='" + artistName + '\'' +
                ", artist=" + artist +
                ", downloadPath='" + downloadPath + '\'' +
                ", meanVolume='" + meanVolume + '\'' +
                ", sportSong=" + sportSong +
                ", isPlaying=" + isPlaying +
                '}';
    }
}
