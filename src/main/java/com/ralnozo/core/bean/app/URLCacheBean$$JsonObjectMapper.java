/*
 * Reads and writes URLCacheBean objects as flat JSON objects using Jackson streaming calls, under
 * the LoganSquare JsonMapper contract. parse walks the object's keys and hands each value token to
 * parseField, which matches the key and calls the bean's setter. serialize writes only the fields
 * whose getters return non-null, using the same key names, so a round trip keeps every non-null
 * value.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class URLCacheBean$$JsonObjectMapper extends JsonMapper<URLCacheBean> {

  @Override
  public URLCacheBean parse(JsonParser jsonParser) throws IOException {
    URLCacheBean instance = new URLCacheBean();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by a caller is used as it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value other than an object (an array, a string, null) is skipped whole and
    // yields null instead of a bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField leaves the parser on the value; if that value is an object or array,
      // skipChildren jumps to its end so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(URLCacheBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cache_type".equals(fieldName)) {
      // If the key is absent, the bean keeps its default cache type; a JSON null here replaces it
      // with null.
      instance.setCache_type(jsonParser.getValueAsString(null));
    }
    else if ("id".equals(fieldName)) {
      // A JSON null becomes a null Long rather than 0, so serialize later omits the field instead
      // of writing 0.
      instance.setId((Long) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null));
    }
    else if ("json".equals(fieldName)) {
      instance.setJson(jsonParser.getValueAsString(null));
    }
    else if ("update_time".equals(fieldName)) {
      instance.setUpdate_time((Long) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null));
    }
    else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(URLCacheBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCache_type() != null) {
      jsonGenerator.writeStringField("cache_type", object.getCache_type());
    }
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getJson() != null) {
      jsonGenerator.writeStringField("json", object.getJson());
    }
    if (object.getUpdate_time() != null) {
      jsonGenerator.writeNumberField("update_time", object.getUpdate_time());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
