/*
 * Maps AdPositionScene to and from JSON. parse walks the object's fields, and parseField stores
 * open_ad and popup_ad as strings and ignores other keys. serialize writes each field only when it
 * is non-null, so an instance with both fields null becomes {}.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AdPositionScene$$JsonObjectMapper extends JsonMapper<AdPositionScene> {
  public AdPositionScene parse(JsonParser jsonParser) throws IOException {
    AdPositionScene instance = new AdPositionScene();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that does not start with an object, such as JSON null, yields null instead of an
    // instance.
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

  public void parseField(AdPositionScene instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("open_ad".equals(fieldName)) {
      // getValueAsString(null) gives the text of any scalar, e.g. 5 becomes "5", and gives null
      // for JSON null, objects and arrays; skipChildren in parse then skips an object or array.
      instance.setOpenAd(jsonParser.getValueAsString(null));
    } else if ("popup_ad".equals(fieldName)) {
      instance.setPopupAd(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(AdPositionScene object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getOpenAd() != null) {
      jsonGenerator.writeStringField("open_ad", object.getOpenAd());
    }
    if (object.getPopupAd() != null) {
      jsonGenerator.writeStringField("popup_ad", object.getPopupAd());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
