/*
 * Maps MainImgView to and from JSON with the same streaming pattern as the other bean mappers.
 * parse requires an object, feeds each key's value to parseField and skips any unread nested
 * value. Only "vs_height" and "vs_width" are stored, both as strings. serialize writes only the
 * non-null ones.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MainImgView$$JsonObjectMapper extends JsonMapper<MainImgView> {
  @Override
  public MainImgView parse(JsonParser jsonParser) throws IOException {
    MainImgView instance = new MainImgView();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null, not an empty MainImgView, after consuming an array if one is
    // present.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips objects or arrays under unknown keys so that their inner keys do not end up in this
      // bean.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MainImgView instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("vs_height".equals(fieldName)) {
      // Numbers are kept as text, so "vs_height": 720 stores "720". Objects, arrays and JSON null
      // store null.
      instance.setVs_height(jsonParser.getValueAsString(null));
    } else if ("vs_width".equals(fieldName)) {
      instance.setVs_width(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MainImgView object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null dimension is left out of the output, not written as JSON null.
    if (object.getVs_height() != null) {
      jsonGenerator.writeStringField("vs_height", object.getVs_height());
    }

    if (object.getVs_width() != null) {
      jsonGenerator.writeStringField("vs_width", object.getVs_width());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
