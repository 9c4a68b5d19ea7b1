/*
 * Converts ArtistBean to and from a JSON object whose only kept key is name. parse walks every
 * key, passes it to parseField and skips the values it does not use. serialize writes name only
 * when it is set, so an artist with a null name becomes {}.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ArtistBean$$JsonObjectMapper extends JsonMapper<ArtistBean> {

  @Override
  public ArtistBean parse(JsonParser jsonParser) throws IOException {
    ArtistBean instance = new ArtistBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null after the value is skipped.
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
  public void parseField(ArtistBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      // A numeric name such as 7 is kept as "7", while null, objects and arrays give null.
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ArtistBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
