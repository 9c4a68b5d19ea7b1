/*
 * Reads and writes ListResponse<T> JSON with Jackson's streaming parser. parse walks the fields of
 * one object and hands each to parseField. An array "data" becomes a list with every element built
 * by T's mapper, and "errcode" and "ok" become scalars. Unknown fields are skipped. serialize
 * writes data (skipping null elements), then errcode, then ok, which is always written.
 */
package com.ralnozo.core.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for ListResponse&lt;T&gt;. LoganSquare builds one per concrete T through the
 * constructor, passing the ParameterizedType of T; each element of data uses T's mapper.
 */
@SuppressWarnings("unsafe,unchecked")
public final class ListResponse$$JsonObjectMapper<T> extends JsonMapper<ListResponse<T>> {

  private final JsonMapper<T> m84ClassJsonMapper;

  public ListResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType<T> typeT, SimpleArrayMap<ParameterizedType, JsonMapper> partialMappers) {
    // The mapper is registered under its own type before T's mapper is requested, so a T that
    // refers back to ListResponse reuses this instance.
    partialMappers.put(type, this);
    m84ClassJsonMapper = LoganSquare.mapperFor(typeT, partialMappers);
  }

  @Override
  public ListResponse<T> parse(JsonParser jsonParser) throws IOException {
    ListResponse<T> instance = new ListResponse<T>();
    // A parser that has not been advanced yet is moved onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped as a whole and gives null, not an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, this skips the object or array value of an unknown field. For values
      // that were read, the parser already sits on their last token, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ListResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Anything but an array (an object, a string, null) leaves data null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<T> collection1 = new ArrayList<T>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Whatever T's mapper returns is added, null included, so the list keeps one entry for
          // every array element.
          T value1 = m84ClassJsonMapper.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setData(collection1);
      } else {
        instance.setData(null);
      }
    } else if ("errcode".equals(fieldName)) {
      // A JSON null gives a null errcode, and any other scalar is read as its text.
      instance.setErrcode(jsonParser.getValueAsString(null));
    } else if ("ok".equals(fieldName)) {
      // A value that cannot be read as an int gives 0, which isSuccess treats as a failure.
      instance.setOk(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(ListResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<T> lslistData = object.getData();
    if (lslistData != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (T element1 : lslistData) {
        // Null elements are left out, so a list of a, null and b is written as a two-element
        // array.
        if (element1 != null) {
          m84ClassJsonMapper.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getErrcode() != null) {
      jsonGenerator.writeStringField("errcode", object.getErrcode());
    }
    // ok is always written, so a response that was never filled in is written with ok 0.
    jsonGenerator.writeNumberField("ok", object.getOk());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
