/*
 * Converts FinishScenesBean to and from JSON using LoganSquare's JsonMapper on a Jackson parser
 * and generator. parse requires an object, then routes each key and its value to parseField, which
 * fills six string properties and the int scene_id. serialize writes those seven keys in
 * alphabetical order and leaves out any string that is null.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FinishScenesBean$$JsonObjectMapper extends JsonMapper<FinishScenesBean> {

  @Override
  public FinishScenesBean parse(JsonParser jsonParser) throws IOException {
    FinishScenesBean instance = new FinishScenesBean();
    // Advances a parser that has not started yet. When a list mapper calls this for each element,
    // the parser already sits on the element's token and this step is skipped.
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
  public void parseField(FinishScenesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Strings use null as the fallback, so a JSON null or a nested structure leaves the property
    // null.
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("eng_name".equals(fieldName)) {
      instance.setEng_name(jsonParser.getValueAsString(null));
    } else if ("other_img".equals(fieldName)) {
      instance.setOther_img(jsonParser.getValueAsString(null));
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("remart".equals(fieldName)) {
      instance.setRemart(jsonParser.getValueAsString(null));
    } else if ("scene_id".equals(fieldName)) {
      // scene_id accepts a number or a numeric string. A missing or non-numeric value leaves it at
      // 0.
      instance.setScene_id(jsonParser.getValueAsInt());
    } else if ("scene_name".equals(fieldName)) {
      instance.setScene_name(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(FinishScenesBean object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.getDescription() != null) {
      generator.writeStringField("description", object.getDescription());
    }
    if (object.getEng_name() != null) {
      generator.writeStringField("eng_name", object.getEng_name());
    }
    if (object.getOther_img() != null) {
      generator.writeStringField("other_img", object.getOther_img());
    }
    if (object.getPicsrc() != null) {
      generator.writeStringField("picsrc", object.getPicsrc());
    }
    if (object.getRemart() != null) {
      generator.writeStringField("remart", object.getRemart());
    }
    // scene_id is always written, so a bean built without one serializes with scene_id 0 rather
    // than leaving the key out.
    generator.writeNumberField("scene_id", object.getScene_id());
    if (object.getScene_name() != null) {
      generator.writeStringField("scene_name", object.getScene_name());
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
