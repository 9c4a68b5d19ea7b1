/*
 * Reads and writes Resource as a flat JSON object keyed by the snake_case names that Resource
 * declares in its @JsonField annotations. parse places the parser on the object start and loops
 * over the keys, passing each one to parseField. serialize writes the six string fields only when
 * they are non-null and always writes the jump type, in alphabetical key order.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Resource$$JsonObjectMapper extends JsonMapper<Resource> {

  @Override
  public Resource parse(JsonParser jsonParser) throws IOException {
    Resource instance = new Resource();
    // A fresh parser has no current token yet, so it is advanced once; a parser that an outer
    // mapper has already placed on the value is left where it is.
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
      // After a scalar this does nothing; after an unknown key whose value is an object or array,
      // it skips that whole subtree, so the next nextToken lands on a key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Resource instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("resource_content".equals(fieldName)) {
      instance.setResourceContent(jsonParser.getValueAsString(null));
    } else if ("resource_jump_type".equals(fieldName)) {
      // getValueAsInt falls back to 0 when the value cannot be read as a number, so "abc" or null
      // becomes 0 while "7" becomes 7.
      instance.setResourceJumpType(jsonParser.getValueAsInt());
    } else if ("resource_jump_url".equals(fieldName)) {
      instance.setResourceJumpUrl(jsonParser.getValueAsString(null));
    } else if ("resource_name".equals(fieldName)) {
      instance.setResourceName(jsonParser.getValueAsString(null));
    } else if ("resource_path".equals(fieldName)) {
      instance.setResourcePath(jsonParser.getValueAsString(null));
    } else if ("resource_type".equals(fieldName)) {
      instance.setResourceType(jsonParser.getValueAsString(null));
    } else if ("standby_resource_path".equals(fieldName)) {
      instance.setStandbyResourcePath(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Resource object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getResourceContent() != null) {
      jsonGenerator.writeStringField("resource_content", object.getResourceContent());
    }
    jsonGenerator.writeNumberField("resource_jump_type", object.getResourceJumpType());
    if (object.getResourceJumpUrl() != null) {
      jsonGenerator.writeStringField("resource_jump_url", object.getResourceJumpUrl());
    }
    if (object.getResourceName() != null) {
      jsonGenerator.writeStringField("resource_name", object.getResourceName());
    }
    if (object.getResourcePath() != null) {
      jsonGenerator.writeStringField("resource_path", object.getResourcePath());
    }
    if (object.getResourceType() != null) {
      jsonGenerator.writeStringField("resource_type", object.getResourceType());
    }
    if (object.getStandbyResourcePath() != null) {
      jsonGenerator.writeStringField("standby_resource_path", object.getStandbyResourcePath());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
