/*
 * Maps ScenesBean to and from JSON for LoganSquare, including the recursive scenes list of nested
 * ScenesBean objects. parse walks one JSON object through parseField, which sets the scalar keys
 * directly and builds the list by running a ScenesBean mapper on each array element; serialize
 * writes non-null strings, always writes scene_id, and writes the list with each non-null element
 * as its own object.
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

public final class ScenesBean$$JsonObjectMapper extends JsonMapper<ScenesBean> {
  /**
   * Element mapper for the nested list, looked up once through LoganSquare's registry for the same
   * ScenesBean type this class handles.
   */
  private static final JsonMapper<ScenesBean> SCENESBEAN_MAPPER = LoganSquare.mapperFor(ScenesBean.class);

  @Override
  public ScenesBean parse(JsonParser jsonParser) throws IOException {
    ScenesBean instance = new ScenesBean();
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
  public void parseField(ScenesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("eng_name".equals(fieldName)) {
      instance.setEng_name(jsonParser.getValueAsString(null));
    } else if ("other_img1".equals(fieldName)) {
      instance.setOther_img1(jsonParser.getValueAsString(null));
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("scene_id".equals(fieldName)) {
      instance.setScene_id(jsonParser.getValueAsInt());
    } else if ("scene_name".equals(fieldName)) {
      instance.setScene_name(jsonParser.getValueAsString(null));
    } else if ("scenes".equals(fieldName)) {
      // The parser is already on the value; only a real array builds a list, and anything else,
      // including JSON null, sets scenes to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ScenesBean> collection1 = new ArrayList<ScenesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each nextToken moves onto an element's first token, so the element mapper sees
          // START_OBJECT and reads up to that element's END_OBJECT; a null element adds null, so
          // [{"scene_id":3},null] gives a list of two.
          collection1.add(SCENESBEAN_MAPPER.parse(jsonParser));
        }
        instance.setScenes(collection1);
      } else {
        // An object value here is not consumed; the skipChildren in parse then skips it.
        instance.setScenes(null);
      }
    }
  }

  @Override
  public void serialize(ScenesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getEng_name() != null) {
      jsonGenerator.writeStringField("eng_name", object.getEng_name());
    }
    if (object.getOther_img1() != null) {
      jsonGenerator.writeStringField("other_img1", object.getOther_img1());
    }
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    jsonGenerator.writeNumberField("scene_id", object.getScene_id());
    if (object.getScene_name() != null) {
      jsonGenerator.writeStringField("scene_name", object.getScene_name());
    }
    final List<ScenesBean> lslistScenes = object.getScenes();
    if (lslistScenes != null) {
      jsonGenerator.writeFieldName("scenes");
      jsonGenerator.writeStartArray();
      for (ScenesBean element1 : lslistScenes) {
        // Null entries are dropped on output, so the two-element list above writes back as one
        // object.
        if (element1 != null) {
          SCENESBEAN_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
