/*
 * Maps BrandHomeBean to and from JSON for LoganSquare with five keys: description, name and picsrc
 * as strings, and countProgram and pic_id as ints. parse reads a JSON object field by field,
 * passing each name and value to parseField and skipping unknown keys and their nested content; a
 * non-object input yields null. serialize omits null strings but always writes both ints.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BrandHomeBean$$JsonObjectMapper extends JsonMapper<BrandHomeBean> {

  @Override
  public BrandHomeBean parse(JsonParser jsonParser) throws IOException {
    BrandHomeBean instance = new BrandHomeBean();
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
  public void parseField(BrandHomeBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("countProgram".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or a non-numeric string, so after parsing, a
      // missing, null or invalid countProgram all look the same.
      instance.setCountProgram(jsonParser.getValueAsInt());
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("pic_id".equals(fieldName)) {
      instance.setPic_id(jsonParser.getValueAsInt());
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(BrandHomeBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Ints are written even when unset, so the output always carries countProgram and pic_id,
    // possibly as 0.
    jsonGenerator.writeNumberField("countProgram", object.getCountProgram());
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("pic_id", object.getPic_id());
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
