/*
 * Maps CleanModelBean to and from JSON for LoganSquare using two keys, mType and main_id. parse
 * walks a JSON object and passes each field to parseField, returning null when the input is not an
 * object. serialize writes the keys back.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CleanModelBean$$JsonObjectMapper extends JsonMapper<CleanModelBean> {

  @Override
  public CleanModelBean parse(JsonParser jsonParser) throws IOException {
    CleanModelBean instance = new CleanModelBean();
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
  public void parseField(CleanModelBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON key is mType while the bean exposes it through setType and getType, so the key name
    // is fixed here and does not follow the accessor names.
    if ("mType".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsInt());
    } else if ("main_id".equals(fieldName)) {
      instance.setMain_id(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CleanModelBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // mType is an int and is always written, as 0 when unset; main_id is left out when null.
    jsonGenerator.writeNumberField("mType", object.getType());
    if (object.getMain_id() != null) {
      jsonGenerator.writeStringField("main_id", object.getMain_id());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
