/*
 * Converts a Music bean to and from JSON with Jackson's streaming API. parse walks one object and
 * sends each field to parseField. parseField reads the "artist" array element by element through
 * the ArtistBean mapper and the nested sportSong through the SportSong mapper. serialize writes
 * the fields in alphabetical order of name. It reads through Music's getters, so the fallbacks in
 * getTitle and getArtistName appear in the output.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralnozo.core.bean.sport.SportSong;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings(value = "unchecked")
public final class Music$$JsonObjectMapper extends JsonMapper<Music> {


  /**
   * Resolved once when the class loads and shared by all parse and serialize calls.
   */
  private static final JsonMapper<ArtistBean> artistBeanMapper = LoganSquare.mapperFor(ArtistBean.class);
  private static final JsonMapper<SportSong> sportSongMapper = LoganSquare.mapperFor(SportSong.class);



  @Override
  public Music parse(JsonParser jsonParser) throws IOException {
    Music instance = new Music();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField did not consume, so unknown object or array fields
      // do not break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }




  /**
   * Field parsers
   * */
  public void parseField(Music instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("TSID".equals(fieldName)) {
      instance.setTSID(jsonParser.getValueAsString(null));
    }
    else if ("artist".equals(fieldName)) {
      // Any value other than an array, including JSON null, sets artist to null instead of an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ArtistBean> collection1 = new ArrayList<ArtistBean>();
        // Each nextToken moves onto the start of the next element, which the ArtistBean mapper
        // then reads completely.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(artistBeanMapper.parse(jsonParser));
        }
        instance.setArtist(collection1);
      } else {
        instance.setArtist(null);
      }
    }
    else if ("artistName".equals(fieldName)) {
      instance.setArtistName(jsonParser.getValueAsString(null));
    }
    else if ("downloadPath".equals(fieldName)) {
      instance.setDownloadPath(jsonParser.getValueAsString(null));
    }
    else if ("duration".equals(fieldName)) {
      // getValueAsInt converts numeric text and falls back to 0, so "240" becomes 240 and null or
      // "abc" becomes 0; the same holds for expireTime, rate and size.
      instance.setDuration(jsonParser.getValueAsInt());
    }
    else if ("expireTime".equals(fieldName)) {
      instance.setExpireTime(jsonParser.getValueAsInt());
    }
    else if ("filemd5".equals(fieldName)) {
      instance.setFilemd5(jsonParser.getValueAsString(null));
    }
    else if ("format".equals(fieldName)) {
      instance.setFormat(jsonParser.getValueAsString(null));
    }
    else if ("meanVolume".equals(fieldName)) {
      instance.setMeanVolume(jsonParser.getValueAsString(null));
    }
    else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
    else if ("path".equals(fieldName)) {
      instance.setPath(jsonParser.getValueAsString(null));
    }
    else if ("rate".equals(fieldName)) {
      instance.setRate(jsonParser.getValueAsInt());
    }
    else if ("size".equals(fieldName)) {
      instance.setSize(jsonParser.getValueAsInt());
    }
    else if ("sportSong".equals(fieldName)) {
      instance.setSportSong(sportSongMapper.parse(jsonParser));
    }
    else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }


  /**
   * Serializer
   * */
  public void serialize(Music object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
     if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
     }
    if (object.getTSID() != null) {
       jsonGenerator.writeStringField("TSID", object.getTSID());
    }
    // The artist list is written only when it is non-null; an empty list becomes "artist": [].
    List<ArtistBean> lslist = object.getArtist();
    if (lslist != null) {
       jsonGenerator.writeFieldName("artist");
      jsonGenerator.writeStartArray();
      for (ArtistBean lsElement : lslist) {
        // Null elements are dropped, so a list of [a, null, b] is written as a two-element array.
        if (lsElement != null) {
          artistBeanMapper.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // getArtistName never returns null, so this field is always written: with no artistName and a
    // first artist named "A" it writes "A", and with no artists it writes "".
    if (object.getArtistName() != null) {
       jsonGenerator.writeStringField("artistName", object.getArtistName());
    }
    if (object.getDownloadPath() != null) {
       jsonGenerator.writeStringField("downloadPath", object.getDownloadPath());
    }
    // Primitive ints are always written, so a zero duration or expireTime still appears in the
    // output.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    jsonGenerator.writeNumberField("expireTime", object.getExpireTime());
    if (object.getFilemd5() != null) {
       jsonGenerator.writeStringField("filemd5", object.getFilemd5());
    }
    if (object.getFormat() != null) {
       jsonGenerator.writeStringField("format", object.getFormat());
    }
    if (object.getMeanVolume() != null) {
       jsonGenerator.writeStringField("meanVolume", object.getMeanVolume());
    }
    if (object.getName() != null) {
       jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPath() != null) {
       jsonGenerator.writeStringField("path", object.getPath());
    }
    jsonGenerator.writeNumberField("rate", object.getRate());
    jsonGenerator.writeNumberField("size", object.getSize());
    if (object.getSportSong() != null) {
       jsonGenerator.writeFieldName("sportSong");
      // The true flag makes the SportSong mapper write the braces of the nested object after the
      // field name written above.
      sportSongMapper.serialize(object.getSportSong(), jsonGenerator, true);
    }
    // getTitle falls back to name, so a Music with an empty title and name "X" is written with
    // title "X", and the field is left out only when both are null.
    if (object.getTitle() != null) {
       jsonGenerator.writeStringField("title", object.getTitle());
    }
     if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
     }
  }

}
