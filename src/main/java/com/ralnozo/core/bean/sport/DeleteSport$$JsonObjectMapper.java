/*
 * Maps DeleteSport to and from a JSON object holding one integer key, my_sport_id. parse enters
 * the object and passes each key to parseField, which ignores every other key. serialize writes
 * the id every time, so an unset bean produces {"my_sport_id":0}.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DeleteSport$$JsonObjectMapper extends JsonMapper<DeleteSport> {

  @Override
  public DeleteSport parse(JsonParser jsonParser) throws IOException {
    DeleteSport instance = new DeleteSport();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other top-level token, for example JSON null, returns null instead of a DeleteSport.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop aligned when an ignored key holds an object or array, by skipping to that
      // value's closing token.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DeleteSport instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("my_sport_id".equals(fieldName)) {
      instance.setMy_sport_id(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(DeleteSport object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    generator.writeNumberField("my_sport_id", object.getMy_sport_id());
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
