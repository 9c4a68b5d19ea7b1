/*
 * Converts between SongBean and JSON text with a Jackson streaming parser and generator, under the
 * LoganSquare JsonMapper contract. parse walks one JSON object token by token and hands each field
 * name to parseField, with the parser standing on that field's value, and parseField copies known
 * keys into the bean through its setters. serialize writes the same keys back in alphabetical
 * order. It leaves out null strings but always writes the five int fields, so an int missing from
 * the input comes back out as 0. The bean's isPlaying flag is neither read nor written here.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SongBean$$JsonObjectMapper extends JsonMapper<SongBean> {
  @Override
  public SongBean parse(JsonParser jsonParser) throws IOException {
    SongBean object = new SongBean();
    // A fresh parser has no current token yet, so advancing once puts it on the first token; a
    // parser already inside a larger document is left where the caller placed it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value other than an object, such as JSON null or an array, is skipped whole so the
    // caller's parser stays in step, and null is returned instead of a bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. After parseField, skipChildren jumps past any object
    // or array value that was not consumed, so unknown keys with nested values are passed over and
    // the next nextToken lands on the following field name or the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  /**
   * Keys that match no branch are ignored. String setters receive null when the value is JSON
   * null, an object or an array; int setters receive Jackson's conversion, so "duration":"240"
   * gives 240, while "abc" or null gives 0.
   */
  @Override
  public void parseField(SongBean object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("artist_id".equals(fieldName)) {
      object.setArtist_id(jsonParser.getValueAsString(null));
    } else if ("artists_name".equals(fieldName)) {
      object.setArtists_name(jsonParser.getValueAsString(null));
    } else if ("audio_url".equals(fieldName)) {
      object.setAudio_url(jsonParser.getValueAsString(null));
    } else if ("duration".equals(fieldName)) {
      object.setDuration(jsonParser.getValueAsInt());
    } else if ("filesize".equals(fieldName)) {
      object.setFilesize(jsonParser.getValueAsInt());
    } else if ("jujing_id".equals(fieldName)) {
      object.setJujing_id(jsonParser.getValueAsString(null));
    } else if ("language".equals(fieldName)) {
      object.setLanguage(jsonParser.getValueAsString(null));
    } else if ("pic_id".equals(fieldName)) {
      object.setPic_id(jsonParser.getValueAsString(null));
    } else if ("picsrc".equals(fieldName)) {
      object.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("play_num".equals(fieldName)) {
      object.setPlay_num(jsonParser.getValueAsInt());
    } else if ("salbum_id".equals(fieldName)) {
      object.setSalbum_id(jsonParser.getValueAsString(null));
    } else if ("salbums_name".equals(fieldName)) {
      object.setSalbums_name(jsonParser.getValueAsString(null));
    } else if ("share_num".equals(fieldName)) {
      object.setShare_num(jsonParser.getValueAsInt());
    } else if ("song_id".equals(fieldName)) {
      object.setSong_id(jsonParser.getValueAsString(null));
    } else if ("song_name".equals(fieldName)) {
      object.setSong_name(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      object.setStatus(jsonParser.getValueAsInt());
    } else if ("tsid".equals(fieldName)) {
      object.setTsid(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SongBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that has already opened an object write these fields into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getArtist_id() != null) {
      jsonGenerator.writeStringField("artist_id", object.getArtist_id());
    }
    if (object.getArtists_name() != null) {
      jsonGenerator.writeStringField("artists_name", object.getArtists_name());
    }
    if (object.getAudio_url() != null) {
      jsonGenerator.writeStringField("audio_url", object.getAudio_url());
    }
    // Int fields have no null state, so they are written unconditionally.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    jsonGenerator.writeNumberField("filesize", object.getFilesize());
    if (object.getJujing_id() != null) {
      jsonGenerator.writeStringField("jujing_id", object.getJujing_id());
    }
    if (object.getLanguage() != null) {
      jsonGenerator.writeStringField("language", object.getLanguage());
    }
    if (object.getPic_id() != null) {
      jsonGenerator.writeStringField("pic_id", object.getPic_id());
    }
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    jsonGenerator.writeNumberField("play_num", object.getPlay_num());
    if (object.getSalbum_id() != null) {
      jsonGenerator.writeStringField("salbum_id", object.getSalbum_id());
    }
    if (object.getSalbums_name() != null) {
      jsonGenerator.writeStringField("salbums_name", object.getSalbums_name());
    }
    jsonGenerator.writeNumberField("share_num", object.getShare_num());
    if (object.getSong_id() != null) {
      jsonGenerator.writeStringField("song_id", object.getSong_id());
    }
    if (object.getSong_name() != null) {
      jsonGenerator.writeStringField("song_name", object.getSong_name());
    }
    jsonGenerator.writeNumberField("status", object.getStatus());
    if (object.getTsid() != null) {
      jsonGenerator.writeStringField("tsid", object.getTsid());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
