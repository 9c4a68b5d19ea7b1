/*
 * Converts LocalAdShowed to and from a JSON object using the Jackson streaming API. parse checks
 * that the parser sits on an object start, then hands each key to parseField, which calls the
 * matching setter. serialize writes the three fields back under the same keys, so a written object
 * parses back into the same state.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocalAdShowed$$JsonObjectMapper extends JsonMapper<LocalAdShowed> {

  @Override
  public LocalAdShowed parse(JsonParser jsonParser) throws IOException {
    LocalAdShowed instance = new LocalAdShowed();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start, such as a JSON null or an array, is skipped whole and
    // yields null rather than an empty instance.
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
  public void parseField(LocalAdShowed instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("resetId".equals(fieldName)) {
      instance.setResetId(jsonParser.getValueAsString(null));
    } else if ("showTime".equals(fieldName)) {
      instance.setShowTime(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(LocalAdShowed object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, and parse leaves absent keys null, so nulls survive a round trip.
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getResetId() != null) {
      jsonGenerator.writeStringField("resetId", object.getResetId());
    }
    jsonGenerator.writeNumberField("showTime", object.getShowTime());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
