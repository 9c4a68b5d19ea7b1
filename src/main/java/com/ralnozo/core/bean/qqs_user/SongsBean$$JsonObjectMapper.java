/*
 * Maps SongsBean to and from JSON for LoganSquare. parse walks one JSON object through parseField,
 * which reads is_like, song_id and tsid directly, hands the scene object to the ScenesBean mapper
 * and builds the songs list by running the SongsBean mapper on each element; serialize mirrors
 * this, always writing the two ints and skipping a null scene, songs or tsid.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SongsBean$$JsonObjectMapper extends JsonMapper<SongsBean> {
  /**
   * Both nested mappers are looked up from LoganSquare's registry once, when this class loads, and
   * are shared by every call.
   */
  private static final JsonMapper<ScenesBean> SCENESBEAN_MAPPER = LoganSquare.mapperFor(ScenesBean.class);
  private static final JsonMapper<SongsBean> SONGSBEAN_MAPPER = LoganSquare.mapperFor(SongsBean.class);

  @Override
  public SongsBean parse(JsonParser jsonParser) throws IOException {
    SongsBean instance = new SongsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SongsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("is_like".equals(fieldName)) {
      instance.setIs_like(jsonParser.getValueAsInt());
    } else if ("scene".equals(fieldName)) {
      // The ScenesBean mapper starts from the current token, which is already the value; for a
      // JSON null or any non-object it returns null, so scene is set to null.
      instance.setScene(SCENESBEAN_MAPPER.parse(jsonParser));
    } else if ("song_id".equals(fieldName)) {
      instance.setSong_id(jsonParser.getValueAsInt());
    } else if ("songs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SongsBean> collection1 = new ArrayList<SongsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element becomes a null entry in the list, which serialize later skips.
          collection1.add(SONGSBEAN_MAPPER.parse(jsonParser));
        }
        instance.setSongs(collection1);
      } else {
        instance.setSongs(null);
      }
    } else if ("tsid".equals(fieldName)) {
      instance.setTsid(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SongsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when absent from the parsed JSON, as 0.
    jsonGenerator.writeNumberField("is_like", object.getIs_like());
    // The key is written first and the nested mapper is told to write its own braces, giving
    // "scene":{...}.
    if (object.getScene() != null) {
      jsonGenerator.writeFieldName("scene");
      SCENESBEAN_MAPPER.serialize(object.getScene(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("song_id", object.getSong_id());
    final List<SongsBean> lslistSongs = object.getSongs();
    if (lslistSongs != null) {
      jsonGenerator.writeFieldName("songs");
      jsonGenerator.writeStartArray();
      for (SongsBean element1 : lslistSongs) {
        if (element1 != null) {
          SONGSBEAN_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTsid() != null) {
      jsonGenerator.writeStringField("tsid", object.getTsid());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
